package com.obvirio.epaper.html;

import java.util.List;

/** Reads the navigation of an issue's content-table block. */
public interface IHtmlFetcher {
	void init(byte[] data, String encoding);

	List<String> getCategoryList();

	List<XebNaviNode> fetchByCategroy(String category);
}
