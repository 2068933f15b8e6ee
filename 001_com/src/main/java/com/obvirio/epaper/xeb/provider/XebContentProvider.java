package com.obvirio.epaper.xeb.provider;

/** Where the reader's pages point: blocks are served to the web view as files of the cache folder. */
public final class XebContentProvider {
	public static final String BASE_URI = "file://";

	/** Length of BASE_URI, cut off a page's link to get the file path. */
	public static final int BASE_URI_LEN = BASE_URI.length();

	private XebContentProvider() {
	}
}
