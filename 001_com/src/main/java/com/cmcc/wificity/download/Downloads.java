package com.cmcc.wificity.download;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The host's download list: one row per download (uri, title, app_id, is_plugin, status,
 * current_bytes, total_bytes, _data ...). A new row is pending (190) and wakes DownloadService.
 * Status: below 200 running or waiting (193 paused), 200-299 success, 400-599 error.
 */
public class Downloads extends ContentProvider {

	public static final String AUTHORITY = "com.cmcc.wificity.downloads";
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/download");

	private static final String TABLE = "downloads";
	private SQLiteOpenHelper helper;

	public static boolean isStatusCompleted(int status) {
		return (status >= 200 && status < 300) || (status >= 400 && status < 600);
	}

	public static boolean isStatusSuccess(int status) {
		return status >= 200 && status < 300;
	}

	public static boolean isStatusError(int status) {
		return status >= 400 && status < 600;
	}

	/** Rows the download list shows among the finished ones: successful downloads. */
	public static boolean isStatusDownloaded(int status) {
		return isStatusSuccess(status);
	}

	@Override
	public boolean onCreate() {
		helper = new SQLiteOpenHelper(getContext(), "downloads.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, uri TEXT,"
						+ " app_id TEXT, is_plugin TEXT, hint TEXT, title TEXT, description TEXT,"
						+ " notificationpackage TEXT, notificationextras TEXT, mimetype TEXT, _data TEXT,"
						+ " visibility INTEGER DEFAULT 0, control INTEGER DEFAULT 0, status INTEGER DEFAULT 190,"
						+ " current_bytes INTEGER DEFAULT 0, total_bytes INTEGER DEFAULT -1,"
						+ " no_integrity BOOLEAN, lastmod INTEGER)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	/** The row's selection: the whole table, or the row whose id ends the uri. */
	private static String where(Uri uri, String selection) {
		if (CONTENT_URI.equals(uri)) {
			return selection;
		}
		String byId = "_id=" + ContentUris.parseId(uri);
		return selection == null ? byId : byId + " AND (" + selection + ")";
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Cursor c = helper.getReadableDatabase().query(TABLE, projection, where(uri, selection), selectionArgs,
				null, null, sortOrder);
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		ContentValues row = new ContentValues(values);
		row.put("lastmod", System.currentTimeMillis());
		if (!row.containsKey("status")) {
			row.put("status", 190);
		}
		long id = helper.getWritableDatabase().insert(TABLE, null, row);
		Uri inserted = ContentUris.withAppendedId(CONTENT_URI, id);
		notifyChange(inserted);
		wake(getContext());
		return inserted;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		ContentValues row = new ContentValues(values);
		row.put("lastmod", System.currentTimeMillis());
		int n = helper.getWritableDatabase().update(TABLE, row, where(uri, selection), selectionArgs);
		notifyChange(uri);
		Integer status = values.getAsInteger("status");
		if (status != null && status == 190) {
			wake(getContext());
		}
		return n;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int n = helper.getWritableDatabase().delete(TABLE, where(uri, selection), selectionArgs);
		notifyChange(uri);
		return n;
	}

	@Override
	public String getType(Uri uri) {
		return CONTENT_URI.equals(uri) ? "vnd.android.cursor.dir/download" : "vnd.android.cursor.item/download";
	}

	private void notifyChange(Uri uri) {
		getContext().getContentResolver().notifyChange(uri, null);
		if (!CONTENT_URI.equals(uri)) {
			getContext().getContentResolver().notifyChange(CONTENT_URI, null);
		}
	}

	private static void wake(Context context) {
		context.startService(new Intent(context, DownloadService.class));
	}
}
