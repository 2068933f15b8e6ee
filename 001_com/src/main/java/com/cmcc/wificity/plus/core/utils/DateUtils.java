package com.cmcc.wificity.plus.core.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates read from "yyyy-MM-dd" texts.
 */
public class DateUtils {

	/** The day of the text, or null when it is not a date. */
	public static Date strToDate(String text) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text);
		} catch (ParseException e) {
			return null;
		}
	}
}
