// Stand-in for the XEB e-paper format library: block count (highest block id) and file size.
package com.foread.xeb.common;

public class XebHeaderInfo {
	private final int blockNum;
	private final long fileSize;

	public XebHeaderInfo(int blockNum, long fileSize) {
		this.blockNum = blockNum;
		this.fileSize = fileSize;
	}

	public int getBlockNum() {
		return blockNum;
	}

	public long getFileSize() {
		return fileSize;
	}
}
