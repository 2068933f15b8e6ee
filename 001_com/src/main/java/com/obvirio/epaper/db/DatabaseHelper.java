/*
 * Defines the SQLite schema for six tables and manages one connection shared by every instance and
 * subclass through a static field guarded by dbLock. Each table's columns come from an enum whose
 * constant names become column names through toString, and one build method per table turns them
 * into a CREATE TABLE statement. onCreate runs all six statements on a new database, while
 * onUpgrade adds the tables and columns that each older schema version lacks. Subclasses call
 * openDB before using db, and closeDB drops the shared connection so the next open creates a new
 * one.
 */
package com.obvirio.epaper.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.obvirio.epaper.log.Log;

public class DatabaseHelper extends SQLiteOpenHelper {
    
    /**
     * Table names are used both in the CREATE statements and in the ALTER statements of onUpgrade;
     * databases created earlier keep whatever name they were created with, so renaming one here
     * splits old and new installs.
     */
    protected static final String TABLE_DOWNLOAD_TASKS = "download_tasks";
    
    protected static final String TABLE_BOOKMARKS = "bookmarks";
    
    protected static final String TABLE_LOCAL_DELETE_PAPER = "local_deleted_paper";
    
    public static final String TABLE_LOCAL_PAPER = "local_paper";
    public static final String TABLE_ONLINE_NEWS = "online_news";
    public static final String TABLE_PAY_INFO = "pay_info";
    /**
     * Each constant's name is the column name in download_tasks, via toString, so renaming a
     * constant changes the name used in SQL and it no longer matches databases created earlier.
     * Constant order has no effect, because the build method lists the columns explicitly.
     */
    public enum DownloadTaskColumns {
        id, type, priority, status, url, createTaskTime, startDownloadTime, finishDownloadTime,
        failureTimes, msgId, filePath, range, fileSize, paperTitle, productId, productName, pubTime, lock,
        skinId, vType,pt,repeat,point,price,description
    }

    /**
     * Columns of local_paper, named the same way; it shares most download-task columns but has no
     * type, priority, status or range, and adds lastReadTime, subTitles, thumbnailFilePath and
     * lastReadPosition.
     */
    public enum LocalPaperColumns {
        id, url, createTaskTime, startDownloadTime, finishDownloadTime, failureTimes, msgId, filePath,
        fileSize, paperTitle, productId, productName, pubTime, lock, lastReadTime, subTitles,
        thumbnailFilePath, lastReadPosition, skinId, vType,pt,repeat,point,price,description
    }

    /**
     * Columns of local_deleted_paper, where msgId is the primary key, so each msgId can be stored
     * only once.
     */
    public enum DeletedPaperColumns {
        msgId, pubTime
    }

    /**
     * Columns of bookmarks; id is an autoincrementing integer key, unlike the text keys of the
     * other tables.
     */
    public enum BookmarkColumns {
        id, paperId, position, percent, description, createTaskTime
    }

    /**
     * Columns of online_news; the table's primary key is url, and id is an ordinary text column
     * there.
     */
    public enum OnlineNewsColumns {
        id, createTaskTime, productId, category, title, subTitle, pubTime, img, cacheImgPath, url,
        cacheHtmlPath, topImg, cacheTopImgPath, productName, isTop, skinId, isRead
    }

    /**
     * Columns of pay_info, keyed by msgId, with id as an ordinary text column.
     */
    public enum PayInfoColumns {
        id, msgId, isPay
    }
    /**
     * File name passed to SQLiteOpenHelper, so every helper instance opens the same file.
     */
    public static final String DATABASE_NAME = "mpaper.db";

    /**
     * SQLiteOpenHelper compares this with the version stored in the file, calling onCreate for a
     * new file and onUpgrade when the stored one is lower; a schema change needs both a bump here
     * and a branch in onUpgrade keyed on the old version.
     */
    public static final int DATABASE_VERSION = 6;

    /**
     * Single connection shared by every DatabaseHelper and subclass instance because it is static;
     * it is null until openDB or getDatabase runs and again after closeDB. Subclasses use it
     * directly, so any statement they run before opening fails on null.
     */
    protected static SQLiteDatabase db = null;

    /**
     * Guards db; the persistence subclass also holds it around each statement, so opening, closing
     * and queries from different threads do not interleave.
     */
    protected static Object dbLock = new Object();

    /**
     * Both constructors pass the same file name and version, so every instance sees the same
     * schema; the second only adds a cursor factory.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public DatabaseHelper(Context context, SQLiteDatabase.CursorFactory factory) {
        super(context, DATABASE_NAME, factory, DATABASE_VERSION);
    }

    /**
     * Builds "CREATE TABLE bookmarks ( id INTEGER PRIMARY KEY AUTOINCREMENT, paperId TEXT,
     * position INTEGER, percent REAL, description TEXT, createTaskTime INTEGER);". onUpgrade also
     * runs it for version 1 databases, so a change here reaches upgraded installs as well.
     */
    public String buildBookmarkTableCreateSQL() {
        StringBuilder tableField = new StringBuilder(" ( ");

        tableField.append(BookmarkColumns.id).append(" INTEGER PRIMARY KEY AUTOINCREMENT, ")
                .append(BookmarkColumns.paperId).append(" TEXT, ")
                .append(BookmarkColumns.position).append(" INTEGER, ")
                .append(BookmarkColumns.percent).append(" REAL, ")
                .append(BookmarkColumns.description).append(" TEXT, ")
                .append(BookmarkColumns.createTaskTime).append(" INTEGER);");

        StringBuilder sql = new StringBuilder("CREATE TABLE ").append(TABLE_BOOKMARKS)
                .append(tableField);
        return sql.toString();
    }

    /**
     * Yields "CREATE TABLE local_deleted_paper ( msgId TEXT PRIMARY KEY, pubTime INTEGER );";
     * onUpgrade runs it for databases at version 1 or 2.
     */
    public String buildDeletedPaperTableCreateSQL() {
        StringBuilder tableField = new StringBuilder(" ( ");
        tableField.append(DeletedPaperColumns.msgId).append(" TEXT PRIMARY KEY, ")
                .append(DeletedPaperColumns.pubTime).append(" INTEGER );");

        StringBuilder sql = new StringBuilder("CREATE TABLE ").append(TABLE_LOCAL_DELETE_PAPER)
                .append(tableField);
        return sql.toString();
    }

    /**
     * download_tasks is keyed by a text id; pt, repeat, point and price default to 0, so rows
     * inserted without them read back 0 rather than null.
     */
    public String buildDownloadTaskTableCreateSQL() {
        StringBuilder tableField = new StringBuilder(" ( ");
        tableField.append(DownloadTaskColumns.id).append(" TEXT PRIMARY KEY, ")
                .append(DownloadTaskColumns.type).append(" INTEGER, ")
                .append(DownloadTaskColumns.priority).append(" INTEGER, ")
                .append(DownloadTaskColumns.status).append(" INTEGER, ")
                .append(DownloadTaskColumns.url).append(" TEXT, ")
                .append(DownloadTaskColumns.createTaskTime).append(" INTEGER, ")
                .append(DownloadTaskColumns.startDownloadTime).append(" INTEGER, ")
                .append(DownloadTaskColumns.finishDownloadTime).append(" INTEGER, ")
                .append(DownloadTaskColumns.failureTimes).append(" INTEGER, ")
                .append(DownloadTaskColumns.msgId).append(" TEXT, ")
                .append(DownloadTaskColumns.filePath).append(" TEXT, ")
                .append(DownloadTaskColumns.range).append(" INTEGER, ")
                .append(DownloadTaskColumns.fileSize).append(" INTEGER, ")
                .append(DownloadTaskColumns.paperTitle).append(" TEXT, ")
                .append(DownloadTaskColumns.productId).append(" TEXT, ")
                .append(DownloadTaskColumns.productName).append(" TEXT, ")
                .append(DownloadTaskColumns.pubTime).append(" INTEGER, ")
                .append(DownloadTaskColumns.lock).append(" INTEGER, ")
                .append(DownloadTaskColumns.pt).append(" INTEGER DEFAULT 0, ")
                .append(DownloadTaskColumns.repeat).append(" INTEGER DEFAULT 0, ")
                .append(DownloadTaskColumns.point).append(" INTEGER DEFAULT 0, ")
                .append(DownloadTaskColumns.price).append(" INTEGER DEFAULT 0, ")
                .append(DownloadTaskColumns.vType).append(" TEXT, ")
                .append(DownloadTaskColumns.description).append(" TEXT, ")
                .append(DownloadTaskColumns.skinId).append(" INTEGER").append(");");

        StringBuilder sql = new StringBuilder("CREATE TABLE ").append(TABLE_DOWNLOAD_TASKS)
                .append(tableField);
        return sql.toString();
    }

    /**
     * local_paper is keyed by a text id; lastReadPosition defaults to 0 here, the same default
     * onUpgrade uses when adding it to version 1 databases.
     */
    public String buildLocalPaperTableCreateSQL() {
        StringBuilder tableField = new StringBuilder(" ( ");
        tableField.append(LocalPaperColumns.id).append(" TEXT PRIMARY KEY, ")
                .append(LocalPaperColumns.url).append(" TEXT, ")
                .append(LocalPaperColumns.createTaskTime).append(" INTEGER, ")
                .append(LocalPaperColumns.startDownloadTime).append(" INTEGER, ")
                .append(LocalPaperColumns.finishDownloadTime).append(" INTEGER, ")
                .append(LocalPaperColumns.failureTimes).append(" INTEGER, ")
                .append(LocalPaperColumns.msgId).append(" TEXT, ")
                .append(LocalPaperColumns.filePath).append(" TEXT, ")
                .append(LocalPaperColumns.fileSize).append(" INTEGER, ")
                .append(LocalPaperColumns.paperTitle).append(" TEXT, ")
                .append(LocalPaperColumns.productId).append(" TEXT, ")
                .append(LocalPaperColumns.productName).append(" TEXT, ")
                .append(LocalPaperColumns.pubTime).append(" INTEGER, ")
                .append(LocalPaperColumns.lock).append(" INTEGER, ")
                .append(LocalPaperColumns.skinId).append(" INTEGER, ")
                .append(LocalPaperColumns.lastReadTime).append(" INTEGER, ")
                .append(LocalPaperColumns.subTitles).append(" TEXT, ")
                .append(LocalPaperColumns.thumbnailFilePath).append(" TEXT, ")
                .append(LocalPaperColumns.pt).append(" INTEGER DEFAULT 0, ")
                .append(LocalPaperColumns.repeat).append(" INTEGER DEFAULT 0, ")
                .append(LocalPaperColumns.point).append(" INTEGER DEFAULT 0, ")
                .append(LocalPaperColumns.price).append(" INTEGER DEFAULT 0, ")
                .append(LocalPaperColumns.vType).append(" TEXT, ")
                .append(LocalPaperColumns.description).append(" TEXT, ")
                .append(LocalPaperColumns.lastReadPosition).append(" INTEGER DEFAULT 0)").append(";");

        StringBuilder sql = new StringBuilder("CREATE TABLE ").append(TABLE_LOCAL_PAPER)
                .append(tableField);
        return sql.toString();
    }

    /**
     * online_news uses url as its primary key, so only one row per url can exist; pubTime is
     * declared TEXT here while the paper tables declare it INTEGER, and isRead defaults to 0.
     */
    public String buildOnlineNewsTableCreateSQL() {
        StringBuilder tableField = new StringBuilder(" ( ");
        tableField.append(OnlineNewsColumns.url).append(" TEXT PRIMARY KEY, ")
                .append(OnlineNewsColumns.createTaskTime).append(" INTEGER, ")
                .append(OnlineNewsColumns.productId).append(" TEXT, ")
                .append(OnlineNewsColumns.category).append(" TEXT, ")
                .append(OnlineNewsColumns.title).append(" TEXT, ")
                .append(OnlineNewsColumns.subTitle).append(" TEXT, ")
                .append(OnlineNewsColumns.pubTime).append(" TEXT, ")
                .append(OnlineNewsColumns.img).append(" TEXT, ")
                .append(OnlineNewsColumns.id).append(" TEXT, ")
                .append(OnlineNewsColumns.topImg).append(" TEXT, ")
                .append(OnlineNewsColumns.productName).append(" TEXT, ")
                .append(OnlineNewsColumns.cacheImgPath).append(" TEXT, ")
                .append(OnlineNewsColumns.cacheHtmlPath).append(" TEXT, ")
                .append(OnlineNewsColumns.cacheTopImgPath).append(" TEXT, ")
                .append(OnlineNewsColumns.skinId).append(" INTEGER, ")
                .append(OnlineNewsColumns.isTop).append(" INTEGER, ")
                .append(OnlineNewsColumns.isRead).append(" INTEGER DEFAULT 0);");

        StringBuilder sql = new StringBuilder("CREATE TABLE ").append(TABLE_ONLINE_NEWS)
                .append(tableField);
        return sql.toString();
    }

    /**
     * pay_info is keyed by msgId, so it holds at most one isPay value per msgId; onUpgrade creates
     * it for any database at version 5 or lower.
     */
    public String buildPayInfoTableCreateSQL() {
        StringBuilder tableField = new StringBuilder(" ( ");
        tableField.append(PayInfoColumns.msgId).append(" TEXT PRIMARY KEY, ")
                .append(PayInfoColumns.id).append(" TEXT, ")
                .append(PayInfoColumns.isPay).append(" INTEGER );");

        StringBuilder sql = new StringBuilder("CREATE TABLE ").append(TABLE_PAY_INFO)
                .append(tableField);
        return sql.toString();
    }

    /**
     * Closes the shared connection for every instance, not just this one, and nulls it so the next
     * openDB or getDatabase opens a new one; a second call does nothing because db is already
     * null.
     */
    public void closeDB() {
        synchronized (dbLock) {
            if (db != null) {
                Log.i("close database.");
                db.close();
                db = null;
            }
        }
    }

    /**
     * Returns the shared connection, opening it on first use; getWritableDatabase may run onCreate
     * or onUpgrade at that moment, so schema creation or upgrade happens on this first call.
     */
    public SQLiteDatabase getDatabase() {
        synchronized (dbLock) {
            if (db == null) {
                db = this.getWritableDatabase();
            }

            return db;
        }
    }

    /**
     * Runs on a file with no tables yet and creates all six tables in the current schema, so new
     * installs never pass through onUpgrade.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("----- on Create database -----");
        db.execSQL(buildDownloadTaskTableCreateSQL());
        db.execSQL(buildLocalPaperTableCreateSQL());
        db.execSQL(buildBookmarkTableCreateSQL());
        db.execSQL(buildDeletedPaperTableCreateSQL());
        db.execSQL(buildOnlineNewsTableCreateSQL());
        db.execSQL(buildPayInfoTableCreateSQL());
    }

    /**
     * Steps are cumulative: each if covers a range of old versions, so one call walks every later
     * step. From version 1 every block runs; from 3 online_news, the new columns and pay_info are
     * added; from 5 only pay_info is created. Any exception is logged and not rethrown, so
     * statements after the failing one are skipped while the call still returns normally.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("start upgrading database from version " + oldVersion + " to " + newVersion);
        try {
            // Runs only from version 1: adds lastReadPosition with DEFAULT 0, so existing rows
            // read 0, and creates the bookmarks table.
            if (oldVersion == 1) {
                db.execSQL("ALTER TABLE " + TABLE_LOCAL_PAPER + " ADD COLUMN "
                        + LocalPaperColumns.lastReadPosition.toString() + " INTEGER DEFAULT 0;");
                db.execSQL(buildBookmarkTableCreateSQL());

                Log.i("success upgrade database from version " + oldVersion + " to " + newVersion);
            }

            // Versions 1 and 2 get the deleted-paper table and skinId on both paper tables;
            // existing rows get skinId 0 from the default.
            if (oldVersion == 2 || oldVersion == 1) {
                db.execSQL(buildDeletedPaperTableCreateSQL());
                db.execSQL("ALTER TABLE " + TABLE_DOWNLOAD_TASKS + " ADD COLUMN "
                        + DownloadTaskColumns.skinId.toString() + " INTEGER DEFAULT 0;");
                db.execSQL("ALTER TABLE " + TABLE_LOCAL_PAPER + " ADD COLUMN "
                        + LocalPaperColumns.skinId.toString() + " INTEGER DEFAULT 0;");

                Log.i("success add table from version " + oldVersion + " to " + newVersion);
            }

            // Every version up to 3 gets online_news, built by the same statement onCreate uses.
            if (oldVersion <= 3) {
                db.execSQL(buildOnlineNewsTableCreateSQL());
                Log.i("success add table from version " + oldVersion + " to " + newVersion);
            }

            // Versions up to 4 get six columns on both download_tasks and local_paper; SQLite's
            // ADD COLUMN adds one column per statement, hence one execSQL each. If a column
            // already exists the statement throws, and the catch below logs it and skips
            // everything after.
            if (oldVersion <= 4) {
                StringBuilder sql = new StringBuilder();
                sql.append("ALTER TABLE ").append(TABLE_DOWNLOAD_TASKS).append(" ADD COLUMN ")
                        .append(DownloadTaskColumns.pt).append(" INTEGER DEFAULT 0; ");
                db.execSQL(sql.toString());
                // Clears the builder so each execSQL call gets exactly one ALTER statement instead
                // of the previous one with the next appended.
                sql.setLength(0);

                sql.append("ALTER TABLE ").append(TABLE_DOWNLOAD_TASKS).append(" ADD COLUMN ")
                        .append(DownloadTaskColumns.repeat).append(" INTEGER DEFAULT 0; ");
                db.execSQL(sql.toString());
                sql.setLength(0);

                sql.append("ALTER TABLE ").append(TABLE_DOWNLOAD_TASKS).append(" ADD COLUMN ")
                        .append(DownloadTaskColumns.point).append(" INTEGER DEFAULT 0; ");
                db.execSQL(sql.toString());
                sql.setLength(0);

                sql.append("ALTER TABLE ").append(TABLE_DOWNLOAD_TASKS).append(" ADD COLUMN ")
                        .append(DownloadTaskColumns.price).append(" INTEGER DEFAULT 0; ");
                db.execSQL(sql.toString());
                sql.setLength(0);

                sql.append("ALTER TABLE ").append(TABLE_DOWNLOAD_TASKS).append(" ADD COLUMN ")
                        .append(DownloadTaskColumns.vType).append(" TEXT;");
                db.execSQL(sql.toString());
                sql.setLength(0);

                sql.append("ALTER TABLE ").append(TABLE_DOWNLOAD_TASKS).append(" ADD COLUMN ")
                        .append(DownloadTaskColumns.description).append(" TEXT;");
                db.execSQL(sql.toString());
                sql.setLength(0);

                sql.append("ALTER TABLE ").append(TABLE_LOCAL_PAPER).append(" ADD COLUMN ")
                        .append(LocalPaperColumns.pt).append(" INTEGER DEFAULT 0;");
                db.execSQL(sql.toString());
                sql.setLength(0);

                sql.append("ALTER TABLE ").append(TABLE_LOCAL_PAPER).append(" ADD COLUMN ")
                        .append(LocalPaperColumns.repeat).append(" INTEGER DEFAULT 0;");
                db.execSQL(sql.toString());
                sql.setLength(0);

                sql.append("ALTER TABLE ").append(TABLE_LOCAL_PAPER).append(" ADD COLUMN ")
                        .append(LocalPaperColumns.point).append(" INTEGER DEFAULT 0;");
                db.execSQL(sql.toString());
                sql.setLength(0);

                sql.append("ALTER TABLE ").append(TABLE_LOCAL_PAPER).append(" ADD COLUMN ")
                        .append(LocalPaperColumns.price).append(" INTEGER DEFAULT 0;");
                db.execSQL(sql.toString());
                sql.setLength(0);

                sql.append("ALTER TABLE ").append(TABLE_LOCAL_PAPER).append(" ADD COLUMN ")
                        .append(LocalPaperColumns.vType).append(" TEXT; ");
                db.execSQL(sql.toString());
                sql.setLength(0);

                sql.append("ALTER TABLE ").append(TABLE_LOCAL_PAPER).append(" ADD COLUMN ")
                        .append(LocalPaperColumns.description).append(" TEXT;");
                db.execSQL(sql.toString());
            }
            // Versions up to 5 get pay_info, the last table added, so a schema change for version
            // 6 would follow this block.
            if(oldVersion <= 5){
            	db.execSQL(buildPayInfoTableCreateSQL());
            }

        } catch (Exception e) {
            // The error is only logged; the remaining upgrade steps are not retried.
            Log.e("" + e);
            e.printStackTrace();
        }
    }

    /**
     * Opens the shared connection if no instance has yet; the subclass's open() calls it before
     * running statements on db.
     */
    protected void openDB() {
        synchronized (dbLock) {
            if (db == null) {
                Log.i("open database.");
                db = this.getWritableDatabase();
            }
        }
    }
    /**
     * Checks whether a table named tabName exists in the given database, which need not be the
     * shared db; a null or empty name returns false without querying.
     */
    public boolean tableIsExist(SQLiteDatabase db, String tabName){ 
        boolean result = false; 
        if(TextUtils.isEmpty(tabName)){ 
            return false; 
        } 
 
        try { 
            // The name is trimmed and bound as a parameter, so " bookmarks " matches bookmarks;
            // count(*) always yields one row holding 0 or 1.
            String sql ="select count(*) as c from Sqlite_master  where type ='table' and name = ? ";
            Cursor cursor= db.rawQuery(sql, new String[] { tabName.trim() });
            if(cursor.moveToNext()){ 
                int count = cursor.getInt(0); 
                if(count>0){ 
                    result = true; 
                } 
            } 
            cursor.close();
        } catch (Exception e) { 
        	e.printStackTrace();
            // Any failure, such as a closed database, is reported as false, so callers cannot tell
            // an error from a missing table.
            result = false; 
        } 
        return result; 
        } 

}
