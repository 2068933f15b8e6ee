/*
 * Pairs a title with a list of NameValueBean entries, and both fields start null.
 */
package com.cmcc.wificity.sjgo.mine.bean;

import java.util.List;

public final class NameValueListBean {
	public String title;
	public List<NameValueBean> items;
}
