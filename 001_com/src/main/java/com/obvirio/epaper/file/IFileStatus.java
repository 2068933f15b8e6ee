package com.obvirio.epaper.file;

/** Lock and read state of a stored paper. */
public interface IFileStatus {
	boolean isLock();

	void setLock(boolean lock);

	long getLastReadTime();

	void setLastReadTime(long lastReadTime);

	boolean isRead();
}
