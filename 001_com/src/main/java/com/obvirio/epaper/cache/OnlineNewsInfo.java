package com.obvirio.epaper.cache;

import java.io.Serializable;

/**
 * Written with Java serialization, which matches fields by name. Renaming a field, including the
 * misspelled cacheImgPaht and ceateTaskTime, drops its value when older streams are read and
 * changes the public getter and setter names. pubTime is a String here, while LocalPaperInfo keeps
 * a long.
 */
public class OnlineNewsInfo extends Cache implements Serializable {

	/**
	 * Keeping this ID fixed lets instances written earlier be read back.
	 */
	private static final long serialVersionUID = -5423871991169614080L;
	/* 标题 */
	private String title;
	/* 副标题 */
	private String subTitle;
	/* 发布时间 */
	private String pubTime;
	/* 新闻栏目 */
	private String category;
	/* 产品名称 */
	private String productName;
	/* 产品ID */
	private String productId;
	/* 皮肤ID */
	private int skinId;
	/* 新闻ID */
	private String id;
	/* 全文URL */
	private String url;
	/* 简介图片URL */
	private String img;
	/* 本地保存的简介图片路径 */
	private String cacheImgPaht;
	/* 本地保存的全文html页面路径 */
	private String cacheHtmlPath;
	/* 是否是头条新闻 */
	private boolean isTop;
	/* 是否被阅读过 */
	private boolean isRead;
	/* 头图的URL */
	private String topImg;
	/* 本地保存的头图的路径 */
	private String cacheTopImgpath;
	/* 记录该新闻对象加入TASK队列的时间 */
	private long ceateTaskTime;

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the subTitle
	 */
	public String getSubTitle() {
		return subTitle;
	}

	/**
	 * @param subTitle
	 *            the subTitle to set
	 */
	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	/**
	 * @return the pubTime
	 */
	public String getPubTime() {
		return pubTime;
	}

	/**
	 * @param pubTime
	 *            the pubTime to set
	 */
	public void setPubTime(String pubTime) {
		this.pubTime = pubTime;
	}

	/**
	 * @return the category
	 */
	public String getCategory() {
		return category;
	}

	/**
	 * @param category
	 *            the category to set
	 */
	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * @return the productName
	 */
	public String getProductName() {
		return productName;
	}

	/**
	 * @param productName
	 *            the productName to set
	 */
	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param url
	 *            the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @return the img
	 */
	public String getImg() {
		return img;
	}

	/**
	 * @param img
	 *            the img to set
	 */
	public void setImg(String img) {
		this.img = img;
	}

	/**
	 * @return the cacheImgPaht
	 */
	public String getCacheImgPaht() {
		return cacheImgPaht;
	}

	/**
	 * @param cacheImgPaht
	 *            the cacheImgPaht to set
	 */
	public void setCacheImgPaht(String cacheImgPaht) {
		this.cacheImgPaht = cacheImgPaht;
	}

	/**
	 * @return the cacheHtmlPath
	 */
	public String getCacheHtmlPath() {
		return cacheHtmlPath;
	}

	/**
	 * @param cacheHtmlPath
	 *            the cacheHtmlPath to set
	 */
	public void setCacheHtmlPath(String cacheHtmlPath) {
		this.cacheHtmlPath = cacheHtmlPath;
	}

	/**
	 * @return the isTop
	 */
	public boolean isTop() {
		return isTop;
	}

	/**
	 * @param isTop
	 *            the isTop to set
	 */
	public void setTop(boolean isTop) {
		this.isTop = isTop;
	}

	/**
	 * @return the isRead
	 */
	public boolean isRead() {
		// This is a stored flag set through setRead. LocalPaperInfo instead works out its read
		// state from lastReadTime.
		return isRead;
	}

	/**
	 * @param isRead
	 *            the isRead to set
	 */
	public void setRead(boolean isRead) {
		this.isRead = isRead;
	}

	/**
	 * @return the topImg
	 */
	public String getTopImg() {
		return topImg;
	}

	/**
	 * @param topImg
	 *            the topImg to set
	 */
	public void setTopImg(String topImg) {
		this.topImg = topImg;
	}

	/**
	 * @return the cacheTopImgpath
	 */
	public String getCacheTopImgpath() {
		return cacheTopImgpath;
	}

	/**
	 * @param cacheTopImgpath
	 *            the cacheTopImgpath to set
	 */
	public void setCacheTopImgpath(String cacheTopImgpath) {
		this.cacheTopImgpath = cacheTopImgpath;
	}

	/**
	 * @return the productId
	 */
	public String getProductId() {
		return productId;
	}

	/**
	 * @param productId
	 *            the productId to set
	 */
	public void setProductId(String productId) {
		this.productId = productId;
	}

	/**
	 * @return the skinId
	 */
	public int getSkinId() {
		return skinId;
	}

	/**
	 * @param skinId
	 *            the skinId to set
	 */
	public void setSkinId(int skinId) {
		this.skinId = skinId;
	}

	/**
	 * @return the ceateTaskTime
	 */
	public long getCeateTaskTime() {
		return ceateTaskTime;
	}

	/**
	 * @param ceateTaskTime
	 *            the ceateTaskTime to set
	 */
	public void setCeateTaskTime(long ceateTaskTime) {
		this.ceateTaskTime = ceateTaskTime;
	}

	/**
	 * Lists most fields but leaves out category and productId. A null field prints as "null".
	 */
	@Override
	public String toString() {

		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("[title=" + title);
		stringBuilder.append(", subTitle=" + subTitle);
		stringBuilder.append(", pubTime=" + pubTime);
		stringBuilder.append(", productName=" + productName);
		stringBuilder.append(", ceateTaskTime=" + ceateTaskTime);
		stringBuilder.append(", isRead=" + isRead);
		stringBuilder.append(", isTop=" + isTop);
		stringBuilder.append(", cacheImgPaht=" + cacheImgPaht);
		stringBuilder.append(", cacheHtmlPath=" + cacheHtmlPath);
		stringBuilder.append(", cacheTopImgpath=" + cacheTopImgpath);
		stringBuilder.append(", skinId=" + skinId);
		stringBuilder.append(", topImg=" + topImg);
		stringBuilder.append(", url=" + url);
		stringBuilder.append(", img=" + img);
		stringBuilder.append(", id=" + id);
		stringBuilder.append("]");

		// Yields text like "com.obvirio.epaper.cache.OnlineNewsInfo@[title=..., id=...]". There is
		// no hash code, so two objects with equal fields print the same. getClass() makes a
		// subclass show its own name.
		return getClass().getName() + "@" + stringBuilder;
	}

}
