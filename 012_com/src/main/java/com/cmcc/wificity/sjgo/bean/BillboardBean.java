/*
 * Holds one record of goods, order, store and buyer details as plain Strings, plus a list of
 * CommentBean entries, with a getter and setter per field and no logic of its own. Every field is
 * a reference type, so each reads null until its setter runs, and no setter checks or converts
 * what it is given. Because it implements Serializable, a whole instance can go through Java
 * serialization, list included, as long as the list object assigned is itself serializable.
 */
package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;
import java.util.List;

public class BillboardBean implements Serializable{

	/**
	 * Fixed stream version id; changing it makes instances serialized earlier fail to read back
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	private String currentTime;
	private String goods_name;
	private String goods_img;
	private String goods_id;
	private String orderTime;
	/**
	 * A String rather than a boolean, so callers test it by comparing text; nothing here sets a
	 * default or restricts the value.
	 */
	private String anony;//是否匿名
	private String store_name;
	private String user_name;
	private String user_icon;
	private String goods_extid;//限时抢购商品活动id
	private String spec_id;//限时抢购商品型号id
	
	/**
	 * Counts and the average score below are Strings too, so any arithmetic needs the caller to
	 * parse them and handle null or non-numeric text.
	 */
	private String sold_numb;//已购数量
	private String comment_count;//评论数量
	private String comment_score;//平均评论分数
	private String imports;
	/**
	 * setCommitList stores the caller's list reference and getCommitList returns that same
	 * reference, so later edits made through either side are seen by both.
	 */
	private List<CommentBean> commitList;
	
	public String getAnony() {
		return anony;
	}
	public String getComment_count() {
		return comment_count;
	}
	public String getComment_score() {
		return comment_score;
	}
	public List<CommentBean> getCommitList() {
		return commitList;
	}
	public String getCurrentTime() {
		return currentTime;
	}
	public String getGoods_extid() {
		return goods_extid;
	}
	public String getGoods_id() {
		return goods_id;
	}
	public String getGoods_img() {
		return goods_img;
	}
	public String getGoods_name() {
		return goods_name;
	}
	public String getImports() {
		return imports;
	}
	public String getOrderTime() {
		return orderTime;
	}
	public String getSold_numb() {
		return sold_numb;
	}
	public String getSpec_id() {
		return spec_id;
	}
	public String getStore_name() {
		return store_name;
	}
	public String getUser_icon() {
		return user_icon;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setAnony(String anony) {
		this.anony = anony;
	}
	public void setComment_count(String comment_count) {
		this.comment_count = comment_count;
	}
	public void setComment_score(String comment_score) {
		this.comment_score = comment_score;
	}
	public void setCommitList(List<CommentBean> commitList) {
		this.commitList = commitList;
	}
	public void setCurrentTime(String currentTime) {
		this.currentTime = currentTime;
	}
	public void setGoods_extid(String goods_extid) {
		this.goods_extid = goods_extid;
	}
	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}
	public void setGoods_img(String goods_img) {
		this.goods_img = goods_img;
	}
	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}
	public void setImports(String imports) {
		this.imports = imports;
	}
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}
	public void setSold_numb(String sold_numb) {
		this.sold_numb = sold_numb;
	}
	public void setSpec_id(String spec_id) {
		this.spec_id = spec_id;
	}
	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}
	public void setUser_icon(String user_icon) {
		this.user_icon = user_icon;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	
	
}
