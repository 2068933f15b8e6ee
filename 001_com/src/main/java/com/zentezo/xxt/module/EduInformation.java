/*
 * Holds one information item: an int id, title, composer, content, a time string, a category id
 * and a read count. The String fields start as "", so an object built with the no-arg or
 * three-argument constructor returns empty text rather than null for the fields it did not set. A
 * constructor or setter given null still stores null.
 */
package com.zentezo.xxt.module;

import java.io.Serializable;

public class EduInformation implements Serializable {
	private int Id;
	private String Title = "";
	private String Composer = "";
	private String Content = "";
	private String Time = "";
	/**
	 * Set only through setCategoryId; no constructor takes it, so it stays "" until then.
	 */
	private String categoryId="";//资讯栏目id
	/**
	 * No constructor sets it, so it starts at 0.
	 */
	private int readCount;//阅读次数

	public EduInformation() {
	}

	public EduInformation(int id, String title, String composer, String content, String time) {
		this.Id = id;
		this.Title = title;
		this.Composer = composer;
		this.Content = content;
		this.Time = time;
	}

	/**
	 * Fills only id, title and time; Composer and Content keep their "" defaults.
	 */
	public EduInformation(int id, String title, String time) {
		this.Id = id;
		this.Title = title;
		this.Time = time;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public String getComposer() {
		return Composer;
	}

	public String getContent() {
		return Content;
	}

	public int getId() {
		return Id;
	}

	public int getReadCount() {
		return readCount;
	}

	public String getTime() {
		return Time;
	}

	public String getTitle() {
		return Title;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public void setComposer(String composer) {
		Composer = composer;
	}

	public void setContent(String content) {
		Content = content;
	}

	public void setId(int id) {
		Id = id;
	}

	public void setReadCount(int readCount) {
		this.readCount = readCount;
	}

	public void setTime(String time) {
		Time = time;
	}

	public void setTitle(String title) {
		Title = title;
	}

}
