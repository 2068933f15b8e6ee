/*
 * A serializable data holder for one application message, with a string field for each server
 * attribute plus an int imgSta. Each getter and setter only reads or writes its field, with no
 * checks. String fields start as null and imgSta starts as 0 until they are set.
 */
package com.cmcc.wificity.message.person;

import java.io.Serializable;

/**
 * 用户应用消息
 */
public class UserMessage implements Serializable {
	/**
	 * Keeping this fixed lets serialized instances stay readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Together with app_id and msh_type, this is what DeleteUserMessageListener passes to identify
	 * a message for deletion.
	 */
	private String news_id;
	private String msh_type;
	private String app_id;
	private String app_user_id;
	private String news_type;
	private String news_title;
	private String news_content;
	private String news_sendtime;
	private String create_date;
	private String is_del;
	private String app_news_id;
	private String news_is_read;
	private String user_id;
	private String phone;
	private String app_name;
	private String app_url;
	private String app_fromrealname;
	/**
	 * The only non-string field; it defaults to 0 when never set.
	 */
	private int imgSta;

	public String getApp_fromrealname() {
		return app_fromrealname;
	}

	public String getApp_id() {
		return app_id;
	}

	public String getApp_name() {
		return app_name;
	}

	public String getApp_news_id() {
		return app_news_id;
	}

	public String getApp_url() {
		return app_url;
	}

	public String getApp_user_id() {
		return app_user_id;
	}

	public String getCreate_date() {
		return create_date;
	}

	/**
	 * @return the imgSta
	 */
	public int getImgSta() {
		return imgSta;
	}

	public String getIs_del() {
		return is_del;
	}

	/**
	 * Returns the message type used in delete requests, spelled msh_type as in the field.
	 */
	public String getMsh_type() {
		return msh_type;
	}

	public String getNews_content() {
		return news_content;
	}

	/**
	 * Returns the news id that deletion uses as the message key.
	 */
	public String getNews_id() {
		return news_id;
	}

	/**
	 * Returns the read state exactly as the server sent it, as a string.
	 */
	public String getNews_is_read() {
		return news_is_read;
	}

	public String getNews_sendtime() {
		return news_sendtime;
	}

	public String getNews_title() {
		return news_title;
	}

	public String getNews_type() {
		return news_type;
	}

	public String getPhone() {
		return phone;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setApp_fromrealname(String app_fromrealname) {
		this.app_fromrealname = app_fromrealname;
	}

	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}

	public void setApp_name(String app_name) {
		this.app_name = app_name;
	}

	public void setApp_news_id(String app_news_id) {
		this.app_news_id = app_news_id;
	}

	public void setApp_url(String app_url) {
		this.app_url = app_url;
	}

	public void setApp_user_id(String app_user_id) {
		this.app_user_id = app_user_id;
	}

	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}

	/**
	 * @param imgSta
	 *            the imgSta to set
	 */
	public void setImgSta(int imgSta) {
		this.imgSta = imgSta;
	}

	public void setIs_del(String is_del) {
		this.is_del = is_del;
	}

	public void setMsh_type(String msh_type) {
		this.msh_type = msh_type;
	}

	public void setNews_content(String news_content) {
		this.news_content = news_content;
	}

	public void setNews_id(String news_id) {
		this.news_id = news_id;
	}

	public void setNews_is_read(String news_is_read) {
		this.news_is_read = news_is_read;
	}

	public void setNews_sendtime(String news_sendtime) {
		this.news_sendtime = news_sendtime;
	}

	public void setNews_title(String news_title) {
		this.news_title = news_title;
	}

	public void setNews_type(String news_type) {
		this.news_type = news_type;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}
