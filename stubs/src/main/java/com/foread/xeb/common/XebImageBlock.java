// Stand-in for the XEB e-paper format library: an image block (encoded image bytes).
package com.foread.xeb.common;

public class XebImageBlock extends AbstractXebBlock {
	public XebImageBlock(byte[] data) {
		super(data);
	}
}
