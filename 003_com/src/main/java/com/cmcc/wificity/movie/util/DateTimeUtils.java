package com.cmcc.wificity.movie.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateTimeUtils {

	private static final String[] PATTERNS = { "yyyy-MM-dd", "yyyyMMdd", "HH:mm:ss", "yyyyMMddHHmmss",
			"yyyy-MM-dd HH:mm:ss" };

	/** 按样式序号格式化时间，4 = yyyy-MM-dd HH:mm:ss */
	public static String DateToStr(Date date, int style) {
		return new SimpleDateFormat(PATTERNS[style], Locale.CHINA).format(date);
	}
}
