/*
 * Opens the shared guide.db SQLite file once per process and keeps the singleton and the handle in
 * static fields that GuideDatabaseSchema and SearchHistoryDao use directly. getInstance must run
 * before database is read. When the stored version is not 3, it rebuilds the tables inside a
 * transaction, then relaxes read isolation and locking.
 */
package com.cmcc.wificity.guide.datebase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

public class GuideDatabase {

    protected static GuideDatabase instance = null;

    protected static SQLiteDatabase database = null;

    /**
     * 获取GuideDatabase实例
     * 
     * @param context
     * @return
     */
    public static synchronized GuideDatabase getInstance(final Context context) {

        if (instance == null) {
            // Assigned before the database is opened, so if a later step throws, subsequent calls
            // return this instance without repeating the setup.
            instance = new GuideDatabase();
            try {
                database = context.openOrCreateDatabase("guide.db",
                        Context.MODE_PRIVATE, null);
            } catch (SQLiteException e) {
                // 创建db文件失败则删除文件，再打开
                if (context.deleteDatabase("guide.db")) {
                    database = context.openOrCreateDatabase("guide.db",
                            Context.MODE_PRIVATE, null);
                }
            }

            // A fresh file reports version 0, and any version other than 3, higher ones included,
            // drops and recreates both tables, so their rows are lost.
            if (database != null && database.getVersion() != 3) {
                try {
                    int oldVersion = database.getVersion();
                    database.beginTransaction();
                    
                    if (oldVersion < 3) {
                        GuideDatabaseSchema.createTables();
                    } else {
                        GuideDatabaseSchema.createTables();
                        database.setVersion(3);
                    }
                    
                    database.setTransactionSuccessful();
                } finally {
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
}
