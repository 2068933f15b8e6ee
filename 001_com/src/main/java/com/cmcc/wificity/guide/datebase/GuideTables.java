/*
 * Builds the schema of guide.db. It stamps the version as 3, then drops and recreates
 * search_history and add_hot_table, so every call empties both tables. It writes through the
 * static database inherited from GuideDatabase, so that database must be open first;
 * GuideDatabase.getInstance calls this inside a transaction.
 */
package com.cmcc.wificity.guide.datebase;

public final class GuideTables extends GuideDatabase {

	/**
	 * 创建search_history和add_hot_table表
	 */
	public static void createTables() {

		database.setVersion(3);

		database.execSQL("DROP TABLE IF EXISTS " + "search_history");
		StringBuilder str_search_history = new StringBuilder();
		// Columns: integer primary key _id, condition as TEXT, time as NUMBER, and five spare TEXT
		// columns, standby1 to standby5.
		str_search_history
				.append("CREATE TABLE ")
				.append("search_history")
				.append(" (_id INTEGER PRIMARY KEY,")
				.append("condition").append(" TEXT,")
				.append("time").append(" NUMBER,")
				.append("standby1").append(" TEXT,")
				.append("standby2").append(" TEXT,")
				.append("standby3").append(" TEXT,")
				.append("standby4").append(" TEXT,")
				.append("standby5").append(" TEXT);");
		database.execSQL(str_search_history.toString());
		
		
		//add_hot_table
		database.execSQL("DROP TABLE IF EXISTS " + "add_hot_table");
		StringBuilder str_add_hot = new StringBuilder();
		// The column names here, including categery_name, are the ones callers of the provider
		// must use in ContentValues and projections.
		str_add_hot.append("CREATE TABLE ").append("add_hot_table")
				.append(" (_id INTEGER PRIMARY KEY,")
				.append("img_url").append(" TEXT,")
				.append("categery_name").append(" TEXT,")
				.append("category_id").append(" TEXT,")
				.append("time").append(" NUMBER,")
				.append("standby1").append(" TEXT,")
				.append("standby2").append(" TEXT,")
				.append("standby3").append(" TEXT,")
				.append("standby4").append(" TEXT,")
				.append("standby5").append(" TEXT);");
		database.execSQL(str_add_hot.toString());
	}

}
