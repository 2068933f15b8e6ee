package com.obvirio.epaper.html;

import java.util.List;

/** Turns a block's HTML into the page the reader shows. */
public interface HtmlFilter {
	void init(String html, String baseUrl, int screenWidth, int screenHeight);

	String filter(boolean withHtml);

	/** The blocks the page refers to (its images), found by filter. */
	List<Integer> getResources();
}
