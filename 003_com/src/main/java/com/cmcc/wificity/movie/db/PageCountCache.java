/*
 * Keeps a local SQLite database for counting page visits. getInstance lazily builds the single
 * instance and opens the database, recreating the file once if opening fails. Inside one
 * transaction it brings the schema to version 1, then prepares an insert helper with cached column
 * indexes for the cache table. recordCount appends one row per visit to the count table while
 * holding an instance lock, and does nothing when the database could not be opened.
 */
package com.cmcc.wificity.movie.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.cmcc.wificity.movie.util.DateTimeUtils;

import java.util.Date;

/**
 * Local SQLite store for page access counts.
 */
public final class PageCountCache {
	/**
	 * Insert helper bound to the cache table. The column index fields below are filled once in
	 * getInstance and stay 0 until then.
	 */
	private static DatabaseUtils.InsertHelper insertHelper = null;
	private static int urlColumn = 0;
	private static int filenameColumn = 0;
	private static int lastModifyColumn = 0;
	private static int etagColumn = 0;
	private static int expiresColumn = 0;
	private static int expiresStringColumn = 0;
	private static int mimeTypeColumn = 0;
	private static int contentLengthColumn = 0;
	private static int contentBlobColumn = 0;
	private static int lastVisitColumn = 0;
	private static int cacheLevelColumn = 0;

	private static PageCountCache instance = null;
	/**
	 * Shared by the single instance. It stays null when both open attempts fail, and every use
	 * checks for that.
	 */
	private static SQLiteDatabase database = null;
	private final Object lock = new Object();

	private final static String[] idColumns = { "_id" };

	/**
	 * Count tables that are dropped when the schema is reset; the first entry is the table
	 * recordCount writes to.
	 */
	public final static String[] countTableName = { "count_tab", };
	
	private PageCountCache() {
	}

	/**
	 * Synchronized on the class, so concurrent first calls still build one instance; later calls
	 * return it without using the context.
	 */
	public static synchronized PageCountCache getInstance(Context context) {
		if (instance == null) {
			instance = new PageCountCache();
			try {
				database = context.openOrCreateDatabase("wicityCountCQCache.db", 0,
						null);
			} catch (SQLiteException e) {
				// try again by deleting the old db and create a new one
				if (context.deleteDatabase("wicityCountCQCache.db")) {
					// The database is reopened only if the delete succeeded; otherwise it stays
					// null and every later step skips it.
					database = context.openOrCreateDatabase("wicityCountCQCache.db",
							0, null);
				}
			}
			
			
			// Create the tables when the stored version is not the current one
			if (database != null && database.getVersion() != 1) {
				try {
					// Version 1 is the current schema. Any other stored value enters this block,
					// and the version is stamped as 1 at the end either way.
					int version = database.getVersion();
					database.beginTransaction();

					// A new database reports version 0, so it takes this branch and gets its
					// tables created. A stored version above 1 skips the drop and create steps.
					if (version <= 0) {
						version = database.getVersion();
						if (version != 0) {
							Log.i("webviewdatabase",
									"Upgrading cache database from version "
											+ version + " to 1"
											+ ", which will destroy all old data");
						}
						database.setVersion(1);
						// Drops only the count tables; the cache table created below is not
						// dropped here.
						for(String table:countTableName){
							database.execSQL("DROP TABLE IF EXISTS " + table);
							database.setVersion(1);
						}
						
						if(database != null){
				    		// url is unique with ON CONFLICT REPLACE, so inserting a url that
				    		// already exists overwrites that row instead of failing.
				    		database.execSQL("CREATE TABLE cache (_id INTEGER PRIMARY KEY, url TEXT, filename TEXT, lastmodify TEXT, etag TEXT, expires INTEGER, expiresstring TEXT, mimetype TEXT, contentlength INTEGER, lastvisit INTEGER, cachelevel INTEGER, contentblog BLOB DEFAULT NULL, UNIQUE (url) ON CONFLICT REPLACE);");
				    		database.execSQL("CREATE INDEX cacheUrlIndex ON cache (url)");
				    	}
						database.execSQL("CREATE TABLE " + countTableName[0]
								+ " (_id INTEGER PRIMARY KEY,"
								+ " count_areacode TEXT,"
								+ "count_intotime TEXT,"
								+ "count_userid TEXT,"
								+ "count_userphone TEXT,"
								+ "count_appid TEXT,"
								+ "count_appname TEXT,"
								+ "count_type TEXT,"
								+ " count_adindex TEXT,"
								+ " count_des TEXT,"
								+ " count_data TEXT,"
								+ " count_remark TEXT " + " );");
						}
						database.setVersion(1);
						// Marking success lets endTransaction in the finally block commit. An
						// exception thrown before this line makes it roll back all the schema
						// steps.
						database.setTransactionSuccessful();
				} finally {
					database.endTransaction();
				}
			}

			if (database != null) {
				// Allows reads of uncommitted data and turns off the database's own locking, which
				// leaves writers to coordinate themselves, as recordCount does with lock.
				database.execSQL("PRAGMA read_uncommitted = true;");
				database.setLockingEnabled(false);

				// Column indexes are looked up once here, so later inserts through the helper can
				// reuse them instead of resolving names each time.
				insertHelper = new DatabaseUtils.InsertHelper(database, "cache");
				urlColumn = insertHelper.getColumnIndex("url");
				filenameColumn = insertHelper.getColumnIndex("filename");
				lastModifyColumn = insertHelper.getColumnIndex("lastmodify");
				etagColumn = insertHelper.getColumnIndex("etag");
				expiresColumn = insertHelper.getColumnIndex("expires");
				expiresStringColumn = insertHelper
						.getColumnIndex("expiresstring");
				mimeTypeColumn = insertHelper.getColumnIndex("mimetype");
				contentLengthColumn = insertHelper
						.getColumnIndex("contentlength");
				lastVisitColumn = insertHelper.getColumnIndex("lastvisit");
				cacheLevelColumn = insertHelper.getColumnIndex("cachelevel");
				contentBlobColumn = insertHelper.getColumnIndex("contentblog");
			}
		}
		return instance;
	}
	
	/**
	 * 
	 * @param appname
	 * @param type
	 */
	public final void recordCount(String appname, String type) {
		// When no database is open, the visit is dropped without any error.
		if (database != null) {
			// Serializes inserts made through this instance, since the database's own locking was
			// turned off in getInstance.
			synchronized (lock) {
				ContentValues cv = new ContentValues();
				// Area and user fields are stored as empty strings, not NULL.
				cv.put("count_areacode", "");
				cv.put("count_userid", "");
				cv.put("count_userphone", "");
				cv.put("count_appid", "");
				// The visit time is formatted by DateTimeUtils.DateToStr with style 4 and stored
				// as text.
				cv.put("count_intotime", DateTimeUtils.DateToStr(new Date(),
						4));
				cv.put("count_appname", appname);
				cv.put("count_type", type);
				// count_intotime is passed as the null-column hack, the column that would be
				// written as NULL if the values were empty. SQLiteDatabase.insert returns -1 on
				// failure instead of throwing, and that result is not checked.
				database.insert(
						countTableName[0],
						"count_intotime",
						cv);
			}
		}
	}

}
