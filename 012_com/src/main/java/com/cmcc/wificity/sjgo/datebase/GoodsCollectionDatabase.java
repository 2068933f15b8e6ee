/*
 * Stores the user's favourite goods in a local SQLite table through a single process-wide database
 * handle. getInstance must run first: it opens the file, or deletes and recreates it if opening
 * throws, then brings the schema to version 6 inside one transaction. The other methods share that
 * static handle. They return early, with nothing done, false or null, while it is null, and they
 * run their SQL under synchronized(this) on the singleton.
 */
package com.cmcc.wificity.sjgo.datebase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.cmcc.wificity.sjgo.goods.bean.FavoriteGoodsBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsCollectionDatabase {
	/**
	 * Both fields are static and set only on the first getInstance call; database stays null if
	 * both the open and the recreate fail.
	 */
	protected static GoodsCollectionDatabase instance = null;
	protected static SQLiteDatabase database = null;

	/**
	 * 获取单例的数据库对象
	 */
	public static synchronized GoodsCollectionDatabase getInstance(Context ctx) {
		// Only the first call does any setup, and later calls return the same object whatever
		// Context they pass.
		if (instance == null) {
			instance = new GoodsCollectionDatabase();

			try {
				database = ctx.openOrCreateDatabase("sjgo.db",Context.MODE_PRIVATE, null);
			} catch (SQLiteException e) {
				
				// If opening throws, the file is deleted and opened once more; if the delete
				// returns false the handle stays null, and every method below becomes a no-op.
				if (ctx.deleteDatabase("sjgo.db")) {
					database = ctx.openOrCreateDatabase("sjgo.db",Context.MODE_PRIVATE, null);
				} 
			}

			// Any stored version other than 6 runs the upgrade; without setTransactionSuccessful
			// being reached, endTransaction rolls the changes back.
			if (database != null && database.getVersion() != 6) {
				try {
					int version = database.getVersion();
					database.beginTransaction();
					/**
					 * 低版本升级
					 */
					if (version < 3) {
						// Covers a new file, whose version is 0; createGoodsCollectionTable itself
						// raises the version to 6.
						createGoodsCollectionTable();
						CartCountDao.createTable();
					}else if (version == 4) {
						CartCountDao.upgradeFromVersion4();
					} else if (version == 5) {
						CartCountDao.upgradeFromVersion5();
					}else {
						CartCountDao.createTable();
						createGoodsCollectionTable();
						database.setVersion(6);
					}
					database.setTransactionSuccessful();
				} finally {
					database.endTransaction();
				}
			}

			if (database != null) {
				// Reads may see uncommitted data and the handle's own locking is switched off, so
				// callers serialize access through synchronized(this).
				database.execSQL("PRAGMA read_uncommitted = true;");
				database.setLockingEnabled(false);
			}
		}
		return instance;
	}

	
	/**
	 * Below version 6 the old table is dropped before creation, so upgrading discards saved
	 * favourites; at 6 or above "if not exists" keeps the rows.
	 */
	private static void createGoodsCollectionTable() {
		if (database.getVersion() < 6) {
			database.setVersion(6);
			database.execSQL("DROP TABLE IF EXISTS goodsCollectionTable");
		}
		String tableName = "goodsCollectionTable";
		database.execSQL("create table if not exists " + tableName
				+ "("
				+"_id integer primary key autoincrement,"	
				+"goodsId text,"
				+"goodsExtId text,"
				+"goodsName text,"
				+"goodsVipprice float,"
				+"goodsPrice float,"
				+"goodsImage text"
				+")");
	}

	/**
	 * 删除收藏的商品
	 */
	public final void removeGoods(String goodsId) {
		if (database != null) {
			synchronized (this) {
				// Removes every row with this goodsId, duplicates included.
				database.delete("goodsCollectionTable", "goodsId=?",new String[] { goodsId });
			}
		}
	}
	
	/**
	 * 添加收藏商品
	 */
	public final boolean addGoods(GoodsBean goods) {
		if (database != null&& goods!= null) {
			synchronized (this) {
				ContentValues cv = new ContentValues();
				cv.put("goodsId", goods.getId());
				cv.put("goodsExtId", goods.getCargoId());
				cv.put("goodsName", goods.getTitle());
				cv.put("goodsVipprice", goods.getPrice());
				cv.put("goodsPrice", goods.getPrimitivePrice());
				cv.put("goodsImage",  goods.getImageUrl());
				// goodsId has no unique constraint, so adding the same goods twice stores two
				// rows.
				database.insert("goodsCollectionTable", null, cv);
			}
			// The result comes from a fresh lookup rather than from insert, so it is also true
			// when an earlier row with this id already existed.
			return isCollected(goods.getId());
		}
		return false;
	}
	
	/**
	 * 判断该商品是否已经添加过进收藏
	 */
	public final boolean isCollected(String goodsId) {
		if (database != null) {
			synchronized (this) {
				Cursor cursor = database.rawQuery(
						"select * from goodsCollectionTable where goodsId =?",
						new String[] { goodsId });
				if (cursor != null && cursor.getCount() > 0) {
					cursor.close();
					return true;
				} else {
					if (cursor != null)
						cursor.close();
				}
			}
		}
		return false;
	}
	
	/**
	 * 获取所有收藏的商品
	 */
	public final List<FavoriteGoodsBean> getAllGoods() {
		// Null when there is no database handle, and an empty list when the table has no rows.
		List<FavoriteGoodsBean> list = null;
		if (database != null) {
			synchronized (this) {
				list = new ArrayList<FavoriteGoodsBean>();
				Cursor cursor = database.query("goodsCollectionTable", null, null,
						null, null, null, null);
				while (cursor != null && cursor.moveToNext()) {
					FavoriteGoodsBean goods = new FavoriteGoodsBean();
					goods.goodsId=cursor.getString(cursor.getColumnIndex("goodsId"));
					goods.goodsExtId=cursor.getString(cursor.getColumnIndex("goodsExtId"));
					goods.imageUrl =cursor.getString(cursor.getColumnIndex("goodsImage"));
					goods.goodsName =cursor.getString(cursor.getColumnIndex("goodsName"));
					// The prices are stored as float columns and read back with getFloat.
					goods.vipPrice =cursor.getFloat(cursor.getColumnIndex("goodsVipprice"));
					goods.price =cursor.getFloat(cursor.getColumnIndex("goodsPrice"));
					list.add(goods);
				}
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return list;
	}
}
