/*
 * Opens the app's private guide.db once per process and keeps it in static fields shared with
 * GuideTables and GuideSearchProvider. On a SQLiteException the file is deleted and opened again.
 * When the stored schema version is anything other than 3, the tables are rebuilt inside one
 * transaction, which drops their existing rows.
 */
package com.cmcc.wificity.guide.datebase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

public class GuideDatabase {

	protected static GuideDatabase instance;
	protected static SQLiteDatabase database;

	public synchronized static GuideDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new GuideDatabase();
			String dbname = "guide.db";
			try {
				database = context.openOrCreateDatabase(dbname,
						Context.MODE_PRIVATE, null);
			} catch (SQLiteException e) {
				boolean deleted = context.deleteDatabase(dbname);
				if (deleted) {
					database = context.openOrCreateDatabase(dbname,
							Context.MODE_PRIVATE, null);
				}
			}

			// Both branches rebuild through createTables, which itself writes version 3, so later
			// launches skip this block.
			if (database != null && database.getVersion() != 3) {
				int currentVersion;
				try {
					currentVersion = database.getVersion();
					database.beginTransaction();
					if (currentVersion < 3) {
						GuideTables.createTables();
					} else {
						GuideTables.createTables();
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
