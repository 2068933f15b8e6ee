package com.cmcc.wificity.weizhangchaxun;

/**
 * The violation business's id and the page codes its screens report to the page counter.
 */
public final class PageCodes {
	/** The business id of the violation query in the backend's resource list. */
	public static String businessId = "AP500000000000010019";
	public static String APP_CODE = businessId;
	public static String MODULE_CODE = businessId;
	public static String pageCode = businessId;
	public static String pageId = businessId;
	public static String currentPageType = businessId;
	public static String carPage = businessId;
	public static String licensePage = businessId;
	public static String VIOLATION_PAGE = businessId;
	public static String VIOLATION_HISTORY = businessId;
	public static String VIOLATION_MESSAGE_PAGE = businessId;
	public static String VIOLATION_WINDOW_DETAIL = businessId;
}
