/*
 * Keeps one SQLite file that holds usage-count records in count_tab and a table of cached
 * resources keyed by URL. getInstance must be called first. It opens or recreates the file and
 * builds both tables when the stored schema version is below 1. It also fills the static database
 * handle, insert helper and column positions that the other methods read. Callers add count rows
 * with addCount, read them back per type as one bracketed text list with getCountStringByType or
 * getCountStringByLM, and delete a type with removeCount, all under the mCountLock monitor; the
 * remaining methods query, trim or clear the cache table.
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
import android.telephony.TelephonyManager;
import android.util.Log;

import com.cmcc.wificity.plus.core.utils.DateTimeUtils;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CountDatabase {

    /**
     * Created once by getInstance and returned on every later call; the private constructor keeps
     * other code from making a second one.
     */
    private static CountDatabase mInstance = null;

    /**
     * Static handle shared by all methods; it stays null when the file failed to open and could
     * not be deleted, and the methods that check it for null then do nothing.
     */
    private static SQLiteDatabase mCacheDatabase = null;

    /**
     * Column list for hasCache, which only needs to know whether any row exists.
     */
    private static final String[] ID_PROJECTION = new String[] { "_id" };

    protected static final String LOGTAG = "webviewdatabase";

    private static final int CACHE_LEVEL_LOW = 1;

    private static final int CACHE_LEVEL_NORMAL = 2;

    private static final int CACHE_LEVEL_HIGHT = 3;

    public static final String CACHE_DATABASE_FILE = "wicityCountCQCache.db";

    private static final String ID_COL = "_id";

    private static final int TABLE_COUNT_ID = 0;
    /**
     * Table names indexed by TABLE_COUNT_ID; entry 0 is the count table that every count method
     * reads and writes.
     */
    public final static String[] mTableNames = new String[] { "count_tab" };

    /**
     * Column names of count_tab; bootstrapCacheDatabase creates all eleven as TEXT next to the _id
     * key.
     */
    private static final String COUNT_AREACODE = "count_areacode";
    private static final String COUNT_INTOTIME = "count_intotime";
    private static final String COUNT_USERID = "count_userid";
    private static final String COUNT_USERPHONE = "count_userphone";
    private static final String COUNT_APPID = "count_appid";
    private static final String COUNT_APPNAME = "count_appname";
    private static final String COUNT_TYPE = "count_type";
    private static final String COUNT_ADINDEX = "count_adindex";
    private static final String COUNT_DES = "count_des";
    private static final String COUNT_DATA = "count_data";
    private static final String COUNT_REMARK = "count_remark";

    /**
     * Schema version written into the file; getInstance builds the tables only when the stored
     * version is lower, so a file already at this version keeps its rows.
     */
    private static final int CACHE_DATABASE_VERSION = 1;

    /**
     * Columns of the cache table; the url column is unique, and a repeated url replaces the old
     * row.
     */
    private static final String CACHE_URL_COL = "url";

    private static final String CACHE_FILE_NAME_COL = "filename";

    private static final String CACHE_LAST_MODIFY_COL = "lastmodify";

    private static final String CACHE_ETAG_COL = "etag";

    private static final String CACHE_EXPIRES_COL = "expires";

    private static final String CACHE_EXPIRES_STRING_COL = "expiresstring";

    private static final String CACHE_MIMETYPE_COL = "mimetype";

    private static final String CACHE_CONTENTLENGTH_COL = "contentlength";

    private static final String CACHE_LAST_VISIT_COL = "lastvisit";

    private static final String CACHE_LEVEL_COL = "cachelevel";

    private static final String CACHE_CONTENTBLOG_COL = "contentblog";
    /**
     * Instance monitor for count_tab access; getInstance hands out a single object, so all callers
     * share this one lock.
     */
    private final Object mCountLock = new Object();
    private static int mCacheTransactionRefcount;
    private static DatabaseUtils.InsertHelper mCacheInserter;

    /**
     * Column positions inside the cache-table InsertHelper, resolved once in getInstance after
     * that table exists.
     */
    private static int mCacheFileNameColIndex;

    private static int mCacheUrlColIndex;

    private static int mCacheLastModifyColIndex;

    private static int mCacheETagColIndex;

    private static int mCacheExpiresColIndex;

    private static int mCacheExpiresStringColIndex;

    private static int mCacheMimeTypeColIndex;

    private static int mCacheContentLengthColIndex;

    private static int mCacheLastVisitColIndex;

    private static int mCacheContentBlogColIndex;

    private static int mCacheLevelColIndex;

    private CountDatabase() {
    }

    /**
     * 获取实例，首次调用时打开或创建统计数据库
     *
     * @param context
     */
    public static synchronized CountDatabase getInstance(Context context) {
        // Runs only on the first call; the method is synchronized, so two threads cannot both
        // create the instance and open the file.
        if (mInstance == null) {

            mInstance = new CountDatabase();

            try {
                // Mode 0 opens a private file; a file that cannot be opened throws
                // SQLiteException.
                mCacheDatabase = context.openOrCreateDatabase(
                        CACHE_DATABASE_FILE, 0, null);
            } catch (SQLiteException e) {

                // A file that fails to open is deleted and created again, which discards every
                // stored count and cache row.
                if (context.deleteDatabase(CACHE_DATABASE_FILE)) {
                    mCacheDatabase = context.openOrCreateDatabase(
                            CACHE_DATABASE_FILE, 0, null);
                }
            }

            // A new file reports version 0, so this block runs on first use; the table creation
            // and the version write share one transaction, so an exception rolls back both.
            if ((mCacheDatabase != null)
                    && (mCacheDatabase.getVersion() != CACHE_DATABASE_VERSION)) {
                try {
                    int version = mCacheDatabase.getVersion();
                    mCacheDatabase.beginTransaction();
                    // Only a lower version triggers the rebuild; a higher stored version is just
                    // overwritten with 1 and no table is created.
                    if (version < CACHE_DATABASE_VERSION) {
                        // The old count table is dropped first, so the CREATE TABLE in
                        // bootstrapCacheDatabase does not collide with it.
                        upgradeCacheDatabase();
                        bootstrapCacheDatabase();
                    }
                    mCacheDatabase.setVersion(CACHE_DATABASE_VERSION);
                    mCacheDatabase.setTransactionSuccessful();
                } finally {
                    mCacheDatabase.endTransaction();
                }
            }
            if (mCacheDatabase != null) {
                // Applied on every open: read_uncommitted lets reads skip waiting on other
                // connections' uncommitted writes when the cache is shared, and locking is turned
                // off for this handle.
                mCacheDatabase.execSQL("PRAGMA read_uncommitted = true;");
                mCacheDatabase.setLockingEnabled(false);

                // The InsertHelper is bound to the cache table, so that table must already exist;
                // the version block above creates it on a new file.
                mCacheInserter = new DatabaseUtils.InsertHelper(mCacheDatabase, "cache");

                mCacheUrlColIndex = mCacheInserter.getColumnIndex(CACHE_URL_COL);

                mCacheFileNameColIndex = mCacheInserter.getColumnIndex(CACHE_FILE_NAME_COL);
                mCacheLastModifyColIndex = mCacheInserter.getColumnIndex(CACHE_LAST_MODIFY_COL);

                mCacheETagColIndex = mCacheInserter.getColumnIndex(CACHE_ETAG_COL);
                mCacheExpiresColIndex = mCacheInserter.getColumnIndex(CACHE_EXPIRES_COL);
                mCacheExpiresStringColIndex = mCacheInserter.getColumnIndex(CACHE_EXPIRES_STRING_COL);
                mCacheMimeTypeColIndex = mCacheInserter.getColumnIndex(CACHE_MIMETYPE_COL);
                mCacheContentLengthColIndex = mCacheInserter.getColumnIndex(CACHE_CONTENTLENGTH_COL);
                mCacheLastVisitColIndex = mCacheInserter.getColumnIndex(CACHE_LAST_VISIT_COL);
                mCacheLevelColIndex = mCacheInserter.getColumnIndex(CACHE_LEVEL_COL);
                mCacheContentBlogColIndex = mCacheInserter.getColumnIndex(CACHE_CONTENTBLOG_COL);

            }

        }
        return mInstance;
    }

    /**
     * 初始化数据库
     */

    private static void bootstrapCacheDatabase() {
        mCacheDatabase.setVersion(CACHE_DATABASE_VERSION);
        if (mCacheDatabase != null) {
            // UNIQUE(url) ON CONFLICT REPLACE makes an insert with an existing url delete the old
            // row and keep the new one, so each url appears at most once.
            mCacheDatabase.execSQL("CREATE TABLE cache (" + ID_COL + " INTEGER PRIMARY KEY, " + CACHE_URL_COL + " TEXT, " + CACHE_FILE_NAME_COL + " TEXT, " + CACHE_LAST_MODIFY_COL + " TEXT, " + CACHE_ETAG_COL + " TEXT, " + CACHE_EXPIRES_COL + " INTEGER, " + CACHE_EXPIRES_STRING_COL + " TEXT, " + CACHE_MIMETYPE_COL + " TEXT, " + CACHE_CONTENTLENGTH_COL + " INTEGER, " + CACHE_LAST_VISIT_COL + " INTEGER, " + CACHE_LEVEL_COL + " INTEGER, " + CACHE_CONTENTBLOG_COL + " BLOB DEFAULT NULL, UNIQUE (" + CACHE_URL_COL + ") ON CONFLICT REPLACE);");

            mCacheDatabase.execSQL("CREATE INDEX cacheUrlIndex ON cache (" + CACHE_URL_COL + ")");
        }

        // The count table has no constraint beyond the _id key, so identical events are stored as
        // separate rows.
        mCacheDatabase.execSQL("CREATE TABLE " + mTableNames[TABLE_COUNT_ID]
                + " (" + ID_COL + " INTEGER PRIMARY KEY, "+COUNT_AREACODE+" TEXT,"+
                COUNT_INTOTIME+" TEXT,"+
                COUNT_USERID+" TEXT,"+
                COUNT_USERPHONE+" TEXT,"+
                COUNT_APPID+" TEXT,"+
                COUNT_APPNAME+" TEXT,"+
                COUNT_TYPE+" TEXT"+
                ", "+COUNT_ADINDEX+" TEXT, "+
                COUNT_DES+" TEXT, "+
                COUNT_DATA+" TEXT, "+
                COUNT_REMARK+" TEXT"
                + "  );");

    }

    /**
     * 更新数据库
     */
    private static void upgradeCacheDatabase() {

        int version = mCacheDatabase.getVersion();
        // Version 0 is what a new file reports, so the message is logged only when the stored
        // version is nonzero.
        if (version != 0) {
            Log.i(LOGTAG, "Upgrading cache database from version "
                    + version + " to "
                    + CACHE_DATABASE_VERSION
                    + ", which will destroy all old data");
        }

        mCacheDatabase.setVersion(CACHE_DATABASE_VERSION);

        // Only count_tab is dropped here; the cache table is left as it is.
        mCacheDatabase.execSQL("DROP TABLE IF EXISTS " + mTableNames[TABLE_COUNT_ID]);

    }

    /**
     * 重新创建统计表
     */
    private static void createCountTab() {

        // Dropping first discards the stored count rows of every type before the table is created
        // again.
        mCacheDatabase.execSQL("DROP TABLE IF EXISTS "
                + mTableNames[TABLE_COUNT_ID]);
        mCacheDatabase.execSQL("CREATE TABLE " + mTableNames[TABLE_COUNT_ID]
                + " (" + ID_COL + " INTEGER PRIMARY KEY, "+COUNT_AREACODE+" TEXT,"+
                COUNT_INTOTIME+" TEXT,"+
                COUNT_USERID+" TEXT,"+
                COUNT_USERPHONE+" TEXT,"+
                COUNT_APPID+" TEXT,"+
                COUNT_APPNAME+" TEXT,"+
                COUNT_TYPE+" TEXT"+
                ");");
        mCacheDatabase.execSQL("CREATE TABLE " + mTableNames[TABLE_COUNT_ID]
                + " (" + ID_COL + " INTEGER PRIMARY KEY, "+COUNT_AREACODE+" TEXT,"+
                COUNT_INTOTIME+" TEXT,"+
                COUNT_USERID+" TEXT,"+
                COUNT_USERPHONE+" TEXT,"+
                COUNT_APPID+" TEXT,"+
                COUNT_APPNAME+" TEXT,"+
                COUNT_TYPE+" TEXT"+
                ", "+COUNT_ADINDEX+" TEXT, "+
                COUNT_DES+" TEXT, "+
                COUNT_DATA+" TEXT, "+
                COUNT_REMARK+" TEXT"
                + "  );");
    }

    void clearCache() {
        if (mCacheDatabase!=null) {
            // A null where-clause deletes every row of the cache table; count_tab is untouched.
            mCacheDatabase.delete("cache", null, null);
        }

    }

    boolean hasCache() {

        if (mCacheDatabase == null) {
            return false;
        }

        Cursor cursor = null;
        try {
            cursor = mCacheDatabase.query("cache", ID_PROJECTION, null, null,
                    null, null, null);
            // moveToFirst is true as soon as one row exists; an IllegalStateException from the
            // query is swallowed and reported as no cache.
            if (cursor.moveToFirst()) {
                return true;
            }
        } catch (IllegalStateException e) {

        } finally {
            if (cursor != null)
                cursor.close();
        }
        return false;
    }

    long getCacheTotalSize() {
        long size = 0;
        if (mCacheDatabase == null)
            return size;
        // Measures the whole database file on disk, so the count table and free pages are
        // included, not just the cache rows.
        size = new File(mCacheDatabase.getPath()).length();
        return size;
    }

    /**
     * 按最近访问时间从旧到新删除缓存记录，直到释放的内容长度达到 amount
     */
    void trimCache(long amount) {

        Cursor cursor = null;
        try {
            // The rows come oldest visit first, so the least recently visited entries are removed
            // before newer ones.
            cursor = mCacheDatabase.rawQuery("SELECT " + CACHE_CONTENTLENGTH_COL + ", " + ID_COL + " FROM cache ORDER BY " + CACHE_LAST_VISIT_COL + " ASC", null);
            if (cursor.moveToFirst()) {
                // Ids are deleted 100 at a time through one compiled statement with 100
                // placeholders, instead of one DELETE per row.
                int batchSize = 100;

                // 18 + 20 * batchSize is only the starting capacity; the builder grows if it needs
                // more.
                StringBuilder dropCacheIdsSelection = new StringBuilder(18 + 20 * batchSize);
                dropCacheIdsSelection.append("DELETE FROM cache WHERE _id IN (");
                for (int i = 0; i < batchSize; i++) {
                    dropCacheIdsSelection.append("?, ");
                }
                // Remove the last ", "
                dropCacheIdsSelection.setLength(dropCacheIdsSelection
                        .length() - 2);
                dropCacheIdsSelection.append(")");
                SQLiteStatement dropCacheIdsStatement = null;
                int index = 1;
                try {
                    dropCacheIdsStatement = mCacheDatabase.compileStatement(dropCacheIdsSelection.toString());

                    do {

                        long contentLength = cursor.getLong(0);
                        // A row with length 0 frees nothing and is kept; continue inside a
                        // do-while still evaluates the loop condition, so the cursor still
                        // advances.
                        if (contentLength == 0) {
                            continue;
                        }
                        // Example: amount 250 and rows with lengths 100, 0, 200 in visit order.
                        // The first row leaves 150 and its id is bound, the second is skipped, the
                        // third leaves -50 and is bound, and the loop stops with index 3, so the
                        // final execute deletes two rows.
                        amount -= contentLength;
                        int id = cursor.getInt(1);
                        dropCacheIdsStatement.bindLong(index++, id);
                        // index reaches 101 after the hundredth bind; the full batch is executed,
                        // the bindings are cleared and filling starts again at placeholder 1.
                        if (index == batchSize + 1) {
                            dropCacheIdsStatement.execute();
                            dropCacheIdsStatement.clearBindings();
                            index = 1;
                        }
                    } while (cursor.moveToNext() && amount > 0);
                    // The last partial batch leaves placeholders unbound; SQLite treats them as
                    // NULL, which matches no _id, so only the bound ids are deleted.
                    if (index > 1) {
                        dropCacheIdsStatement.execute();
                    }
                } catch (IllegalStateException e) {

                } finally {

                    // The statement is closed even when execution throws, before the outer finally
                    // closes the cursor.
                    if (dropCacheIdsStatement != null) {
                        dropCacheIdsStatement.close();
                    }
                }
            }
        } catch (IllegalStateException e) {

        } finally {
            if (cursor != null)
                cursor.close();
        }

    }

    List<String> getAllCacheFileNames() {

        List<String> pathList = null;
        Cursor cursor = null;
        try {
            // Returns null, not an empty list, when the table has no rows or the query throws
            // IllegalStateException, so callers have to check for null.
            cursor = mCacheDatabase.rawQuery("SELECT " + CACHE_FILE_NAME_COL + " FROM cache", null);
            if (cursor != null && cursor.moveToFirst()) {
                // Sized to the row count so the list does not grow while filling; an entry is null
                // where its filename column is NULL.
                pathList = new ArrayList<String>(cursor.getCount());

                do {
                    pathList.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }

        } catch (IllegalStateException e) {

        } finally {
            if (cursor != null)
                cursor.close();
        }
        return pathList;

    }

    public void removeCount(String type) {
        if (mCacheDatabase == null)
            return;
        synchronized (mCountLock) {
            // String.valueOf turns a null type into the text "null", so a null argument deletes
            // only rows whose type is that text; binding the value keeps it out of the SQL string.
            mCacheDatabase.execSQL("delete from " + mTableNames[TABLE_COUNT_ID] + "  where count_type =?",
                    new Object[] { String.valueOf(type) });
        }
    }

    public void addCount(String areacode, String userid, String userphone, String appid, String appname, String type,
                         String ad_index, String des, String data, String remark) {

        if (mCacheDatabase != null) {
            synchronized (mCountLock) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(COUNT_AREACODE, areacode);
                // The entry time is taken at insert and formatted by DateTimeUtils with style 4;
                // callers cannot supply it.
                contentValues.put(COUNT_INTOTIME, DateTimeUtils.Datetime2String(new Date(), 4));
                contentValues.put(COUNT_USERID, userid);
                contentValues.put(COUNT_USERPHONE, userphone);
                contentValues.put(COUNT_APPID, appid);
                contentValues.put(COUNT_APPNAME, appname);
                contentValues.put(COUNT_TYPE, type);
                contentValues.put(COUNT_ADINDEX, ad_index);
                contentValues.put(COUNT_DES, des);
                contentValues.put(COUNT_DATA, data);
                contentValues.put(COUNT_REMARK, remark);
                // COUNT_INTOTIME is the null-column hack for an all-empty row;
                // SQLiteDatabase.insert returns -1 on failure instead of throwing, and that result
                // is not checked here.
                mCacheDatabase.insert(mTableNames[TABLE_COUNT_ID], COUNT_INTOTIME, contentValues);
            }
        }

    }

    /**
     * Stores data in the appname column with empty area, user, phone and app id, leaving adindex,
     * des, data and remark NULL; getCountStringByLM later reads that appname column back.
     */
    public void addCount(String data, String type) {

        if (mCacheDatabase != null) {
            synchronized (mCountLock) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(COUNT_AREACODE, "");
                contentValues.put(COUNT_USERID, "");
                contentValues.put(COUNT_USERPHONE, "");
                contentValues.put(COUNT_APPID, "");
                contentValues.put(COUNT_INTOTIME, DateTimeUtils.Datetime2String(new Date(), 4));
                contentValues.put(COUNT_APPNAME, data);
                contentValues.put(COUNT_TYPE, type);
                mCacheDatabase.insert(mTableNames[TABLE_COUNT_ID], COUNT_INTOTIME, contentValues);
            }
        }

    }

    /**
     * Builds a bracketed list with one quoted, tilde-separated entry per row of the given type,
     * and adds the device id from PhoneUtils to every entry; only the types APP and AD give a
     * non-null result.
     */
    public String getCountStringByType(String type, Context context) {
        String json = null;
        if (mCacheDatabase == null)
            return json;
        synchronized (mCountLock) {
            Cursor cursor = null;
            try {
                cursor = mCacheDatabase.rawQuery("SELECT * FROM "
                        + mTableNames[TABLE_COUNT_ID]
                        + "   where count_type = ?", new String[] { String.valueOf(type) });

                StringBuilder stringBuilder = null;
                if (cursor.moveToFirst()) {
                    stringBuilder = new StringBuilder("[");
                    do {
                        stringBuilder.append("\"");
                        // Column values are concatenated as stored, so a NULL column appears as
                        // the text null.
                        stringBuilder.append(cursor.getString(cursor.getColumnIndex(COUNT_AREACODE)) + "~");
                        stringBuilder.append(cursor.getString(cursor.getColumnIndex(COUNT_INTOTIME)) + "~");
                        stringBuilder.append(PhoneUtils.getDeviceId(context) + "~");
                        stringBuilder.append(cursor.getString(cursor.getColumnIndex(COUNT_USERID)) + "~");
                        stringBuilder.append(cursor.getString(cursor.getColumnIndex(COUNT_USERPHONE)) + "~");
                        stringBuilder.append("" + "~");
                        stringBuilder.append("" + "~");
                        stringBuilder.append(cursor.getString(cursor.getColumnIndex(COUNT_APPID)) + "~");
                        // For AD, the app name follows the app id and the entry ends with the ad
                        // index; with app id a, app name n and ad index 3 the tail is a~n~~3
                        // followed by a quote and a comma.
                        if ("AD".equals(type)) {
                            stringBuilder.append(cursor.getString(cursor.getColumnIndex(COUNT_APPNAME)) + "~");
                        }
                        stringBuilder.append("" + "~");
                        if ("APP".equals(type)) {
                            stringBuilder.append("" + "\",");
                        } else if ("AD".equals(type)) {
                            stringBuilder.append(cursor.getString(cursor.getColumnIndex(COUNT_ADINDEX)) + "\",");
                        }
                    } while (cursor.moveToNext());
                } else {
                    // No row of this type gives null; the return inside the try still closes the
                    // cursor in finally.
                    return null;
                }
                // For a type other than APP or AD, no entry is closed with a quote and comma, so
                // the last character is not a comma and null is returned. For APP with areacode
                // 023, time T, device D, user u, phone p and app id a, one row gives
                // ["023~T~D~u~p~~~a~~"].
                if (stringBuilder.lastIndexOf(",") == stringBuilder.length() - 1) {
                    json = stringBuilder.toString().substring(0, stringBuilder.length() - 1) + "]";
                } else {
                    return null;
                }
            } catch (IllegalStateException e) {

            } finally {

                if (cursor != null) {
                    cursor.close();
                }
            }
            return json;
        }
    }

    /**
     * Returns the app's versionName, or an empty string if the package manager cannot find this
     * package.
     */
    private String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException exception) {
        }
        return versionName;
    }

    /**
     * Merges the bracketed lists stored in the appname column of every row of the given type into
     * one bracketed list.
     */
    public String getCountStringByLM(String type, Context context) {
        String json = null;
        if (mCacheDatabase == null)
            return json;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        synchronized (mCountLock) {
            Cursor cursor = null;
            try {
                cursor = mCacheDatabase.rawQuery("SELECT * FROM "
                        + mTableNames[TABLE_COUNT_ID]
                        + "   where count_type = ?", new String[] { String.valueOf(type) });
                StringBuilder stringBuilder = null;
                if (cursor.moveToFirst()) {
                    stringBuilder = new StringBuilder("[");
                    do {
                        String appname = cursor.getString(cursor.getColumnIndex(COUNT_APPNAME));
                        // Rows whose appname is null or is not wrapped in [ and ] are skipped; the
                        // others lose their outer brackets and gain a trailing comma. Rows [1,2]
                        // and [3] build [1,2,3, which the step below turns into [1,2,3].
                        if (!(appname != null && appname.startsWith("[") && appname.endsWith("]"))) {
                            continue;
                        } else {
                            stringBuilder.append(appname.substring(1, appname.length() - 1) + ",");
                        }
                    } while (cursor.moveToNext());

                } else {
                    return null;
                }
                // If every row was skipped, the builder holds only [, its last character is not a
                // comma, and null is returned rather than an empty list.
                if (stringBuilder.lastIndexOf(",") == stringBuilder.length() - 1) {
                    json = stringBuilder.toString().substring(0, stringBuilder.length() - 1) + "]";
                } else {
                    return null;
                }
            } catch (IllegalStateException e) {
                // On an IllegalStateException the error is logged and the method returns json,
                // which is still null.
                Log.e(LOGTAG, "getUsernamePassword", e);
            } finally {

                if (cursor != null) {
                    cursor.close();
                }
            }
            return json;
        }
    }
}
