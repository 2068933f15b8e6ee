/*
 * Keeps one SQLite file of local app data: a URL cache table, a resource catalog split into lists
 * by a state value, a history of opened resources, saved login accounts and several lookup tables.
 * getInstance must run first, since it opens or rebuilds the file, brings the schema to version 8
 * inside one transaction and prepares an insert helper for the cache table. Every other method
 * works on the static database handle it sets. Most methods wrap their query in a synchronized
 * block on a per-feature lock object, and account names and passwords are written through Des and
 * read back decrypted.
 */
package com.cmcc.wificity.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.cmcc.wificity.activity.userinfo.bean.UserLoginInfoBean;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * All data lives in static fields, so the one instance handed out by getInstance mainly carries
 * the lock objects and the instance methods.
 */
public final class CacheDatabase {
	
	/**
	 * Bound to the cache table in getInstance; the column index fields below are filled from it at
	 * the same time and stay zero until getInstance has run with an open database.
	 */
	private static DatabaseUtils.InsertHelper insertHelper = null;
	
	private static int urlColumn;
	
	private static int filenameColumn;
	
	private static int lastModifyColumn;

	private static int etagColumn;
	
	private static int expiresColumn;

	private static int expiresStringColumn;

	private static int mimeTypeColumn;

	private static int contentLengthColumn;
	
	/**
	 * Index of the cache blob column, which the schema names contentblog.
	 */
	private static int contentBlobColumn;
	
	private static int lastVisitColumn;

	private static int cacheLevelColumn;
	
	/**
	 * Created once, inside the synchronized getInstance.
	 */
	private static CacheDatabase instance = null;
	
	/**
	 * Shared handle for every method; it stays null if opening fails and the file cannot be
	 * deleted, and most methods then return without touching storage.
	 */
	private static SQLiteDatabase database = null;
	/**
	 * Primary key column name spliced into some CREATE TABLE statements.
	 */
	private static final String[] idColumns = {"_id"};
	
	/**
	 * Tables are addressed by position everywhere, e.g. 0 is the resource catalog, 12 the history,
	 * 10 the area table and 15 the login table, so reordering this array changes which table each
	 * method uses.
	 */
	public static final String[] tableNames = {
		"collection", "trainfav", "flightfav",
		"category", "",
		"schoolname", "hotelname", "deals_shop", "deals_shopfavorite","newspaper_info",
		"area_kqzl","hspt_key","history","hisinfo","","userinfo_tab"
	};

	/**
	 * shopIdKey through distanceKey become column names of the two deals shop tables when they are
	 * created; they are not final, so changing them before creation changes the schema.
	 */
	public static String cityIdKey = "cityId";
	public static String cityNameKey = "cityName";
	public static String cityBusinessIdKey = "cityBussinessId";
	public static String shopIdKey = "shopId";
	public static String shopNameKey = "shopName";
	public static String iconUrlKey = "iconUrl";
	public static String regionNameKey = "regionName";
	public static String latitudeKey = "latitude";
	public static String longitudeKey = "longitude";
	public static String distanceKey = "distance";

	/**
	 * Static because populateAreas is static and runs during getInstance, before any instance lock
	 * is reachable.
	 */
	private static final Object areaLock = new Object();
	
	/**
	 * Guards the history table in getHistory, saveHistory, clearHistory and existsInHistory.
	 */
	private final Object cacheLock = new Object();
	/**
	 * Guards the resource catalog, and is also taken by getResourcesByBusinessIds and
	 * searchHistory, which read the history table.
	 */
	private final Object resourceLock = new Object();
	private final Object cityLock = new Object();
	private final Object shopLock = new Object();
	private final Object newsLock = new Object();
	private final Object flightLock = new Object();
	private final Object trainLock = new Object();
	private final Object hotelLock = new Object();
	private final Object schoolLock = new Object();
	private final Object historyLock = new Object();
	private final Object hispLock = new Object();
	private final Object favoriteLock = new Object();
	private final Object dealsLock = new Object();
	/**
	 * Serialises all reads and writes of the login table.
	 */
	private final Object userLock = new Object();
	
	/**
	 * Private so that getInstance is the only way to obtain the object.
	 */
	private CacheDatabase() {
	}
	
	/**
	 * Synchronized so only one thread creates and migrates the database; later calls return the
	 * same instance and ignore the context.
	 */
	public static synchronized CacheDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new CacheDatabase();
			try {
				// Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
				database = context.openOrCreateDatabase("wicityCQCache.db", 0, null);
			} catch (SQLiteException e) {
				// If opening throws, the file is deleted and opened once more; if deletion fails,
				// database stays null and both the migration and the helper setup below are
				// skipped.
				if (context.deleteDatabase("wicityCQCache.db")) {
					database = context.openOrCreateDatabase("wicityCQCache.db", 0, null);
				}
			}
			// 8 is the current schema; a new file reports 0 and so takes the full create path,
			// while 3 through 7 take the incremental steps.
			if (database != null && database.getVersion() != 8) {
				try {
					int version = database.getVersion();
					// Everything up to setTransactionSuccessful commits together; an exception
					// leaves the transaction unmarked, so endTransaction rolls the schema changes
					// and version back.
					database.beginTransaction();
					if (version < 3) {
						// Too old to migrate: drop everything and recreate the schema
						int oldVersion = database.getVersion();
						// Version 0 means a freshly created file, so nothing is logged.
						if (oldVersion != 0) {
							Log.i("webviewdatabase", "Upgrading cache database from version " + oldVersion + " to 8"
									+ ", which will destroy all old data");
						}
						// The version write is part of the transaction and only persists on
						// commit.
						database.setVersion(8);
						database.execSQL("DROP TABLE IF EXISTS cache");
						database.execSQL("DROP TABLE IF EXISTS " + instance.tableNames[0]);
						database.execSQL("DROP TABLE IF EXISTS " + instance.tableNames[1]);
						database.execSQL("DROP TABLE IF EXISTS " + instance.tableNames[2]);
						database.execSQL("DROP TABLE IF EXISTS " + instance.tableNames[3]);
						database.execSQL("DROP TABLE IF EXISTS " + instance.tableNames[5]);
						database.execSQL("DROP TABLE IF EXISTS " + instance.tableNames[6]);
						database.execSQL("DROP TABLE IF EXISTS " + instance.tableNames[7]);
						database.execSQL("DROP TABLE IF EXISTS " + instance.tableNames[8]);
						database.execSQL("DROP TABLE IF EXISTS " + instance.tableNames[9]);
						database.execSQL("DROP TABLE IF EXISTS " + instance.tableNames[10]);
						database.execSQL("DROP TABLE IF EXISTS " + instance.tableNames[11]);
						database.execSQL("DROP TABLE IF EXISTS " + instance.tableNames[12]);
						database.execSQL("DROP TABLE IF EXISTS " + instance.tableNames[13]);
						database.setVersion(8);
						if (database != null) {
							// UNIQUE (url) ON CONFLICT REPLACE makes inserting a url that already
							// exists replace the old row instead of failing.
							database.execSQL("CREATE TABLE cache (_id INTEGER PRIMARY KEY, url TEXT, filename TEXT, lastmodify TEXT, etag TEXT, expires INTEGER, expiresstring TEXT, mimetype TEXT, contentlength INTEGER, lastvisit INTEGER, cachelevel INTEGER, contentblog BLOB DEFAULT NULL, UNIQUE (url) ON CONFLICT REPLACE);");
							database.execSQL("CREATE INDEX cacheUrlIndex ON cache (url)");
						}
						// One catalog table holds several lists; the state column tells them apart
						// and is the filter for the state-based methods.
						database.execSQL("CREATE TABLE "
								+ instance.tableNames[0]
								+ " ("
								+ idColumns[0]
								+ " INTEGER PRIMARY KEY, businessId TEXT, name TEXT, packagename TEXT, classname TEXT, action TEXT, icon TEXT, citycode TEXT, donwload_url TEXT, category_id TEXT ,visiturl TEXT, businessCode TEXT, searchurl TEXT, state TEXT, type INTEGER );");
						database.execSQL("CREATE TABLE "
								+ instance.tableNames[1]
								+ " (_id INTEGER PRIMARY KEY, trainname TEXT, startsite TEXT, starttime TEXT, endsite TEXT, endtime TEXT, traintype TEXT, firstprice TEXT, secondprice TEXT, costtime TEXT  );");
						database.execSQL("CREATE TABLE " + instance.tableNames[2] + " (" + idColumns[0] + " INTEGER PRIMARY KEY, flightstr TEXT  );");
						database.execSQL("CREATE TABLE "
								+ instance.tableNames[3]
								+ " ("
								+ idColumns[0]
								+ " INTEGER PRIMARY KEY, indexId INTEGER, title TEXT, pkid INTEGER, visiable INTEGER, type INTEGER  );");
						database.execSQL("CREATE TABLE " + instance.tableNames[5] + " (_id INTEGER PRIMARY KEY, shcoolname TEXT);");
						database.execSQL("CREATE TABLE " + instance.tableNames[6] + " (_id INTEGER PRIMARY KEY, hotelname TEXT);");
						// The two deals shop tables share one layout built from the key fields.
						database.execSQL("CREATE TABLE " + instance.tableNames[7] + " (_id INTEGER PRIMARY KEY, " + instance.shopIdKey + " INTEGER, "
								+ instance.shopNameKey + " TEXT, " + instance.iconUrlKey + " TEXT, " + instance.regionNameKey + " TEXT, "
								+ instance.latitudeKey + " DOUBLE, " + instance.longitudeKey + " DOUBLE, " + instance.distanceKey + " TEXT  );");
						database.execSQL("CREATE TABLE " + instance.tableNames[8] + " (_id INTEGER PRIMARY KEY, " + instance.shopIdKey + " INTEGER, "
								+ instance.shopNameKey + " TEXT, " + instance.iconUrlKey + " TEXT, " + instance.regionNameKey + " TEXT, "
								+ instance.latitudeKey + " DOUBLE, " + instance.longitudeKey + " DOUBLE, " + instance.distanceKey + " TEXT  );");
						database.execSQL("CREATE TABLE " + instance.tableNames[9]
								+ " (_id INTEGER PRIMARY KEY, newspaper_type TEXT,newspaper_id TEXT,newspaper_url TEXT,newspaper_title TEXT,newpaper_image TEXT,newspaper_destription TEXT);");
						// area_id is the integer primary key, so on this empty table the inserted
						// areas get ids 1, 2, 3 and so on.
						database.execSQL("CREATE TABLE " + instance.tableNames[10] + " ( area_id INTEGER PRIMARY KEY, area_name TEXT, area_state INTEGER );");
						// Must follow the CREATE TABLE above, since it inserts into that table.
						populateAreas();
						database.execSQL("CREATE TABLE " + instance.tableNames[11] + " (_id INTEGER PRIMARY KEY, keyword TEXT,category INTEGER );");
						// Same columns as the catalog table, which lets the history methods reuse
						// the catalog row mapping.
						database.execSQL("CREATE TABLE "
								+ instance.tableNames[12]
								+ " (_id INTEGER PRIMARY KEY, businessId TEXT, name TEXT, packagename TEXT, classname TEXT, action TEXT, icon TEXT, citycode TEXT, donwload_url TEXT, category_id TEXT ,visiturl TEXT, businessCode TEXT, searchurl TEXT, state TEXT, type INTEGER );");
						database.execSQL("CREATE TABLE " + instance.tableNames[13] + " (_id INTEGER PRIMARY KEY, hisinfophone TEXT );");
						createUserTable();
					} else {
						// Incremental migrations
						if (version < 4) {
							// Runs only for version 3: adds the three train columns that version 3
							// lacks, with empty-string defaults for existing rows.
							database.setVersion(8);
							database.execSQL("ALTER TABLE " + instance.tableNames[1] + " add column firstprice TEXT DEFAULT '' ");
							database.execSQL("ALTER TABLE " + instance.tableNames[1] + " add column secondprice TEXT DEFAULT '' ");
							database.execSQL("ALTER TABLE " + instance.tableNames[1] + " add column costtime TEXT DEFAULT '' ");
						}
						if (version < 7) {
							// For versions 3 to 6 this drops and recreates the login table empty,
							// so the encryption step that follows finds rows only in a version 7
							// file.
							createUserTable();
						}
						if (version < 8) {
							// A version 7 file holds plain-text accounts; this rewrites them in
							// encrypted form, as the readers now expect.
							encryptStoredPasswords();
						}
						database.setVersion(8);
					}
					
					database.setTransactionSuccessful();
				} finally {
					database.endTransaction();
				}
			}

			if (database != null) {
				// read_uncommitted lets readers skip SQLite read locks in shared-cache mode, and
				// setLockingEnabled(false) drops the Java-side locking, leaving thread
				// coordination to this class's lock objects.
				database.execSQL("PRAGMA read_uncommitted = true;");
				database.setLockingEnabled(false);

				// Column indexes are resolved once so later cache inserts can bind values by
				// index.
				insertHelper = new DatabaseUtils.InsertHelper(database, "cache");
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
		}
		return instance;
	}
	
	/**
	 * Drops any existing login table first, so every saved account is lost whenever this runs.
	 */
	private static void createUserTable(){
		database.execSQL("DROP TABLE IF EXISTS " + instance.tableNames[15]);
		database.execSQL("CREATE TABLE "
				+ instance.tableNames[15]
				+ " (_id INTEGER PRIMARY KEY, username TEXT,password TEXT,user_icon TEXT,nickname TEXT, TEXT,login_time TEXT,user_type TEXT,user_remark TEXT);");
	}
	
	/**
	 * Seeds the area table with the 20 names below, each with area_state 0, then marks area_id 1
	 * with state 1.
	 */
	private static void populateAreas(){
		String[] areas = new String[]{"主城平均","渝中区","江北区","渝北区","沙坪坝","九龙坡","南岸区",
				"江津区","万州区","北碚区","长寿区",
				"巴南区","大渡口","綦江区","双桥区","涪陵区","黔江区","合川区","永川区","南川区"};

		if(database!=null){
			synchronized (areaLock) {
				for(int ii=0;ii<areas.length;ii++){
					ContentValues content = new ContentValues();
					content.put("area_name", areas[ii]);
					content.put("area_state", 0);
					// area_name is passed as the null-column hack, so SQLite gets a valid insert
					// even if no values were set.
					database.insert(instance.tableNames[10], "area_name", content);
					// Runs after every insert; once row 1 exists the repeats change nothing,
					// leaving the first listed area with state 1 and all others with 0.
					database.execSQL("update area_kqzl set area_state=1  where area_id =1");
				}
			}
		}

	}
	
	// Re-writes the stored user names and passwords in encrypted form
	private static synchronized void encryptStoredPasswords() {
		// Reads every row into memory first and closes the cursor before any update, so no cursor
		// is open while the rows are rewritten.
		List<UserLoginInfoBean> userInfo = new ArrayList<UserLoginInfoBean>();
		Cursor cursor = null;
		try {
			// Uses the static tableNames directly because this static method may run before any
			// instance state is used.
			cursor = database.rawQuery("SELECT * FROM " + tableNames[15] + " order by login_time", null);
			if (cursor.moveToFirst()) {
				do {
					UserLoginInfoBean info = new UserLoginInfoBean();
					info.setUsername(cursor.getString(cursor.getColumnIndex("username")));
					info.setPassword(cursor.getString(cursor.getColumnIndex("password")));
					info.setUser_icon(cursor.getString(cursor.getColumnIndex("user_icon")));
					info.setNickname(cursor.getString(cursor.getColumnIndex("nickname")));
					userInfo.add(info);
				} while (cursor.moveToNext());
			}
		} catch (IllegalStateException e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		if (database != null) {
			if (userInfo.size() > 0) {
				for (int i = 0; i < userInfo.size(); i++) {
					UserLoginInfoBean info = userInfo.get(i);
					try {
						// Matches the row by its current plain-text username and replaces both
						// fields with encrypted text; e.g. a row holding name u and password p
						// ends up holding the encryptions of p and u.
						String sql ="update " + tableNames[15] + " set password = ? , username = ? where username = ?";
						database.execSQL(sql, new Object[] {
								String.valueOf(Des.encrypt(info.getPassword(), Base64.key)),
								String.valueOf(Des.encrypt(info.getUsername(), Base64.key)),
								String.valueOf(info.getUsername()) });
					} catch (IllegalStateException e) {
					} catch (SQLException e) {
						// A failure for one account is logged and the loop moves on, leaving that
						// row unchanged.
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Reports whether any history row has the same name; other fields are not compared.
	 */
	private boolean existsInHistory(ResourceSchema resource) {
		boolean hasResult = false;
		if (database == null) {
		}
		Cursor c = null;
		synchronized (cacheLock) {
			try {
				// String.valueOf turns a null name into the text "null", which is then matched
				// literally.
				c = database.rawQuery("SELECT * FROM " + tableNames[12] + " where name = ?", new String[] { String.valueOf(resource.getmName()) });
				if (c.moveToFirst()) {
					hasResult = true;
				}
			} catch (IllegalStateException e) {
				hasResult = false;
			} finally {
				if (c != null) {
					c.close();
				}
			}
		}
		return hasResult;
	}

	/**
	 * Returns null only when the database is not open; otherwise a list, empty when no row has
	 * this state.
	 */
	public List<ResourceSchema> getResourcesByState(String state) {
		List<ResourceSchema> resources = null;
		Cursor c = null;
		if (database != null) {
			resources = new ArrayList<ResourceSchema>();
			synchronized (resourceLock) {
				try {
					// The state is bound as a parameter; a null state becomes the text "null" via
					// String.valueOf.
					c = database.rawQuery("SELECT * FROM " + tableNames[0] + " where state = ?", new String[] { String.valueOf(state) });
					if (c.moveToFirst()) {
						do {
							ResourceSchema resource = new ResourceSchema();
							resource.setmBusinessId(c.getString(c.getColumnIndex("businessId")));
							resource.setmName(c.getString(c.getColumnIndex("name")));
							resource.setmPackageName(c.getString(c.getColumnIndex("packagename")));
							resource.setmClassName(c.getString(c.getColumnIndex("classname")));

							resource.setmAction(c.getString(c.getColumnIndex("action")));
							resource.setmIcon(c.getString(c.getColumnIndex("icon")));
							resource.setmCityCode(c.getString(c.getColumnIndex("citycode")));
							resource.setmDownloadUrl(c.getString(c.getColumnIndex("donwload_url")));
							resource.setmCategoryId(c.getString(c.getColumnIndex("category_id")));
							resource.setVisiturl(c.getString(c.getColumnIndex("visiturl")));
							resource.setType(c.getInt(c.getColumnIndex("type")));
							// The table has no separate resname column, so it is copied from the
							// name.
							resource.setResname(resource.getmName());
							resources.add(resource);
						} while (c.moveToNext());
					}
				} catch (IllegalStateException e) {
				} finally {
					if (c != null) {
						c.close();
					}
				}
			}
		}
		return resources;
	}
	
	
	/**
	 * Reads the history table (index 12), not the catalog, and returns rows whose businessId is in
	 * the given array.
	 */
	public List<ResourceSchema> getResourcesByBusinessIds(String[] businessIds) {
		List<ResourceSchema> resources = null;
		Cursor c = null;
		if (database != null) {
			resources = new ArrayList<ResourceSchema>();
			String ids = "";
			// One placeholder per id, each bound separately; e.g. three ids give the clause
			// "?,?,?" with three arguments.
			String[] args = new String[businessIds.length];
			for (int i = 0; i < businessIds.length; i++) {
				ids += "?,";
				args[i] = String.valueOf(businessIds[i]);
			}
			// Strips the trailing comma; with an empty array ids is "" and substring(0, -1) throws
			// StringIndexOutOfBoundsException.
			ids = ids.substring(0, ids.length() - 1);
			synchronized (resourceLock) {
				try {
					c = database.rawQuery("SELECT * FROM " + tableNames[12] + " where businessId in (" + ids + ")", args);
					if (c.moveToFirst()) {
						do {
							ResourceSchema resource = new ResourceSchema();
							resource.setmBusinessId(c.getString(c.getColumnIndex("businessId")));
							resource.setmName(c.getString(c.getColumnIndex("name")));
							resource.setmPackageName(c.getString(c.getColumnIndex("packagename")));
							resource.setmClassName(c.getString(c.getColumnIndex("classname")));

							resource.setmAction(c.getString(c.getColumnIndex("action")));
							resource.setmIcon(c.getString(c.getColumnIndex("icon")));
							resource.setmCityCode(c.getString(c.getColumnIndex("citycode")));
							resource.setmDownloadUrl(c.getString(c.getColumnIndex("donwload_url")));
							resource.setmCategoryId(c.getString(c.getColumnIndex("category_id")));
							resource.setVisiturl(c.getString(c.getColumnIndex("visiturl")));
							resource.setType(c.getInt(c.getColumnIndex("type")));
							resource.setResname(resource.getmName());
							resources.add(resource);
						} while (c.moveToNext());
					}
				} catch (IllegalStateException e) {

				} finally {
					if (c != null) {
						c.close();
					}
				}
			}
		}

		return resources;
	}
	
	/**
	 * Deletes only the catalog rows of this state, leaving other lists in the same table intact.
	 */
	public void clearResources(String state) {
		if (database != null) {
			synchronized (resourceLock) {
				database.delete(tableNames[0], "state = ?", new String[] { String.valueOf(state) });
			}
		}

	}

	/**
	 * Adds a row on every call with no duplicate check; a null resource is ignored.
	 */
	public void insertResource(ResourceSchema resource, String state) {
		if (resource == null) {
			return;
		}

		if (database != null) {
			synchronized (resourceLock) {
				ContentValues content = new ContentValues();
				content.put("businessId", resource.getmBusinessId());
				content.put("name", resource.getmName());
				content.put("packagename", resource.getmPackageName());
				content.put("classname", resource.getmClassName());

				content.put("action", resource.getmAction());
				content.put("icon", resource.getmIcon());
				content.put("citycode", resource.getmCityCode());
				content.put("donwload_url", resource.getmDownloadUrl());
				content.put("category_id", resource.getmCategoryId());
				content.put("visiturl", resource.getVisiturl());
				content.put("type", resource.getType());
				content.put("state", state);
				// name is the null-column hack, letting SQLite insert even if every value is null.
				database.insert(tableNames[0], "name", content);
			}
		}
	}
	
	/**
	 * Stores one account: any existing row for the same name is deleted first, so each name keeps
	 * a single row with a fresh login_time.
	 */
	public void saveUserLogin(String unname,String password,String user_icon,String nickname,String user_type,String remark){
		if(database!=null){
			synchronized (userLock) {
				// deleteUserLogin takes userLock again, which works because Java monitors are
				// reentrant.
				deleteUserLogin(unname);

				ContentValues content = new ContentValues();
				// If encryption throws, the error is logged and the row is still inserted without
				// username and password.
				try {
					content.put("username", Des.encrypt(unname,Base64.key));
					content.put("password",Des.encrypt(password,Base64.key));
				} catch (Exception e) {
					e.printStackTrace();
				}
				content.put("user_icon", user_icon);
				content.put("nickname", nickname);
				content.put("user_type", user_type);
				// Milliseconds since the epoch as text; the login_time ordering compares text,
				// which matches numeric order while timestamps have the same number of digits.
				content.put("login_time", new Date().getTime() + "");
				content.put("user_remark", remark);

				database.insert(tableNames[15], "username", content);
			}
		}
	}



	/**
	 * All rows are inserted under one lock hold but outside a transaction, so each insert commits
	 * separately.
	 */
	public void insertResources(List<ResourceSchema> resources, String state) {
		if (resources == null) {
			return;
		}
		if (database != null) {
			synchronized (resourceLock) {
				for (ResourceSchema resource : resources) {
					ContentValues content = new ContentValues();
					
					content.put("businessId", resource.getmBusinessId());
					content.put("name", resource.getmName());
					content.put("packagename", resource.getmPackageName());
					content.put("classname", resource.getmClassName());

					content.put("action", resource.getmAction());
					content.put("icon", resource.getmIcon());
					content.put("citycode", resource.getmCityCode());
					content.put("donwload_url", resource.getmDownloadUrl());
					content.put("category_id", resource.getmCategoryId());
					content.put("visiturl", resource.getVisiturl());
					content.put("type", resource.getType());
					content.put("state", state);
					database.insert(tableNames[0], "name", content);
				}
			}
		}
	}

	/**
	 * True when at least one catalog row has both this name and this state; a query failure yields
	 * false.
	 */
	public boolean hasResource(ResourceSchema resource, String state) {
		boolean hasResult = false;
		if (database == null) {
		}
		Cursor c = null;
		synchronized (resourceLock) {
			try {
				c = database.rawQuery("SELECT * FROM " + tableNames[0] + " where name = ? and state = ?", new String[] { String.valueOf(resource.getmName()), String.valueOf(state) });
				if (c.moveToFirst()) {
					hasResult = true;
				}
			} catch (IllegalStateException e) {
				hasResult = false;
			} finally {
				if (c != null) {
					c.close();
				}
			}
		}
		return hasResult;
	}
	
	
	/**
	 * Newest first: saveHistory deletes and re-inserts a visited name, so the re-inserted row gets
	 * the largest _id and moves to the top.
	 */
	public List<ResourceSchema> getHistory() {
		List<ResourceSchema> resources = null;
		Cursor c = null;
		if (database != null) {
			resources = new ArrayList<ResourceSchema>();
			synchronized (cacheLock) {
				try {
					c = database.rawQuery("SELECT * FROM " + tableNames[12] + "   order by _id  desc", null);
					if (c.moveToFirst()) {
						do {
							ResourceSchema resource = new ResourceSchema();
							resource.setmBusinessId(c.getString(c.getColumnIndex("businessId")));
							resource.setmName(c.getString(c.getColumnIndex("name")));
							resource.setmPackageName(c.getString(c.getColumnIndex("packagename")));
							resource.setmClassName(c.getString(c.getColumnIndex("classname")));

							resource.setmAction(c.getString(c.getColumnIndex("action")));
							resource.setmIcon(c.getString(c.getColumnIndex("icon")));
							resource.setmCityCode(c.getString(c.getColumnIndex("citycode")));
							resource.setmDownloadUrl(c.getString(c.getColumnIndex("donwload_url")));
							resource.setmCategoryId(c.getString(c.getColumnIndex("category_id")));
							resource.setVisiturl(c.getString(c.getColumnIndex("visiturl")));
							resource.setType(c.getInt(c.getColumnIndex("type")));
							resource.setResname(resource.getmName());
							resources.add(resource);
						} while (c.moveToNext());
					}
				} catch (IllegalStateException e) {

				} finally {
					if (c != null) {
						c.close();
					}
				}
			}
		}
		return resources;
	}
	
	/**
	 * Substring match through LIKE; % and _ inside newText act as wildcards, and SQLite's LIKE
	 * ignores case for ASCII letters.
	 */
	public List<ResourceSchema> searchHistory(String newText) {
		List<ResourceSchema> resources = null;
		Cursor c = null;
		if (database != null) {
			resources = new ArrayList<ResourceSchema>();
			synchronized (resourceLock) {
				try {
					c = database.rawQuery("SELECT * FROM " + tableNames[12] + " where name like ?", new String[] { "%" + newText + "%" });
					if (c.moveToFirst()) {
						do {
							ResourceSchema resource = new ResourceSchema();
							resource.setmBusinessId(c.getString(c.getColumnIndex("businessId")));
							resource.setmName(c.getString(c.getColumnIndex("name")));
							resource.setmPackageName(c.getString(c.getColumnIndex("packagename")));
							resource.setmClassName(c.getString(c.getColumnIndex("classname")));

							resource.setmAction(c.getString(c.getColumnIndex("action")));
							resource.setmIcon(c.getString(c.getColumnIndex("icon")));
							resource.setmCityCode(c.getString(c.getColumnIndex("citycode")));
							resource.setmDownloadUrl(c.getString(c.getColumnIndex("donwload_url")));
							resource.setmCategoryId(c.getString(c.getColumnIndex("category_id")));
							resource.setVisiturl(c.getString(c.getColumnIndex("visiturl")));
							resource.setType(c.getInt(c.getColumnIndex("type")));
							resource.setResname(resource.getmName());
							resources.add(resource);
						} while (c.moveToNext());
					}
				} catch (IllegalStateException e) {

				} finally {
					if (c != null) {
						c.close();
					}
				}
			}
		}
		return resources;
	}

	public void saveHistory(ResourceSchema resource) {
		if (resource == null) {
			return;
		}
		if (database != null) {
			synchronized (cacheLock) {
				// Remove an older entry of the same name so the new one moves to the top
				if (existsInHistory(resource)) {
					String name = resource.getmName();
					if (database != null) {
						// existsInHistory and this block take cacheLock again while it is held,
						// which Java's reentrant monitors allow.
						synchronized (cacheLock) {
							database.delete(tableNames[12], "(name = ?)", new String[] { name });
						}
					}
				}

				ContentValues content = new ContentValues();
				content.put("businessId", resource.getmBusinessId());
				content.put("name", resource.getmName());
				content.put("packagename", resource.getmPackageName());
				content.put("classname", resource.getmClassName());

				content.put("action", resource.getmAction());
				content.put("icon", resource.getmIcon());
				content.put("citycode", resource.getmCityCode());
				content.put("donwload_url", resource.getmDownloadUrl());
				content.put("category_id", resource.getmCategoryId());
				content.put("visiturl", resource.getVisiturl());
				content.put("type", resource.getType());
				// The state column is not set, so history rows keep it null.
				database.insert(tableNames[12], "name", content);
			}
		}
	}


	public void clearHistory() {
		if (database != null) {
			synchronized (cacheLock) {
				// The where clause 1=1 matches every row, emptying the history.
				database.delete(tableNames[12], " 1=1 ", null);
			}
		}
	}
	
	/**
	 * Removes rows with this name from every state list of the catalog.
	 */
	public void deleteResourceByName(String name) {
		if (database != null) {
			synchronized (resourceLock) {
				database.delete(tableNames[0], "(name = ?)", new String[] { name });
			}
		}

	}
	
	/**
	 * Returns up to four accounts, most recent login first ("limit 0,4" is offset 0, count 4); any
	 * failure, including a decryption error, returns null rather than a partial list.
	 */
	public List<UserLoginInfoBean> getUserLogins() {
		List<UserLoginInfoBean> userInfo = null;
		Cursor c = null;
		synchronized (userLock) {
		try {

			c = database.rawQuery("SELECT * FROM " + tableNames[15] + " order by login_time desc  limit 0,4 ", null);
				userInfo = new ArrayList<UserLoginInfoBean>();
				if (c.moveToFirst()) {
					do {
						UserLoginInfoBean info = new UserLoginInfoBean();
						info.setUsername(Des.decrypt(c.getString(c.getColumnIndex("username")),Base64.key));
						// Empty or null passwords are returned as they are, because
						// clearUserPassword stores '' and that text is not encrypted.
						if (c.getString(c.getColumnIndex("password")) != null && !"".equals(c.getString(c.getColumnIndex("password")))) {
							info.setPassword(Des.decrypt(c.getString(c.getColumnIndex("password")),Base64.key));
						} else {
							info.setPassword(c.getString(c.getColumnIndex("password")));
						}
						info.setUser_icon(c.getString(c.getColumnIndex("user_icon")));
						info.setNickname(c.getString(c.getColumnIndex("nickname")));
						userInfo.add(info);
					} while (c.moveToNext());
				}
			} catch (IllegalStateException e) {
				userInfo = null;
			} catch (Exception e) {
				Log.e("webviewdatabase", "getUsernamePassword", e);
				userInfo = null;
			} finally {
				if (c != null) {
					c.close();
				}
			}
		}	
		return userInfo;
	}
	
	
	/**
	 * Matches on the encrypted form of the name, so the row is found only if Des.encrypt yields
	 * the same text as when the account was saved.
	 */
	public void deleteUserLogin(String username){
		synchronized (userLock) {
			try {
				database.execSQL("delete from " + tableNames[15] + "  where username ='" + Des.encrypt(username,Base64.key) + "'");
			} catch (SQLException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Blanks the password but keeps the row, so getUserLogins still lists the account, with an
	 * empty password.
	 */
	public void clearUserPassword(String username) {
		if (database != null) {
			synchronized (userLock) {
				try {
					database.execSQL("update " + tableNames[15] + " set password=''  where username ='" + Des.encrypt(username,Base64.key) + "'");
				} catch (IllegalStateException e) {
					
				} catch (Exception e) {
					
				}
			}
		}
	}
}
