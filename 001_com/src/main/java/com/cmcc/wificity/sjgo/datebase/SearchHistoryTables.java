/*
 * Drops and recreates the search_history table empty and stamps version 7. It runs on the static
 * database opened by DatabaseHelper.getInstance, so that call must come first.
 */
package com.cmcc.wificity.sjgo.datebase;

public final class SearchHistoryTables extends DatabaseHelper {

	/** 创建搜索历史表的表并初始化数据方法 */
	public static void createSearchHistoryTable() {
		database.setVersion(7);// 和购物车数据版本共用一个版本
		database.execSQL("DROP TABLE IF EXISTS search_history");
		database.execSQL("CREATE TABLE search_history (_id INTEGER PRIMARY KEY,"
				+ "condition TEXT,"
				+ "time NUMBER,"
				+ "standby1 TEXT,"
				+ "standby2 TEXT,"
				+ "standby3 TEXT,"
				+ "standby4 TEXT,"
				+ "standby5 TEXT);");
	}
}
