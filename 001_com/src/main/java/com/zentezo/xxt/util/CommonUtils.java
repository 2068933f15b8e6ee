package com.zentezo.xxt.util;

import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

public final class CommonUtils {

	private static final Pattern emailPattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
	// 创建时间格式化对象
	private static final ThreadLocal<SimpleDateFormat> dateTimeFormat = new DateTimeFormatHolder();
	// 创建时间格式化对象
	private static final ThreadLocal<SimpleDateFormat> dateOnlyFormat = new DateFormatHolder();

	private static final int codeTable[] = new int[] { 45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119,
			49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481, 55456 };
	private static final int codeTableLength = codeTable.length;

	/**
	 * 如果字符串内容是整形，就返回该值。否则，返回默认0
	 * 
	 * @param input
	 * @return
	 */
	public static int parseIntOrZero(Object input) {
		return (input != null) ? parseInt(input.toString(), 0) : 0;
	}

	private static int parseInt(String word, int defaultVal) {
		int result = 0;
		try {
			result = Integer.parseInt(word);
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 除去角色名称的“家长、教师”等字，仅保留最后1个字。
	 * 
	 * @param name
	 * @return
	 */
	public static String normalizeRoleName(String name) {
		if (name == null || name == "" || name.length() <= 0)
			return name;
		name = name.replaceAll("的家长", "").replace("家长", "").replace("老师", "").replace("教师", "");
		if (name.length() <= 1)
			return name;
		return name.substring(name.length() - 1);
	}

	/**
	 * 截去最后一个冒号及其后的内容。
	 * 
	 * @param str
	 * @return
	 */
	public static String stripLastSegment(String str) {
		if (str == null || str == "")
			return "";
		int idx = str.lastIndexOf(":");
		if (idx < 0)
			return str;
		return str.substring(0, idx);

	}

}
