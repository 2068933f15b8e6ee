// Stand-in for the XEB e-paper format library: a text block (HTML page, table of contents, package XML).
package com.foread.xeb.common;

public class XebTextBlock extends AbstractXebBlock {
	public XebTextBlock(byte[] data) {
		super(data);
	}
}
