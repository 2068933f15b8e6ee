/*
 * Pairs two string values with a list of ViolationDescItemBean. The list is stored by reference
 * and stays null until it is set.
 */
package com.cmcc.wificity.weizhangchaxun.bean;

import java.io.Serializable;
import java.util.List;

public class ViolationDescBean implements Serializable {

	/**
	 * 包含违章耗时，违章城市，违章概述。
	 */
	private static final long serialVersionUID = 1L;
	private String wzc;  //违章耗时
	private String wzp;//查询城市
	/**
	 * Because the list is shared with whoever set it, changes made through getDetail() also change
	 * the caller's list. Serializing this bean also needs a serializable List implementation.
	 */
	private List<ViolationDescItemBean>  Detail;//概述
	public List<ViolationDescItemBean> getDetail() {
		return Detail;
	}
	public String getWzc() {
		return wzc;
	}
	public String getWzp() {
		return wzp;
	}
	public void setDetail(List<ViolationDescItemBean> detail) {
		Detail = detail;
	}
	public void setWzc(String wzc) {
		this.wzc = wzc;
	}
	public void setWzp(String wzp) {
		this.wzp = wzp;
	}
}
