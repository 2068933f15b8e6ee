/*
 * Exposes local paper records through a content provider that only reads. onCreate builds the
 * authority as the package name plus "." plus PROVIDER_NAME, registers two URI patterns on it and
 * sets up the persistence object, so it must run before query. query returns rows only for the
 * "paper" pattern. Every other operation returns 0 or null without touching the database.
 */
package com.obvirio.epaper.db.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.obvirio.epaper.db.DatabaseHelper.LocalPaperColumns;
import com.obvirio.epaper.db.LocalPaperPersistence;

public class LocalPaperProvider extends ContentProvider {
	private LocalPaperPersistence persistence;
	private UriMatcher mUriMatcher;

	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	public String getType(Uri uri) {
		return null;
	}

	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	public boolean onCreate() {
		persistence = new LocalPaperPersistence(getContext());

		final StringBuilder sb = new StringBuilder();
		sb.append(getContext().getPackageName());
		sb.append(".");
		sb.append(LocalPaperProviderConstant.PROVIDER_NAME);

		// NO_MATCH is the root code, so any URI not added here matches as NO_MATCH and falls to
		// the default branch in query, giving a null cursor.
		mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		// "paper" maps to CODE_PAPER (0) and "paper/#" to CODE_PAPER_SIGN (1), both under the same
		// authority string.
		mUriMatcher.addURI(sb.toString(), LocalPaperProviderConstant.PAPER,
				LocalPaperProviderConstant.CODE_PAPER);
		mUriMatcher.addURI(sb.toString(), LocalPaperProviderConstant.PAPER_SIGN,
				LocalPaperProviderConstant.CODE_PAPER_SIGN);
		return true;
	}

	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		// This stays null for the sign pattern and for unmatched URIs, so callers get null rather
		// than an empty cursor.
		Cursor cur = null;
		switch (mUriMatcher.match(uri)) {
		case LocalPaperProviderConstant.CODE_PAPER: {
			// Column names come from DatabaseHelper.LocalPaperColumns, not from the projection
			// argument; projection, selection, selectionArgs and sortOrder are all ignored.
			String id = String.valueOf(LocalPaperColumns.msgId);
			String title = String.valueOf(LocalPaperColumns.paperTitle);
			String cover = String.valueOf(LocalPaperColumns.thumbnailFilePath);
			String last_read_time = String
					.valueOf(LocalPaperColumns.lastReadTime);
			String order = String.valueOf(LocalPaperColumns.lastReadTime);
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT ");
			sb.append(id);
			sb.append(",");
			sb.append(title);
			sb.append(",");
			sb.append(cover);
			sb.append(",");
			sb.append(last_read_time);
			sb.append(" FROM local_paper");
			sb.append(" ORDER BY ");
			sb.append(order);
			// DESC puts the most recently read paper first, and LIMIT 0,20 means offset 0 and at
			// most 20 rows.
			sb.append(" DESC LIMIT 0,20;");
			// The persistence object is opened before its database is taken for the raw query; the
			// cursor is returned unclosed.
			persistence.open();
			cur = persistence.getDatabase().rawQuery(sb.toString(), null);
			break;
		}
		case LocalPaperProviderConstant.CODE_PAPER_SIGN: {
			break;
		}
		default:
			break;
		}
		return cur;
	}

	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}
}
