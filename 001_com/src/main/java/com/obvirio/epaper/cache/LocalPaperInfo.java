package com.obvirio.epaper.cache;

import com.obvirio.epaper.file.IFileStatus;
import com.obvirio.epaper.xmlparser.data.XmlClass;

import java.io.Serializable;

/**
 * SD卡缓存对象，保存到本机
 * 
 * @ClassName: {@link LocalPaperInfo}
 */
public class LocalPaperInfo extends Cache implements IFileStatus, Serializable {

	/**
	 * Written with Java serialization, so every non-transient field, including xmlClass, goes into
	 * the stream. The fixed ID lets instances stored earlier still be read; an incompatible field
	 * change or a new ID makes them fail to load. There is no constructor, so numeric fields start
	 * at 0, flags at false and references at null until set.
	 */
	private static final long serialVersionUID = -8931677115260819921L;

	/* Server端返回登陆验证码 */
	private int pt;

	/* Server端返回登陆提示文字 */
	private String description;

	/* 本地服务器（站点）返回version ID，缓存和红点提示使用 */
	private String vType;

	/* 报刊登陆URL信息：包含未登陆用户和登陆用户，由pt值选择 */
	private String url;

	/* 报纸产品ID信息 */
	private String productId;

	/* 报纸产品名称 */
	private String productName;

	/* 报纸内容通知标题 */
	private String msgId;

	/* 报纸内容信息标题 */
	private String paperTitle;

	/* 报纸内容信息子标题（板数，版号） */
	private String[] subTitles;

	/* 报纸内容信息发布日期 */
	private long pubTime;

	/* 报纸产品皮肤ID，来自数据库，服务器端 */
	private int skinId;

	/* 报纸推送时的价格，实际费用，包含折扣后的价格，货币为 人民币元 */
	private float price;

	/* 已读点数 */
	private int point;

	/* 本地实际服务器地址下载报纸URL信息 */
	private String filePath;

	/* SD卡缓存报纸缩略图URL地址 */
	private String thumbnailFilePath;

	/* 是否禁锁该报纸（服务器端） */
	private boolean lock;

	/* SD卡缓存报纸内容信息XML对象 */
	private XmlClass xmlClass;

	/* 下载报纸的大小（该大小为所有板块的总大小），单位byte */
	private long fileSize;

	/* 下载完成时间，毫秒值 */
	private long finishDownloadTime;

	/* 下载开始时间，毫秒值 */
	private long startDownloadTime;

	/* 失败重试次数 */
	private int failureTimes;

	/* 最后一次读取位置 */
	private int lastReadPosition;

	/* 最后一次读取时间 */
	private long lastReadTime;

	/* 重复下载（更新时间） */
	private int repeat;

	/* 加入下载队列的时间 */
	private long createTaskTime;

	/**
	 * @return the pt
	 */
	public int getPt() {
		return pt;
	}

	/**
	 * @param pt
	 *            the pt to set
	 */
	public void setPt(int pt) {
		this.pt = pt;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description
	 *            the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the version
	 */
	public String getvType() {
		return vType;
	}

	/**
	 * @param version
	 *            the version to set
	 */
	public void setvType(String version) {
		vType = version;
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

	/**
	 * @return the msgId
	 */
	public String getMsgId() {
		return msgId;
	}

	/**
	 * @param msgId
	 *            the msgId to set
	 */
	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	/**
	 * @return the title
	 */
	public String getPaperTitle() {
		return paperTitle;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setPaperTitle(String title) {
		paperTitle = title;
	}

	/**
	 * @return the subTitles
	 */
	public String[] getSubTitles() {
		// Returns the stored array itself, so a caller's change to an element changes this object
		// too.
		return subTitles;
	}

	/**
	 * @param subTitles
	 *            the subTitles to set
	 */
	public void setSubTitles(String[] subTitles) {
		// Keeps the caller's array reference rather than a copy.
		this.subTitles = subTitles;
	}

	/**
	 * @return the pubTime
	 */
	public long getPubTime() {
		return pubTime;
	}

	/**
	 * @param pubTime
	 *            the pubTime to set
	 */
	public void setPubTime(long pubTime) {
		this.pubTime = pubTime;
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
	 * @return the price
	 */
	public float getPrice() {
		return price;
	}

	/**
	 * @param price
	 *            the price to set
	 */
	public void setPrice(float price) {
		this.price = price;
	}

	/**
	 * @return the point
	 */
	public int getPoint() {
		return point;
	}

	/**
	 * @param point
	 *            the point to set
	 */
	public void setPoint(int point) {
		this.point = point;
	}

	/**
	 * @return the filePath
	 */
	public String getFilePath() {
		return filePath;
	}

	/**
	 * @param filePath
	 *            the filePath to set
	 */
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * @return the thumbnailFilePath
	 */
	public String getThumbnailFilePath() {
		return thumbnailFilePath;
	}

	/**
	 * @param thumbnailFilePath
	 *            the thumbnailFilePath to set
	 */
	public void setThumbnailFilePath(String thumbnailFilePath) {
		this.thumbnailFilePath = thumbnailFilePath;
	}

	/**
	 * @return the lock
	 */
	@Override
	public boolean isLock() {
		// isLock, setLock, getLastReadTime, setLastReadTime and isRead carry @Override, so
		// renaming or retyping them breaks the supertype contract they implement.
		return lock;
	}

	/**
	 * @param lock
	 *            the lock to set
	 */
	@Override
	public void setLock(boolean lock) {
		this.lock = lock;
	}

	/**
	 * @return the xmlClass
	 */
	public XmlClass getXmlClass() {
		return xmlClass;
	}

	/**
	 * @param xmlClass
	 *            the xmlClass to set
	 */
	public void setXmlClass(XmlClass xmlClass) {
		this.xmlClass = xmlClass;
	}

	/**
	 * @return the fileSize
	 */
	public long getFileSize() {
		return fileSize;
	}

	/**
	 * @param fileSize
	 *            the fileSize to set
	 */
	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	/**
	 * @return the finishDownloadTime
	 */
	public long getFinishDownloadTime() {
		return finishDownloadTime;
	}

	/**
	 * @param finishDownloadTime
	 *            the finishDownloadTime to set
	 */
	public void setFinishDownloadTime(long finishDownloadTime) {
		this.finishDownloadTime = finishDownloadTime;
	}

	/**
	 * @return the startDownloadTime
	 */
	public long getStartDownloadTime() {
		// Both download times are milliseconds and stay 0 until set, so a duration such as 4000 -
		// 1000 = 3000 ms only makes sense once both are set.
		return startDownloadTime;
	}

	/**
	 * @param startDownloadTime
	 *            the startDownloadTime to set
	 */
	public void setStartDownloadTime(long startDownloadTime) {
		this.startDownloadTime = startDownloadTime;
	}

	/**
	 * @return the failureTimes
	 */
	public int getFailureTimes() {
		return failureTimes;
	}

	/**
	 * @param failureTimes
	 *            the failureTimes to set
	 */
	public void setFailureTimes(int failureTimes) {
		this.failureTimes = failureTimes;
	}

	/**
	 * @return the lastReadPosition
	 */
	public int getLastReadPosition() {
		return lastReadPosition;
	}

	/**
	 * @param lastReadPosition
	 *            the lastReadPosition to set
	 */
	public void setLastReadPosition(int lastReadPosition) {
		this.lastReadPosition = lastReadPosition;
	}

	/**
	 * @return the lastReadTime
	 */
	@Override
	public long getLastReadTime() {
		return lastReadTime;
	}

	/**
	 * @param lastReadTime
	 *            the lastReadTime to set
	 */
	@Override
	public void setLastReadTime(long lastReadTime) {
		this.lastReadTime = lastReadTime;
	}

	/**
	 * There is no stored read flag: a paper counts as read only when lastReadTime is above 0.
	 * Setting lastReadTime to 0 or below marks it unread again.
	 */
	@Override
	public boolean isRead() {
		return (lastReadTime > 0);
	}

	/**
	 * @return the repeat
	 */
	public int getRepeat() {
		return repeat;
	}

	/**
	 * @param repeat
	 *            the repeat to set
	 */
	public void setRepeat(int repeat) {
		this.repeat = repeat;
	}

	/**
	 * @return the createTaskTime
	 */
	public long getCreateTaskTime() {
		return createTaskTime;
	}

	/**
	 * @param createTaskTime
	 *            the createTaskTime to set
	 */
	public void setCreateTaskTime(long createTaskTime) {
		this.createTaskTime = createTaskTime;
	}

}
