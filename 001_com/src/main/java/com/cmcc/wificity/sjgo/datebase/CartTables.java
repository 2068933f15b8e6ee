/*
 * Schema steps for the cart tables, run on the static database that DatabaseHelper.getInstance has
 * opened and called from its upgrade inside its transaction. Each step stamps user version 7.
 * createCartTables lets SQL errors propagate, while the other steps catch and print them so the
 * upgrade carries on.
 */
package com.cmcc.wificity.sjgo.datebase;

public final class CartTables extends DatabaseHelper {

	/** 创建购物车商品表和商品属性表 */
	public static void createCartTables() {
		// Dropping first discards any existing cart rows, so both tables are rebuilt empty with
		// all seven standby columns.
		database.setVersion(7);
		database.execSQL("DROP TABLE IF EXISTS cart_goods");
		database.execSQL("CREATE TABLE cart_goods (_id INTEGER PRIMARY KEY,"
				+ "goods_id TEXT,cargo_id TEXT,goods_img TEXT,goods_name TEXT,"
				+ "goods_price TEXT,goods_num INTEGER,goods_channel_id TEXT,"
				+ "goods_channel_name TEXT,goods_tax TEXT,goods_postage INTEGER,"
				+ "goods_cross_border INTEGER,standby1 TEXT,standby2 TEXT,"
				+ "standby3 TEXT,standby4 TEXT,standby5 TEXT,standby6 TEXT,"
				+ "standby7 TEXT);");
		database.execSQL("DROP TABLE IF EXISTS cart_goods_attrs");
				database.execSQL("CREATE TABLE cart_goods_attrs (_id INTEGER PRIMARY KEY,"
						+ "cargo_id TEXT,attr_id TEXT,attr_name TEXT,"
						+ "attr_value_id TEXT,attr_value_name TEXT,"
						+ "standby1 TEXT,standby2 TEXT,standby3 TEXT);");
	}
	
	/** 数据库升级时为购物车商品表添加standby4列 */
	public static void addStandby4Column() {
		try {
			database.setVersion(7);
			database.execSQL("ALTER TABLE cart_goods ADD standby4 text NULL");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void addStandby5To7Columns() {
		try {
			database.setVersion(7);
			// The three ALTER statements share one try block, so if adding standby5 fails,
			// standby6 and standby7 are not attempted.
			database.execSQL("ALTER TABLE cart_goods ADD standby5 text NULL");
			database.execSQL("ALTER TABLE cart_goods ADD standby6 text NULL");
			database.execSQL("ALTER TABLE cart_goods ADD standby7 text NULL");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**if db is upgraded ,need to clear the tables data**/
	public static void clearCartTables(){
		try {
			database.setVersion(7);
			// Rows are deleted, but the table layout is kept.
			database.execSQL("delete from cart_goods");
			database.execSQL("delete from cart_goods_attrs");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
