/*
 * Keeps one process-wide SQLite database that holds a URL cache table and a usage-count table.
 * recordCount adds one usage row per call. getInstance must run first: it opens the file
 * (recreating it once if opening fails), creates both tables on a new database, and prepares an
 * insert helper for the cache table. Until that succeeds, database stays null and recordCount does
 * nothing. All state is static, so the first Context passed decides where the file lives.
 */
package com.cmcc.wificity.core.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.cmcc.wificity.core.device.DateFormatUtil;

import java.util.Date;

public final class CacheDatabase
{
	/**
	 * Insert helper for the cache table; the column indexes below are looked up once, right after
	 * opening.
	 */
	private static DatabaseUtils.InsertHelper insertHelper;
	private static int urlColumn;
	private static int filenameColumn;
	private static int lastModifyColumn;
	private static int etagColumn;
	private static int expiresColumn;
	private static int expiresStringColumn;
	private static int mimeTypeColumn;
	private static int contentLengthColumn;
	private static int contentBlobColumn;
	private static int lastVisitColumn;
	private static int cacheLevelColumn;
	private static CacheDatabase instance = null;

	private static SQLiteDatabase database = null;

	private static final String[] idProjection = { "_id" };

	private static final String TABLE_NAME = "cache";

	/**
	 * Holds a single name; the schema code reaches it as version minus one, so version 1 maps to
	 * index 0.
	 */
	public static final String[] countTableName = { "count_tab" };

	private final Object lock = new Object();

	private static final int DATABASE_VERSION = 1;

	private static final String DATABASE_NAME = "wicityCountCQCache.db";

	private CacheDatabase()
	{
	}

	public static synchronized CacheDatabase getInstance(Context context)
	{
		if (instance != null)
			return instance;

		instance = new CacheDatabase();
		try {
			database = context.openOrCreateDatabase(DATABASE_NAME,0, null);
		} catch (SQLiteException e) {
			// Only one retry: if the file cannot be deleted, database stays null.
			if (context.deleteDatabase(DATABASE_NAME))
			{
				database = context.openOrCreateDatabase(DATABASE_NAME,0, null);
			}
		}
		if ((database != null) && (database.getVersion() != DATABASE_VERSION))
		{
			try {
				int oldVersion = database.getVersion();
				database.beginTransaction();

				// Tables are created only when the stored version is zero or less, as on a new
				// file. A higher stored version is just set back to 1.
				if (oldVersion <= 0) {
					oldVersion = database.getVersion();
					if (oldVersion != 0) {
						Log.i("webviewdatabase", "Upgrading cache database from version " + oldVersion + " to " + DATABASE_VERSION + ", which will destroy all old data");
					}
					oldVersion = DATABASE_VERSION;
					database.setVersion(oldVersion);
					database.execSQL("DROP TABLE IF EXISTS " + countTableName[(oldVersion - 1)]);
					oldVersion = DATABASE_VERSION;
					database.setVersion(oldVersion);
					if (database != null)
					{
						// Saving a url that already exists replaces the earlier row, because of
						// the UNIQUE ON CONFLICT REPLACE clause.
						database.execSQL("CREATE TABLE cache (_id INTEGER PRIMARY KEY, url TEXT, filename TEXT, lastmodify TEXT, etag TEXT, expires INTEGER, expiresstring TEXT, mimetype TEXT, contentlength INTEGER, lastvisit INTEGER, cachelevel INTEGER, contentblog BLOB DEFAULT NULL, UNIQUE (url) ON CONFLICT REPLACE);");
						database.execSQL("CREATE INDEX cacheUrlIndex ON cache (url)");
					}
					database.execSQL("CREATE TABLE " + countTableName[(oldVersion - 1)] + " (_id INTEGER PRIMARY KEY, count_areacode TEXT,count_intotime TEXT,count_userid TEXT,count_userphone TEXT,count_appid TEXT,count_appname TEXT,count_type TEXT, count_adindex TEXT, count_des TEXT, count_data TEXT, count_remark TEXT  );");
				}

				database.setVersion(DATABASE_VERSION);
				database.setTransactionSuccessful();
			}
			finally {
				database.endTransaction();
			}
		}

		if (database != null)
		{
			// Allows reading uncommitted data and turns off the framework's own locking, so the
			// lock field is what keeps recordCount calls from overlapping.
			database.execSQL("PRAGMA read_uncommitted = true;");
			database.setLockingEnabled(false);
			insertHelper = new DatabaseUtils.InsertHelper(database, TABLE_NAME);
			urlColumn = insertHelper.getColumnIndex("url");
			filenameColumn = insertHelper.getColumnIndex("filename");
			lastModifyColumn = insertHelper.getColumnIndex("lastmodify");
			etagColumn = insertHelper.getColumnIndex("etag");
			expiresColumn = insertHelper.getColumnIndex("expires");
			expiresStringColumn = insertHelper.getColumnIndex("expiresstring");
			mimeTypeColumn = insertHelper.getColumnIndex("mimetype");
			contentLengthColumn = insertHelper.getColumnIndex("contentlength");
			lastVisitColumn = insertHelper.getColumnIndex("lastvisit");
			cacheLevelColumn = insertHelper.getColumnIndex("cachelevel");
			contentBlobColumn = insertHelper.getColumnIndex("contentblog");
		}

		return instance;
	}
	
	public final void recordCount(String name, String type)
	{
		if (database == null){
			return;
		}else {
			synchronized (lock)
			{
				ContentValues localContentValues = new ContentValues();
				localContentValues.put("count_areacode", "");
				localContentValues.put("count_userid","");
				localContentValues.put("count_userphone", "");
				localContentValues.put("count_appid", "");
				// Only entry time, name and type carry data. Area code, user id, phone and app id
				// are stored as empty strings, and the other columns stay null.
				localContentValues.put("count_intotime", DateFormatUtil.formatDate(new Date(), 4));
				localContentValues.put("count_appname", name);
				localContentValues.put("count_type", type);
				
				database.insert(countTableName[0],"count_intotime", localContentValues);
			}
		}
		
	}

}
