package com.cmcc.wificity.newspapers.stats;

/** The keys the news plug-in's local statistics are sent under. */
public final class NewsStatsKey {
	/** The plug-in's appId. */
	public static final String APP_ID = "AP500000000000010934";

	/** The key of the page statistics. */
	public static final String PAGE_KEY = APP_ID;

	private NewsStatsKey() {
	}
}
