package com.cmcc.wificity.app.tour;

/**
 * Flags shared by the tour screens: an order was placed, the ticket count needs a refresh.
 */
public class TourGlobals {
	public static boolean isOrdered = false;
	public static boolean isNeedRefreshNum = false;
}
