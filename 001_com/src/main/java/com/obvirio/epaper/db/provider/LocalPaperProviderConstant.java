/*
 * Holds the constants the provider uses: URI match codes, the authority suffix, URI paths, and
 * column names gathered into a projection array.
 */
package com.obvirio.epaper.db.provider;

public class LocalPaperProviderConstant {
	/**
	 * These codes are protected, so only classes in this package can see them.
	 */
	protected static final int CODE_PAPER = 0;
	protected static final int CODE_PAPER_SIGN = 1;
	
	public static final String PROVIDER_NAME = "LocalPaperProvider";
	public static final String PAPER = "paper";
	/**
	 * In UriMatcher "#" matches one path segment of digits, such as paper/42.
	 */
	public static final String PAPER_SIGN = "paper/#";
	
	
	public static final class LocalPaperColumns {
		public static final String ID = "msgId";
		
		public static final String TITLE = "paperTitle";
		
		public static final String COVER = "thumbnailFilePath";
		
		public static final String LASTREADTIME = "lastReadTime";
		
		/**
		 * The array order is ID, TITLE, COVER, LASTREADTIME.
		 */
		public static final String[] LOCAL_PAPER_PROJECTIONS = {
			ID, TITLE, COVER, LASTREADTIME
		};
	}
	
	
}
