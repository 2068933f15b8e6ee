package com.obvirio.epaper.download.task;

import com.obvirio.epaper.cache.Cache;

/**
 * A download of the queue. Status: 1 waiting, 2 connecting, 3 downloading, 4 stopped, 5 error,
 * 6 complete; range is the count of bytes already written.
 */
public class DownloadTask extends Cache {
	private static final long serialVersionUID = 1L;

	private int type;
	private int priority;
	private int status;
	private String url;
	private long createTaskTime;
	private long startDownloadTime;
	private long finishDownloadTime;
	private int failureTimes;
	private String filePath;
	private long fileSize;
	private long range;
	private int speed;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public long getCreateTaskTime() {
		return createTaskTime;
	}

	public void setCreateTaskTime(long createTaskTime) {
		this.createTaskTime = createTaskTime;
	}

	public long getStartDownloadTime() {
		return startDownloadTime;
	}

	public void setStartDownloadTime(long startDownloadTime) {
		this.startDownloadTime = startDownloadTime;
	}

	public long getFinishDownloadTime() {
		return finishDownloadTime;
	}

	public void setFinishDownloadTime(long finishDownloadTime) {
		this.finishDownloadTime = finishDownloadTime;
	}

	public int getFailureTimes() {
		return failureTimes;
	}

	public void setFailureTimes(int failureTimes) {
		this.failureTimes = failureTimes;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public long getRange() {
		return range;
	}

	public void setRange(long range) {
		this.range = range;
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}
	public boolean isWaiting() {
		return status == 1;
	}

	public boolean isDownloading() {
		return status == 2 || status == 3;
	}

	public boolean isStop() {
		return status == 4;
	}

	public boolean isError() {
		return status == 5;
	}

	public boolean isCompleted() {
		return status == 6;
	}
}
