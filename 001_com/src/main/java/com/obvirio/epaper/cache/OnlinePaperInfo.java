package com.obvirio.epaper.cache;

import android.graphics.Bitmap;

/**
 * 区域展开缓存对象，不写到本机
 * 
 * @ClassName: {@link OnlinePaperInfo}
 */
public class OnlinePaperInfo extends Cache {

	/**
	 * The Bitmap field keeps decoded pixels in memory for as long as this object is referenced.
	 */
	private static final long serialVersionUID = -9091932742573591736L;

	/* 区域ID */
	private int itemId;

	/* 区域标题 */
	private String title;

	/* 报纸hook明细服务器获取地址 */
	private String info_url;

	/* 报纸缩略图服务器地址 */
	private String image_url;

	/* 报纸缩略图Bitmap缓存 */
	private Bitmap imageBmp;

	/* 报纸显示名称名字 */
	private String name;

	/* 报纸显示说明文字 */
	private String content;

	/**
	 * @return the itemId
	 */
	public int getItemId() {
		return itemId;
	}

	/**
	 * @param itemId
	 *            the itemId to set
	 */
	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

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
	 * @return the info_url
	 */
	public String getInfo_url() {
		return info_url;
	}

	/**
	 * @param info_url
	 *            the info_url to set
	 */
	public void setInfo_url(String info_url) {
		this.info_url = info_url;
	}

	/**
	 * @return the image_url
	 */
	public String getImage_url() {
		return image_url;
	}

	/**
	 * @param image_url
	 *            the image_url to set
	 */
	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}

	/**
	 * @param content
	 *            the content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * @return the imageBmp
	 */
	public Bitmap getImageBmp() {
		return imageBmp;
	}

	/**
	 * @param imageBmp
	 *            the imageBmp to set
	 */
	public void setImageBmp(Bitmap imageBmp) {
		this.imageBmp = imageBmp;
	}

	/**
	 * Default constructor.
	 */
	public OnlinePaperInfo() {
	}

	/**
	 * Constructor.
	 * 
	 * @param itemId
	 * @param title
	 * @param info
	 * @param img
	 * @param name
	 * @param content
	 */
	public OnlinePaperInfo(int itemId, String title, String info,
			String img, String name, String content) {
		// Every argument after itemId is a String, so passing them in the wrong order still
		// compiles. info is stored in info_url and img in image_url.
		this.itemId = itemId;
		this.title = title;
		this.info_url = info;
		this.image_url = img;
		this.name = name;
		this.content = content;
	}
}
