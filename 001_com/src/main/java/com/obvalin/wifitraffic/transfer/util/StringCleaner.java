/*
 * Removes parenthesized parts that contain a hyphen, then cuts the last character if parentheses
 * don't balance.
 */
package com.obvalin.wifitraffic.transfer.util;

/**
 * 特殊结果清洗器
 */
public final class StringCleaner {
	/**
	 * 丢弃单边括号。
	 * 
	 * @param original 目标字符串
	 * @return 清洗结果
	 */
	public static String removeBrackets(String original) {
		// 去掉包含中横线的括号内容
		String result = original.replaceAll("\\(.*?-.*?\\)", "");
		// 统计左右括号数量之差
		int i = 0, j = 0;
		for (i = 0; i < result.length(); i++) {
			if ("(".equals(result.substring(i, i + 1)))
				j++;
			if (")".equals(result.substring(i, i + 1)))
				j--;
		}
		// 左右括号数量不一致时去掉最后一个字符
		if (j != 0) {
			result = result.substring(0, result.length() - 1);
		}
		return result;
	}
}
