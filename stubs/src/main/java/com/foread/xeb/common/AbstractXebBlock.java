// Stand-in for the XEB e-paper format library: a loaded block and its bytes.
package com.foread.xeb.common;

public abstract class AbstractXebBlock {
	private final byte[] data;

	protected AbstractXebBlock(byte[] data) {
		this.data = data;
	}

	public byte[] getData() {
		return data;
	}
}
