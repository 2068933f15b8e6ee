package com.cmcc.wificity.violation;

/**
 * Which mode the violation screens are in: the simple query (no login) or the user's own cars and
 * licences; shared by the tabs so that each reopens in the mode last chosen.
 */
public final class PageTrackingState {
	/** The car tab shows the simple query. */
	public static boolean isSimpleMode;
	/** The licence tab shows the simple query. */
	public static boolean simpleSelected;
	/** The reminder page is in front. */
	public static boolean active;
}
