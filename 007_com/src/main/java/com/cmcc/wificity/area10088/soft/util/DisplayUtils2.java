package com.cmcc.wificity.area10088.soft.util;

import android.content.Context;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

/** Display helpers of the carrier zone: sizes, prices and text checks. */
public final class DisplayUtils2 {
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	private DisplayUtils2() {
	}

	public static int dip2px(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dipToPx(Context context, float dip) {
		return dip2px(context, dip);
	}

	/** Prices with two decimals. */
	public static DecimalFormat getPriceFormat() {
		return new DecimalFormat("0.00");
	}

	public static boolean isNotEmpty(String text) {
		return text != null && text.length() > 0 && !"null".equals(text);
	}

	/** Text with something besides blanks. */
	public static boolean hasText(String text) {
		return isNotEmpty(text) && text.trim().length() > 0;
	}

	public static boolean isMobileNumber(String text) {
		return text != null && MOBILE.matcher(text.trim()).matches();
	}
}
