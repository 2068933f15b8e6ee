// Stand-in for the XEB e-paper format library: id, type and paging flag of a block (types the reader uses: 0 page, 4 package XML, 5 cover image, 6 table of contents).
package com.foread.xeb.common;

public class XebBlockInfo {
	private final int xbiID;
	private final int xbiType;
	private final boolean xbiPagination;
	final String entryName;

	public XebBlockInfo(int xbiID, int xbiType, boolean xbiPagination, String entryName) {
		this.xbiID = xbiID;
		this.xbiType = xbiType;
		this.xbiPagination = xbiPagination;
		this.entryName = entryName;
	}

	public int getXbiID() {
		return xbiID;
	}

	public int getXbiType() {
		return xbiType;
	}

	public boolean isXbiPagination() {
		return xbiPagination;
	}

	/** Name of the block's entry in the file. */
	public String getEntryName() {
		return entryName;
	}
}
