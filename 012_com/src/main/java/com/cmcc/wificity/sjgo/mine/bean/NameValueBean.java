/*
 * Mutable pair of a name string and a value string, both null until assigned.
 */
package com.cmcc.wificity.sjgo.mine.bean;

/**
 * 名称-值对
 */
public final class NameValueBean {
	public String value;
	public String name;
}
