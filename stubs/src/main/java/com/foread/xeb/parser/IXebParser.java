// Stand-in for the XEB e-paper format library: reads the header, block table and blocks of a file.
package com.foread.xeb.parser;

import com.foread.xeb.common.AbstractXebBlock;
import com.foread.xeb.common.XebBlockInfo;
import com.foread.xeb.common.XebHeaderInfo;
import com.foread.xeb.util.ArrayList;

public interface IXebParser {
	void setXebFileInputStream(IXebFileInputStream input);

	boolean checkFileSize();

	XebHeaderInfo getHeaderInfo();

	ArrayList getBlockTable();

	XebBlockInfo getBlockInfo(int id);

	XebBlockInfo nextBlockInfo();

	XebBlockInfo previousBlockInfo();

	AbstractXebBlock loadBlock(XebBlockInfo info);

	void release();
}
