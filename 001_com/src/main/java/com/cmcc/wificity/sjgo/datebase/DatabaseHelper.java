package com.cmcc.wificity.sjgo.datebase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

public class DatabaseHelper {
	protected static DatabaseHelper instance = null;
	protected static SQLiteDatabase database = null;

	static public synchronized DatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseHelper();

			try {
				database = context.openOrCreateDatabase("sjgo.db", 0, null);
			}
			catch (SQLiteException e) {
				if (context.deleteDatabase("sjgo.db")) {
					database = context.openOrCreateDatabase("sjgo.db", 0, null);
				}
			}

			if (database != null
					&& database.getVersion() != 7) {
				try {
					int oldDBversion = database.getVersion();
					// All upgrade steps run in one transaction; an exception that escapes skips
					// setTransactionSuccessful, so endTransaction rolls the work back.
					database.beginTransaction();
					if (oldDBversion < 3) {
						// if db is a new db;
						createGoodsCollectionTable();
						CartTables.createCartTables();
						SearchHistoryTables.createSearchHistoryTable();
					}
					else {
						// if db is upgraded;
						if (oldDBversion == 4) {// 4-->7,加standby4~7列
							CartTables.addStandby4Column();
							CartTables.addStandby5To7Columns();
						}
						else if (oldDBversion == 5) {// 5-->7 加standby5~7列
							CartTables.addStandby5To7Columns();
						}
						else if (oldDBversion == 6) {// 6-->7 重建搜索历史表，并清空购物车数据
							try {
								SearchHistoryTables.createSearchHistoryTable();
							}
							catch (Exception e) {
								e.printStackTrace();
							}
							CartTables.clearCartTables();
						}
						else {
							// Version 3 and any version above 7 land here. createCartTables stamps
							// version 7 first, so createGoodsCollectionTable then keeps an
							// existing collection table instead of dropping it.
							CartTables.createCartTables();
							SearchHistoryTables.createSearchHistoryTable();
							// if db is other version, recreate all tables
							createGoodsCollectionTable();
							database.setVersion(7);
						}
					}
					database.setTransactionSuccessful();
				}
				finally {
					database.endTransaction();
				}
			}

			if (database != null) {
				database.execSQL("PRAGMA read_uncommitted = true;");
				database.setLockingEnabled(false);
			}
		}

		return instance;
	}

	/** 创建收藏表的并初始化数据方法 */
	private static void createGoodsCollectionTable() {
		// When called from the new-database branch, the version is still below 7 here, so the
		// collection table is dropped and recreated empty.
		if (database.getVersion() < 7) {
			database.setVersion(7);
			database.execSQL("DROP TABLE IF EXISTS goodsCollectionTable");
		}
		database.execSQL("create table if not exists goodsCollectionTable("
				+ "_id integer primary key autoincrement,"
				+ "goodsId text,"
				+ "goodsExtId text,"
				+ "goodsName text,"
				+ "goodsVipprice float,"
				+ "goodsPrice float,"
				+ "goodsImage text"
				+ ")");
	}
}
