package com.cmcc.wificity.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Carries one page of replies with the current page number and total page count, both ints
 * defaulting to 0. No serialVersionUID is declared, so the JVM derives one from the class shape
 * and any field change makes earlier serialized forms unreadable.
 */
public class ReplyListBean implements Serializable {
	private List<ReplyBean> replylist;
	private int replylist_page=0;
	private int replylist_totalPage=0;
	
	public List<ReplyBean> getReplylist() {
		return replylist;
	}
	public int getReplylist_page() {
		return replylist_page;
	}
	public int getReplylist_totalPage() {
		return replylist_totalPage;
	}
	public void setReplylist(List<ReplyBean> replylist) {
		this.replylist = replylist;
	}
	public void setReplylist_page(int replylist_page) {
		this.replylist_page = replylist_page;
	}
	public void setReplylist_totalPage(int replylist_totalPage) {
		this.replylist_totalPage = replylist_totalPage;
	}
	
}
