package com.cmcc.wificity.core.device;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间文本：当前时间（yyyy-MM-dd HH:mm:ss）用于本地插入的帖子、回复；按样式格式化用于访问日志与缓存
 */
public final class DateFormatUtil {

	public static String getCurrentTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
	}

	public static String formatNow() {
		return getCurrentTime();
	}

	/** 样式 4 为 yyyy-MM-dd HH:mm:ss（调用方只用它），其余样式为 yyyy-MM-dd */
	public static String format(Date date, int style) {
		return new SimpleDateFormat(style == 4 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd", Locale.CHINA).format(date);
	}

	public static String formatDate(Date date, int style) {
		return format(date, style);
	}
}
