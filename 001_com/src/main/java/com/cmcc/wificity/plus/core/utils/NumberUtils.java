package com.cmcc.wificity.plus.core.utils;

import java.text.DecimalFormat;

/**
 * Numbers shown in the user centre (levels, coins, tasks).
 */
public class NumberUtils {

	/** The value with thousands separators, e.g. 12345 gives "12,345". */
	public static String format(int value) {
		return new DecimalFormat("#,##0").format(value);
	}

	/** The text as highlighted HTML for Html.fromHtml. */
	public static String htmlText(String text) {
		return "<font color=\"#ff6600\">" + text + "</font>";
	}
}
