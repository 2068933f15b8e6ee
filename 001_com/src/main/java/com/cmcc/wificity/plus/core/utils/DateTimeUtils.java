package com.cmcc.wificity.plus.core.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts: type 4 is date and time, type 5 the day alone.
 */
public class DateTimeUtils {

	public static String Datetime2String(Date date, int type) {
		return new SimpleDateFormat(type == 5 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
	}

	public static String DateToStr(Date date, int type) {
		return Datetime2String(date, type);
	}

	public static long getLongDate() {
		return System.currentTimeMillis();
	}

	/** The time of a message, date and time. */
	public static String getMsgDate(long time) {
		return Datetime2String(new Date(time), 4);
	}
}
