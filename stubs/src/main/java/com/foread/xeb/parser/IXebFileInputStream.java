// Stand-in for the XEB e-paper format library: the file a parser reads.
package com.foread.xeb.parser;

public interface IXebFileInputStream {
	void setInput(String path);

	String getPath();
}
