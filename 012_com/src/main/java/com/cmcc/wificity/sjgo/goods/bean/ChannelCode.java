/*
 * Carries one public, mutable code string; the class is final.
 */
package com.cmcc.wificity.sjgo.goods.bean;

public final class ChannelCode {
	public String code;
}
