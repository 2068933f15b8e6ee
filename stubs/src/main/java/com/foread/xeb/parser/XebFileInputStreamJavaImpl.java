// Stand-in for the XEB e-paper format library: a file on disk.
package com.foread.xeb.parser;

public class XebFileInputStreamJavaImpl implements IXebFileInputStream {
	private String path;

	@Override
	public void setInput(String path) {
		this.path = path;
	}

	@Override
	public String getPath() {
		return path;
	}
}
