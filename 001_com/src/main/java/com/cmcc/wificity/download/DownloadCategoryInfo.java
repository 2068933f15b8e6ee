/*
 * Extends DownloadBean with the progress state of one download row: id, file path, status, control
 * value and byte counts, plus a check string. DownloadAdapter fills one of these for each cursor
 * row, and DownloadItem reads it to draw a list row. It keeps its own appid field, so setAppid and
 * getAppid on this type never touch the superclass field.
 */
package com.cmcc.wificity.download;

/**
 * 下载信息类
 */
@SuppressWarnings("serial")
public class DownloadCategoryInfo extends DownloadBean {

	private static final long serialVersionUID = 1L;
	/**
	 * 控制信息
	 */
	private int mControl;

	/**
	 * 文件保存的路径
	 */
	private String mFilePath;

	/**
	 * 当前下载状态
	 */
	private int status;

	/**
	 * Only read and written through getCheck and setCheck.
	 */
	private String check;

	/**
	 * 已经下载的文件大小
	 */
	private long currentBytes;

	/**
	 * 文件的总大小
	 */
	private long totalBytes;

	/**
	 * 下载任务的ID，关联着下载数据库中主键ID
	 */
	private long downloadId;
	
	/**
	 * 所属应用的id
	 */
	private String appid;

	/**
	 * Reads this class's appid, not the field set through DownloadBean's own setter.
	 */
	@Override
	public String getAppid() {
		return appid;
	}

	public String getCheck() {
		return check;
	}

	public long getCurrentBytes() {
		return currentBytes;
	}

	public long getDownloadId() {
		return downloadId;
	}

	public String getFilePath() {
		return mFilePath;
	}

	public int getStatus() {
		return status;
	}

	public long getTotalBytes() {
		return totalBytes;
	}

	/**
	 * Pairs with setControl; DownloadAdapter stores the cursor's control column here.
	 */
	public int getmControl() {
		return mControl;
	}

	@Override
	public void setAppid(String appid) {
		this.appid = appid;
	}

	public void setCheck(String check) {
		this.check = check;
	}

	public void setControl(int control) {
		mControl = control;
	}

	public void setCurrentBytes(long currentBytes) {
		this.currentBytes = currentBytes;
	}

	public void setDownloadId(long downloadId) {
		this.downloadId = downloadId;
	}

	public void setFilePath(String filePath) {
		mFilePath = filePath;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTotalBytes(long totalBytes) {
		this.totalBytes = totalBytes;
	}

}
