package com.cmcc.wificity.core.device;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 当前时间的文本（yyyy-MM-dd HH:mm:ss），用于本地插入的帖子、回复
 */
public final class DateFormatUtil {

	public static String getCurrentTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
	}

	public static String formatNow() {
		return getCurrentTime();
	}
}
