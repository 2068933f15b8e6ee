/*
 * Describes one entry in a server response, tagged TYPE_RESPONSEITEM. It covers product and
 * publication fields plus download and update details such as file size, update type and resume
 * position. Most strings start empty, but vType starts null; fileSize starts at 1 and updateType
 * at UPDATE_TYPE_OPTIONAL. The info field is public, so it can be read or written directly as well
 * as through its getter and setter.
 */
package com.obvirio.epaper.xmlparser.data;

/**
 * 服务器响应数据的每一项
 * 
 * 
 */
public class XmlResponseItem extends XmlObject {
	public static final int UPDATE_TYPE_OPTIONAL = 0; // 选择更新
	public static final int UPDATE_TYPE_COMPULSORILY = 1; // 强制更新

	private String msgId = ""; // 消息ID
	private String productId = ""; // 产品Id
	private String productName = ""; // 产品名称
	private String paperTitle = ""; // 刊物标题
	private String pubTime = ""; // 产品发布时间
	private String paperUrl = ""; // 产品地址
	private String title = ""; // 标题
	private String vType; // 版本号
	/**
	 * Starts at 1 rather than 0, so an item whose size is never set reports a size of 1.
	 */
	private long fileSize = 1L; // 文件大小
	/**
	 * Meant to hold UPDATE_TYPE_OPTIONAL (0) or UPDATE_TYPE_COMPULSORILY (1). setUpdateType does
	 * not check its argument, so any int is stored as given.
	 */
	private int updateType = UPDATE_TYPE_OPTIONAL;
	public String info = "";
	private String downloadUrl = "";
	private int repeat; // 更新方式
	private int skinId = 0; // 更新版本id
	private int pt; // 是否可断点续传
	private int point; // 断点续传的断点位置

	public XmlResponseItem() {
		super(XmlObject.TYPE_RESPONSEITEM);
	}

	/**
	 * Fills only the six product fields. Download, update and size fields keep their defaults, for
	 * example fileSize 1, updateType 0 and vType null.
	 */
	public XmlResponseItem(String msgId, String productId, String productName,
			String paperTitle, String pubTime, String paperUrl) {
		this();
		this.msgId = msgId;
		this.productId = productId;
		this.productName = productName;
		this.paperTitle = paperTitle;
		this.pubTime = pubTime;
		this.paperUrl = paperUrl;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public long getFileSize() {
		return fileSize;
	}

	public String getInfo() {
		return info;
	}

	public String getMsgId() {
		return msgId;
	}

	public String getPaperTitle() {
		return paperTitle;
	}

	public String getPaperUrl() {
		return paperUrl;
	}

	public int getPoint() {
		return point;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public int getPt() {
		return pt;
	}

	public String getPubTime() {
		return pubTime;
	}

	/**
	 * 获取更新方式
	 */
	public int getRepeat() {
		return repeat;
	}

	/**
	 * 获取更新版本id
	 */
	public int getSkinId() {
		return skinId;
	}

	public String getTitle() {
		return title;
	}

	public int getUpdateType() {
		return updateType;
	}

	public String getvType() {
		return vType;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public void setPaperTitle(String paperTitle) {
		this.paperTitle = paperTitle;
	}

	public void setPaperUrl(String paperUrl) {
		this.paperUrl = paperUrl;
	}

	/**
	 * Stores the offset with no range check, so a negative value is kept as given.
	 */
	public void setPoint(int point) {
		this.point = point;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setPt(int pt) {
		this.pt = pt;
	}

	public void setPubTime(String pubTime) {
		this.pubTime = pubTime;
	}

	public void setRepeat(int repeat) {
		this.repeat = repeat;
	}

	public void setSkinId(int skinId) {
		this.skinId = skinId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Accepts any int without checking it against the two UPDATE_TYPE constants.
	 */
	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	public void setvType(String vType) {
		this.vType = vType;
	}
}
