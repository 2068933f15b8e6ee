/*
 * Collects the fields of one goods comment to be posted: the commenter's id, name and image, the
 * comment id, goods id, order line id, score and text, all as Strings with plain accessor pairs
 * and no checks.
 */
package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;

/**
 * Serializable but declares no serialVersionUID, so the JVM derives one from the class shape and
 * any change to its members changes that id, after which older streams no longer read back.
 */
public class PostCommitBean implements Serializable{
	private String user_id;
	private String user_name;
	private String user_img;
	private String comment_id;
	private String goods_id;
	private String order_info_id;
	/**
	 * The score is text; the caller must parse it before any numeric use.
	 */
	private String comment_score;
	private String comment_text;
	
	public String getComment_id() {
		return comment_id;
	}
	public String getComment_score() {
		return comment_score;
	}
	public String getComment_text() {
		return comment_text;
	}
	public String getGoods_id() {
		return goods_id;
	}
	public String getOrder_info_id() {
		return order_info_id;
	}
	public String getUser_id() {
		return user_id;
	}
	public String getUser_img() {
		return user_img;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
	}
	public void setComment_score(String comment_score) {
		this.comment_score = comment_score;
	}
	public void setComment_text(String comment_text) {
		this.comment_text = comment_text;
	}
	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}
	public void setOrder_info_id(String order_info_id) {
		this.order_info_id = order_info_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public void setUser_img(String user_img) {
		this.user_img = user_img;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	
	
}
