/*
 * Keeps a local SQLite file holding a "cache" table and a "count_tab" table of usage events,
 * reached through one lazily built instance. getInstance opens or recreates the file, builds both
 * tables when the stored schema version is not 1, and prepares an insert helper for the cache
 * table. Events are written with addCount, read back by type as bracketed, comma-joined strings
 * through getCountStringByType or getCountStringByLM, and deleted by type with removeCount.
 * Further helpers clear, list, measure, test and trim the cache table. The database handle and
 * column indexes are static, so every caller shares them.
 */
package com.cmcc.wificity.plus.core.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;
import android.provider.BaseColumns;
import android.util.Log;

import com.cmcc.wificity.plus.core.utils.DateTimeUtils;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CountDatabase {

    /**
     * Singleton instance, created on the first getInstance call and returned from then on.
     */
    private static CountDatabase mInstance = null;
    /**
     * Shared handle, null until getInstance opens the file; every method here returns early or
     * does nothing while it is null.
     */
    private static SQLiteDatabase mCacheDatabase = null;
    /**
     * Compared with the version stored in the file by getInstance; any other stored value makes
     * getInstance rewrite it to this number.
     */
    private static final int CACHE_DATABASE_VERSION = 1;
	public static final String CACHE_DATABASE_FILE = "wicityCountCQCache.db";

    // trackCount columns
    private static final String ID_COL = BaseColumns._ID;
    private static final String COUNT_AREACODE = "count_areacode";//地区
    private static final String COUNT_INTOTIME = "count_intotime";//事件发生时间    用于存储，上次统计数据的时间
    private static final String COUNT_USERID = "count_userid";//用户ID
    private static final String COUNT_USERPHONE = "count_userphone";//用户手机号
    private static final String COUNT_APPID = "count_appid";// APPID
    private static final String COUNT_APPNAME = "count_appname";//所访问应用
    private static final String COUNT_TYPE = "count_type";//类型  AD代表广告数据      APP代表App数据
    private static final String COUNT_ADINDEX = "count_adindex";// 广告id
    private static final String COUNT_DES = "count_des";
    private static final String COUNT_DATA = "count_data";
    private static final String COUNT_REMARK = "count_remark";// 备注
    
    
    /**
     * Reads only the id column, which is all hasCache needs to learn whether a row exists.
     */
    private static final String[] ID_PROJECTION = new String[] {
            ID_COL
    };
    /**
     * Only entry is the event table, always reached through index TABLE_COUNT_ID.
     */
    public static final String[] mTableNames = new String[]{
		"count_tab"
	};
    
    // trackCount index
    private static final int TABLE_COUNT_ID = 0;

    // track cache columns
    private static final String CACHE_URL_COL = "url";
    private static final String CACHE_FILE_NAME_COL = "filename";
    private static final String CACHE_LAST_MODIFY_COL = "lastmodify";
    private static final String CACHE_ETAG_COL = "etag";
    private static final String CACHE_EXPIRES_COL = "expires";
    private static final String CACHE_EXPIRES_STRING_COL = "expiresstring";
    private static final String CACHE_MIMETYPE_COL = "mimetype";
    private static final String CACHE_CONTENTLENGTH_COL = "contentlength";
    private static final String CACHE_LAST_VISIT_COL = "lastvisit";
    private static final String CACHE_CACHE_LEVEL_COL = "cachelevel";
    private static final String CACHE_CONTENTBLOG_COL = "contentblog";

    // cache index
    private static int mCacheUrlColIndex;
    private static int mCacheFileNameColIndex;
    private static int mCacheLastModifyColIndex;
    private static int mCacheETagColIndex;
    private static int mCacheExpiresColIndex;
    private static int mCacheExpiresStringColIndex;
    private static int mCacheMimeTypeColIndex;
    private static int mCacheContentLengthColIndex;
    private static int mCacheLastVisitColIndex;
    private static int mCacheLevelColIndex;
    private static int mCacheContentBlogColIndex;

    protected static final String LOGTAG = "webviewdatabase";

    private static DatabaseUtils.InsertHelper mCacheInserter;
    private static int mCacheTransactionRefcount;
    /**
     * Serializes reads, inserts and deletes on count_tab; this matters because Java-side locking
     * on the handle is turned off in getInstance, and since only one instance exists this
     * per-instance lock covers all callers.
     */
    private final Object mCountLock = new Object();
    private static final int CACHE_LEVEL_LOW = 1;
    private static final int CACHE_LEVEL_NORMAL = 2;
    private static final int CACHE_LEVEL_HIGHT = 3;

    private CountDatabase() {

    }

    /**
     * Expects neither table to exist, because the plain CREATE TABLE statements throw otherwise;
     * getInstance calls it inside its transaction right after upgradeCacheDatabase has dropped
     * count_tab. The UNIQUE url clause with ON CONFLICT REPLACE means inserting a url already
     * present replaces the old row rather than failing.
     */
    private static void bootstrapCacheDatabase() {
        mCacheDatabase.setVersion(CACHE_DATABASE_VERSION);

        // Create the cache table.
        if (mCacheDatabase != null) {
            mCacheDatabase.execSQL("CREATE TABLE cache ("
                    + ID_COL + " INTEGER PRIMARY KEY, "
                    + CACHE_URL_COL + " TEXT, "
                    + CACHE_FILE_NAME_COL + " TEXT, "
                    + CACHE_LAST_MODIFY_COL + " TEXT, "
                    + CACHE_ETAG_COL + " TEXT, "
                    + CACHE_EXPIRES_COL + " INTEGER, "
                    + CACHE_EXPIRES_STRING_COL + " TEXT, "
                    + CACHE_MIMETYPE_COL + " TEXT, "
                    + CACHE_CONTENTLENGTH_COL + " INTEGER, "
                    + CACHE_LAST_VISIT_COL + " INTEGER, "
                    + CACHE_CACHE_LEVEL_COL + " INTEGER, "
                    + CACHE_CONTENTBLOG_COL + " BLOB DEFAULT NULL, "
                    + "UNIQUE (" + CACHE_URL_COL + ") ON CONFLICT REPLACE"
                    + ");");

            // Create a normal index
            mCacheDatabase.execSQL("CREATE INDEX cacheUrlIndex ON cache ("
                    + CACHE_URL_COL + ")");

        }
        // Create the track count tab.
        mCacheDatabase.execSQL("CREATE TABLE " + mTableNames[TABLE_COUNT_ID] + " ("
                + ID_COL + " INTEGER PRIMARY KEY, "
                + COUNT_AREACODE + " TEXT,"
                + COUNT_INTOTIME + " TEXT,"
                + COUNT_USERID + " TEXT,"
                + COUNT_USERPHONE + " TEXT,"
                + COUNT_APPID + " TEXT,"
                + COUNT_APPNAME + " TEXT,"
                + COUNT_TYPE + " TEXT, "
                + COUNT_ADINDEX + " TEXT, "
                + COUNT_DES + " TEXT, "
                + COUNT_DATA + " TEXT, "
                + COUNT_REMARK + " TEXT "
                + " " +
                ");"
        );

    }

    /**
     * The DROP removes any existing count_tab and all its rows before the CREATE statements run,
     * so stored events are lost.
     */
    private static void createCountTab() {
        // drop the table first
        mCacheDatabase.execSQL("DROP TABLE IF EXISTS " + mTableNames[TABLE_COUNT_ID]);
        mCacheDatabase.execSQL("CREATE TABLE " + mTableNames[TABLE_COUNT_ID] + " ("
                + ID_COL + " INTEGER PRIMARY KEY, "
                + COUNT_AREACODE + " TEXT,"
                + COUNT_INTOTIME + " TEXT,"
                + COUNT_USERID + " TEXT,"
                + COUNT_USERPHONE + " TEXT,"
                + COUNT_APPID + " TEXT,"
                + COUNT_APPNAME + " TEXT,"
                + COUNT_TYPE + " TEXT"
                + ");"
        );
        
        mCacheDatabase.execSQL("CREATE TABLE " + mTableNames[TABLE_COUNT_ID] + " ("
                + ID_COL + " INTEGER PRIMARY KEY, "
                + COUNT_AREACODE + " TEXT,"
                + COUNT_INTOTIME + " TEXT,"
                + COUNT_USERID + " TEXT,"
                + COUNT_USERPHONE + " TEXT,"
                + COUNT_APPID + " TEXT,"
                + COUNT_APPNAME + " TEXT,"
                + COUNT_TYPE + " TEXT, "
                + COUNT_ADINDEX + " TEXT, "
                + COUNT_DES + " TEXT, "
                + COUNT_DATA + " TEXT, "
                + COUNT_REMARK + " TEXT "
                + " " +
                ");"
        );
    }

    /**
     * Synchronized so the first-time setup runs once even under concurrent calls; the context is
     * only used on that first call, and later calls return the cached instance.
     */
    synchronized public static CountDatabase getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CountDatabase();
            try {
                mCacheDatabase = context.openOrCreateDatabase(CACHE_DATABASE_FILE,
                        0, null);
            } catch (SQLiteException e) {
                // Retries once on a fresh file after deleting the unreadable one; if the delete
                // fails, the handle stays null and the instance is still returned, so its methods
                // quietly do nothing.
                if (context.deleteDatabase(CACHE_DATABASE_FILE)) {
                    mCacheDatabase = context.openOrCreateDatabase(CACHE_DATABASE_FILE,
                            0, null);
                }
            }
            // Example: a brand-new file reports version 0, so count_tab is dropped if present,
            // both tables are created, the version becomes 1 and the transaction commits.
            if (mCacheDatabase != null && mCacheDatabase.getVersion() != CACHE_DATABASE_VERSION) {
                try {
                    int version;
                    version = mCacheDatabase.getVersion();
                    mCacheDatabase.beginTransaction();
                    // A stored version above 0 but not 1 keeps its tables and data; only the
                    // version stamp is rewritten.
                    if (version <= 0) {
                        // The database is newly created.
                        upgradeCacheDatabase();
                        bootstrapCacheDatabase();
                    }
                    mCacheDatabase.setVersion(CACHE_DATABASE_VERSION);
                    mCacheDatabase.setTransactionSuccessful();

                } finally {
                    // Running in finally means that if a CREATE threw before
                    // setTransactionSuccessful, the schema changes and version stamp are rolled
                    // back.
                    mCacheDatabase.endTransaction();
                }
            }

            if (mCacheDatabase != null) {
                // Readers may see uncommitted writes and the handle no longer locks itself, so
                // count_tab access depends on mCountLock.
                mCacheDatabase.execSQL("PRAGMA read_uncommitted = true;");
                mCacheDatabase.setLockingEnabled(false);

                // The helper resolves column positions from the cache table, so that table must
                // already exist here.
                mCacheInserter = new DatabaseUtils.InsertHelper(mCacheDatabase,
                        "cache");

                // initialize the column index for the cache database
                mCacheUrlColIndex = mCacheInserter.getColumnIndex(CACHE_URL_COL);
                mCacheFileNameColIndex = mCacheInserter.getColumnIndex(CACHE_FILE_NAME_COL);
                mCacheLastModifyColIndex = mCacheInserter.getColumnIndex(CACHE_LAST_MODIFY_COL);
                mCacheETagColIndex = mCacheInserter.getColumnIndex(CACHE_ETAG_COL);
                mCacheExpiresColIndex = mCacheInserter.getColumnIndex(CACHE_EXPIRES_COL);
                mCacheExpiresStringColIndex = mCacheInserter.getColumnIndex(CACHE_EXPIRES_STRING_COL);
                mCacheMimeTypeColIndex = mCacheInserter.getColumnIndex(CACHE_MIMETYPE_COL);
                mCacheContentLengthColIndex = mCacheInserter.getColumnIndex(CACHE_CONTENTLENGTH_COL);
                mCacheLastVisitColIndex = mCacheInserter.getColumnIndex(CACHE_LAST_VISIT_COL);
                mCacheLevelColIndex = mCacheInserter.getColumnIndex(CACHE_CACHE_LEVEL_COL);
                mCacheContentBlogColIndex = mCacheInserter.getColumnIndex(CACHE_CONTENTBLOG_COL);
            }
        }
        return mInstance;
    }

    /**
     * Returns an empty string when the package lookup fails, and whatever versionName holds,
     * possibly null, otherwise.
     */
    private String getVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    /**
     * Drops only count_tab; the cache table and its rows are kept. The log line appears only when
     * an existing file had a nonzero version.
     */
    private static void upgradeCacheDatabase() {
        int version = mCacheDatabase.getVersion();
        if (version != 0) {
            Log.i(LOGTAG, "Upgrading cache database from version "
                    + version + " to "
                    + CACHE_DATABASE_VERSION
                    + ", which will destroy all old data");

        }
        mCacheDatabase.setVersion(CACHE_DATABASE_VERSION);
        mCacheDatabase.execSQL("DROP TABLE IF EXISTS " + mTableNames[TABLE_COUNT_ID]);

    }

    /**
     * Short form: area, user, phone and app id are stored as empty strings, while ad index,
     * description, data and remark are left NULL. The time is stamped now using DateTimeUtils
     * format 4, and a failed insert is not reported to the caller.
     */
    public void addCount(String appName, String type) {
        if (mCacheDatabase != null) {
            synchronized (mCountLock) {
                ContentValues c = new ContentValues();
                c.put(COUNT_AREACODE, "");
                c.put(COUNT_USERID, "");
                c.put(COUNT_USERPHONE, "");
                c.put(COUNT_APPID, "");
                c.put(COUNT_INTOTIME, DateTimeUtils.Datetime2String(new Date(), 4));
                c.put(COUNT_APPNAME, appName);
                c.put(COUNT_TYPE, type);
                mCacheDatabase.insert(mTableNames[TABLE_COUNT_ID], COUNT_INTOTIME, c);
            }
        }
    }

    /**
     * Full form stores every argument as given, so a null argument becomes SQL NULL in its column.
     */
    public void addCount(String areaCode,String userID, String userPhone, String appID, String appName, String type, String strAdIndex,
                         String strDes, String strData, String strRemark) {
        if (mCacheDatabase != null) {
            synchronized (mCountLock) {
                ContentValues c = new ContentValues();
                c.put(COUNT_AREACODE, areaCode);
                c.put(COUNT_INTOTIME, DateTimeUtils.Datetime2String(new Date(), 4));
                c.put(COUNT_USERID, userID);
                c.put(COUNT_USERPHONE, userPhone);
                c.put(COUNT_APPID, appID);
                c.put(COUNT_APPNAME, appName);
                c.put(COUNT_TYPE, type);
                c.put(COUNT_ADINDEX, strAdIndex);
                c.put(COUNT_DES, strDes);
                c.put(COUNT_DATA, strData);
                c.put(COUNT_REMARK, strRemark);

                mCacheDatabase.insert(mTableNames[TABLE_COUNT_ID], COUNT_INTOTIME, c);
            }
        }
    }


    /**
     * Deletes every cache row and leaves count_tab untouched.
     */
    void clearCache() {
        if(mCacheDatabase != null)
        	mCacheDatabase.delete("cache", null, null);
    }

    /**
     * Returns null, never an empty list, when the database is missing, the table is empty or the
     * cursor throws IllegalStateException.
     */
    List<String> getAllCacheFileNames() {
        if (mCacheDatabase == null) return null;
        Cursor c = null;
        List<String> ret = null;
        try {
            c = mCacheDatabase.rawQuery("SELECT filename FROM cache",
                    null);
            if (c != null && c.moveToFirst()) {
                ret = new ArrayList<String>(c.getCount());
                do {
                    ret.add(c.getString(0));
                } while (c.moveToNext());
            }
        } catch (IllegalStateException e) {

        } finally {
            if (c != null) c.close();
        }
        return ret;
    }

    /**
     * Measures the whole database file, so count_tab rows and unused pages are included along with
     * the cache table.
     */
    long getCacheTotalSize() {
        if (mCacheDatabase == null) {
            return 0;
        }
        File f = new File(mCacheDatabase.getPath());
        return f.length();
    }

    /**
     * Joins the bracketed lists stored in the app name column of every row with the given type.
     * Example: rows "[{a}]" and "[{b},{c}]" yield "[{a},{b},{c}]".
     */
    public String getCountStringByLM(String type, Context context) {
        if (mCacheDatabase == null) return null;
        String lastModify = null;
        context.getSystemService(Context.TELEPHONY_SERVICE);
        
        synchronized (mCountLock) {
            Cursor c = null;
            try {
                c = mCacheDatabase.rawQuery("SELECT * FROM " + mTableNames[TABLE_COUNT_ID]
                        + "   where " + COUNT_TYPE + " = ?"
                        , new String[] { String.valueOf(type) });
                if(c.moveToFirst())
                { 
                    StringBuilder sb = new StringBuilder("[");
                    //遍历所有数据, 并将数据装入String中
                    do {
                        String appName = c.getString(c.getColumnIndex(COUNT_APPNAME));
                        // Rows whose app name is null or not wrapped in square brackets are
                        // skipped.
                        if(appName != null && appName.startsWith("[") && appName.endsWith("]")) {
                            String data = appName.substring(1, appName.length() - 1);
                            sb.append(data + ",");
                        }
                    } while (c.moveToNext());
                    // If no row contributed, the builder is just "[", lastIndexOf returns -1 while
                    // length-1 is 0, and null is returned.
                    if(sb.lastIndexOf(",") == sb.length() - 1) {
                        lastModify = sb.toString().substring(0, sb.length() - 1) + "]";
                    }
                }
            } catch (IllegalStateException e) {
                Log.e(LOGTAG, "getUsernamePassword", e);
            } finally {
                if (c != null) c.close();
            }

        }
        return lastModify;
    }

    /**
     * Builds a JSON-style array with one quoted, "~"-separated record per row of the given type.
     * Example for APP with area a, time t, device d, user u and phone p, app id 7:
     * ["a~t~d~u~p~~~7~~"]. A null column prints as the text null.
     */
    public String getCountStringByType(String type, Context context) {
        if (mCacheDatabase == null) return null;
        String lastModify = null;
        
        synchronized (mCountLock) {
            Cursor c = null;
            try {
                c = mCacheDatabase.rawQuery("SELECT * FROM " + mTableNames[TABLE_COUNT_ID]
                        + "   where " + COUNT_TYPE + " = ?", new String[] { String.valueOf(type) });
                if(c.moveToFirst()) { 
                    StringBuilder sb = new StringBuilder("[");
                    //遍历所有数据, 并将数据装入String中
                    do {
                        sb.append("\"");
                        sb.append(c.getString(c.getColumnIndex(COUNT_AREACODE)) + "~");
                        sb.append(c.getString(c.getColumnIndex(COUNT_INTOTIME)) + "~");
                        // Uses the id of the device running this call, read at query time rather
                        // than stored with the row.
                        sb.append(PhoneUtils.getDeviceId(context) + "~");
                        sb.append(c.getString(c.getColumnIndex(COUNT_USERID)) + "~");
                        sb.append(c.getString(c.getColumnIndex(COUNT_USERPHONE)) + "~");
                        // Two fields are always written empty in every record.
                        sb.append("~");
                        sb.append("~");
                        sb.append(c.getString(c.getColumnIndex(COUNT_APPID)) + "~");
                        // Only AD records carry the app name field, so they have one more field
                        // than APP records.
                        if("AD".equals(type)) {
	                        sb.append(c.getString(c.getColumnIndex(COUNT_APPNAME)) + "~");
                        }
                        sb.append("~");
                        
                        // For any type other than APP or AD, no closing quote or comma is
                        // appended, so every record ends in "~" and the method returns null.
                        if("APP".equals(type)) {
                        	// App统计的数据项目小
                        	sb.append("\",");
                        } else if("AD".equals(type)) {
                        	sb.append(c.getString(c.getColumnIndex(COUNT_ADINDEX)) + "\",");//adIndex
                        }
                    } while (c.moveToNext());
                    // The trailing comma of the last record is swapped for the closing bracket.
                    if(sb.lastIndexOf(",") == sb.length() - 1) {
                        lastModify = sb.toString().substring(0, sb.length() - 1) + "]";
                    }
                }
            } catch (IllegalStateException e) {
            } finally {
                if (c != null) c.close();
            }

        }
        return lastModify;
    }

    

    /**
     * True when the cache table has at least one row; false if the database is missing or the
     * query throws IllegalStateException.
     */
    boolean hasCache() {
        boolean ret = false;
        Cursor c = null;
        if (mCacheDatabase != null) {
            try {
                c = mCacheDatabase.query("cache", ID_PROJECTION,
                        null, null, null, null, null);
                ret = c.moveToFirst();
            } catch (IllegalStateException e) {

            } finally {
                if (c != null)
                    c.close();
            }
        }
        return ret;
    }

    /**
     * Deletes every count_tab row with the given type; the type is bound as a parameter rather
     * than spliced into the SQL.
     */
    public void removeCount(String type) {
        if (mCacheDatabase == null) return;
    	synchronized (mCountLock) {
    		mCacheDatabase.execSQL("delete from "+mTableNames[TABLE_COUNT_ID]+"  where " 
            		 	+ COUNT_TYPE +" = ?", new Object[] { String.valueOf(type) });
        	}
    	
    }

 

    /**
     * Deletes the least recently visited cache rows until their content lengths add up to at least
     * amount. Example: amount 250 and rows of length 100, 0, 200 and 50 in visit order delete the
     * first and third rows (250-100-200 = -50 stops the loop), while the zero-length row is
     * skipped.
     */
    void trimCache(long amount) {
        if (mCacheDatabase == null) return;
        // delete rows in batches till amount is reached
        Cursor c = null;
        SQLiteStatement statement = null;
        try {
            c = mCacheDatabase.rawQuery("SELECT contentlength,"
                    + " _id FROM cache ORDER BY lastvisit ASC", null);
            if (c.moveToFirst()) {
                // One DELETE with 100 id placeholders is compiled once and reused for every batch.
                StringBuilder sb = new StringBuilder(1620);
                sb.append("DELETE FROM cache WHERE _id IN (?");
                for (int i=1; i < 100; i++) sb.append(", ?");
                sb.append(")");
                statement = mCacheDatabase.compileStatement(sb.toString());
                int numRows = 1;
                do {
                    long length = c.getLong(0);
                    // Rows of length zero free nothing, so they are neither counted toward amount
                    // nor deleted.
                    if (length != 0) {
                        amount -= length;
                        statement.bindLong(numRows++,
                                c.getInt(1));
                        // all 100 placeholders are bound
                        if (numRows > 100) {
                            // The full batch is executed, then all bindings are cleared and the
                            // slot counter reset, so the next batch starts again at slot 1.
                            statement.execute();
                            statement.clearBindings();
                            numRows = 1;
                        }
                    }
                } while (c.moveToNext() && amount > 0);
                // Runs the final partial batch; any placeholders left unbound are NULL in SQLite,
                // and an IN test against NULL matches no id.
                if (numRows > 1) {
                    statement.execute();
                }
            }
        } catch (IllegalStateException e) {

        } finally {
            if (c != null) c.close();
            if (statement != null) statement.close();
        }
    }
}
