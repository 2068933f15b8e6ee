/*
 * Carries one page of custom CMS list results: the items, an article count, a flag telling whether
 * a further page exists, and a status text. All fields are read and written through plain
 * accessors with no checks.
 */
package com.cmcc.wificity.cms.customcms.bean;

import com.cmcc.wificity.plus.core.cms.customcms.bean.CustomCMSItemBean;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Description: 自定义CMS列表Bean</p>
 */
public class CustomCMSListBean implements Serializable {
	
	private static final long serialVersionUID = -1918003004607212781L;
	private boolean hasNext; // 是否有下一页
	private int count; // 文章数量
	private String status; // 错误描述
	/**
	 * Stays null until setList is called; getList returns this same reference, so callers that
	 * modify the returned list modify the bean's list.
	 */
	private List<CustomCMSItemBean> list; // 其他信息项
	
	public int getCount() {
		return count;
	}
	public List<CustomCMSItemBean> getList() {
		return list;
	}
	public String getStatus() {
		return status;
	}
	public boolean isHasNext() {
		return hasNext;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setHasNext(boolean hasNext) {
		this.hasNext = hasNext;
	}
	public void setList(List<CustomCMSItemBean> list) {
		this.list = list;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
	
}
