/*
 * Opens the app's SQLite database file and wraps insert, query, update and delete on it.
 * SQLiteOpenHelper calls onCreate on a new database to create four tables whose columns are all
 * text, with an integer primary key added to address_info. On a version change it calls onUpgrade,
 * which drops all four tables and recreates them, so stored rows are lost. The public column
 * arrays give callers the names to pass as query projections.
 */
package com.obvalin.universitycommunity.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库Helper类
 */
public final class DbHelper extends SQLiteOpenHelper 
{
	
	/**
	 * Raising this number makes the next open run onUpgrade, which deletes the data in every
	 * table.
	 */
	private static final int VERSION = 3; // 数据库版本号
	private static final String DB_NAME = "wificity_uc.db"; // db名

	
	
	public static final String[] idNameColumns = { "_id", "name" };
	
	/**
	 * Same names and order as the university_info columns created in onCreate; topicColumns and
	 * cacheColumns likewise follow topic_info and cache_info.
	 */
	public static final String[] collegeColumns = { "collegeId", "shortName",
		"fullName", "englishName", "status", "shortPy", "fullPy","college_level","floorboard","refreshTime" };

	
	public static final String[] topicColumns = { "id", "forumId",
		"forumName", "title", "time", "author", "read", "comment","content","tagImage","userId","authorId","type","status" };

	
	public static final String[] cacheColumns = { "id",
		"cacheValue" };

		

	public DbHelper(Context context) 
	{
	super(context, DB_NAME, null, VERSION);
	}
	
	
	
	/**
	 * 在此插入数据库
	 * @return 新插入行的ID，出现异常时为0
	 */
	public final long insertRow(String tableName, ContentValues values) {
	
		SQLiteDatabase database = getWritableDatabase();
		// Starting at 0 makes an exception from insert return 0, while SQLiteDatabase.insert
		// reports a failed insert as -1, so callers can see either value on failure.
		long result = 0;
		try {
			result = database.insert(tableName, null, values);
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		return result;
	}
	
	
	/**
	 * 在此查询数据库
	 * @return 查询的结果集
	 */
	public final Cursor queryRows(String tableName, String[] columns,
		String selection, String[] selectionArgs, String orderBy) {
	
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query(tableName, columns, selection, selectionArgs,
				null, null, orderBy);
		// The cursor is handed back open, and the caller must close it.
		return cursor;
	}

	/**
	 * 获取默认的写入DB
	 * @return SQLiteDatabase
	 */
	public final SQLiteDatabase writableDb() {
		return this.getWritableDatabase();
	}
	
	/**
	 * 在此更新数据库
	 */
	public final void updateRows(String tableName, ContentValues values,
		String selection, String[] selectionArgs) {
	
		SQLiteDatabase database = getWritableDatabase();
		// The affected row count from update is not passed back; a null selection updates every
		// row in the table.
		database.update(tableName, values, selection, selectionArgs);
	}
	
	/**
	 * 在此删除数据库
	 */
	public final void deleteRows(String tableName, String selection,
		String[] selectionArgs) {
	
		SQLiteDatabase database = getWritableDatabase();
		// A null selection deletes every row in the table.
		database.delete(tableName, selection, selectionArgs);
	}
	
	@Override
	public final void onCreate(SQLiteDatabase db) 
	{
		db.execSQL("CREATE TABLE IF NOT EXISTS university_info(collegeId text,shortName text,fullName text,englishName text,status text,shortPy text,fullPy text,college_level text,floorboard text,refreshTime text);");
		db.execSQL("CREATE TABLE IF NOT EXISTS topic_info(id text,forumId text,"
			+"forumName text,title text,time text,author text,read text,comment text,content text,tagImage text,userId text,authorId text,type text,status text);");
		db.execSQL("CREATE TABLE IF NOT EXISTS cache_info(id text,cacheValue text);");
		db.execSQL("CREATE TABLE IF NOT EXISTS address_info(_id integer primary key," +
				"areaId text,areaName text,shortName text,fullName text,parentId text,areaType text,pyName text,shortpy text," +
				"Hot text,type text,refreshTime text);");
	
	}
	
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
		db.execSQL("DROP TABLE IF EXISTS university_info");
		db.execSQL("DROP TABLE IF EXISTS topic_info");
		db.execSQL("DROP TABLE IF EXISTS cache_info");
		db.execSQL("DROP TABLE IF EXISTS address_info");
	// Recreating the tables after the drops leaves an empty schema at the new version.
	onCreate(db);
	}
	
}
