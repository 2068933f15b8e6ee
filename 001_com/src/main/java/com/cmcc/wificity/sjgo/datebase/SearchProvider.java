/*
 * Exposes the search_history table through a content provider built the same way as the cart one.
 * Each operation checks for the one table URI, runs on the database from
 * DatabaseHelper.getInstance and notifies observers, so query cursors refresh.
 */
package com.cmcc.wificity.sjgo.datebase;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public class SearchProvider extends ContentProvider {

	public static final Uri CONTENT_URI = Uri
			.parse("content://com.cmcc.wificity.sjgo.searchprovider/search_history");

	private Context context;

	public SearchProvider() {

	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		String countName = null;
		// Only the exact CONTENT_URI selects the table; callers narrow rows with selection and
		// selectionArgs.
		if (uri.equals(SearchProvider.CONTENT_URI)) {
			countName = "search_history";
		}
		// SearchHistoryTables.getInstance is the inherited DatabaseHelper method, so this is the
		// same shared instance and database that the cart provider uses.
		DatabaseHelper tables = SearchHistoryTables.getInstance(context);
		int count = tables.database.delete(countName, selection, selectionArgs);
		context.getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		String tableName = null;
		Uri tempUri = null;
		if (uri.equals(SearchProvider.CONTENT_URI)) {
			tableName = "search_history";
			tempUri = SearchProvider.CONTENT_URI;
		}
		DatabaseHelper tables = SearchHistoryTables.getInstance(context);
		long rowId = tables.database.insert(tableName, null, values);
		// A failed insert returns -1 and raises SQLException. A row id of 3, for example, returns
		// and notifies CONTENT_URI with /3 appended.
		if (rowId > 0) {
			Uri rowUri = ContentUris.withAppendedId(tempUri, rowId);
			context.getContentResolver().notifyChange(rowUri, null);
			return rowUri;
		}
		throw new SQLException("Failed to insert row into " + uri);
	}

	@Override
	public boolean onCreate() {
		context = getContext();
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
		if (uri.equals(SearchProvider.CONTENT_URI)) {
			queryBuilder.setTables("search_history");
		}
		DatabaseHelper tables = SearchHistoryTables.getInstance(context);
		Cursor cursor = queryBuilder.query(tables.database, projection,
				selection, selectionArgs, null, null, sortOrder);
		// Delete and update notify on CONTENT_URI itself, which this cursor watches; insert
		// notifies the row URI below it.
		cursor.setNotificationUri(context.getContentResolver(), uri);
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		String tableName = null;
		if (uri.equals(SearchProvider.CONTENT_URI)) {
			tableName = "search_history";
		}
		DatabaseHelper tables = SearchHistoryTables.getInstance(context);
		// Returns the number of rows changed; observers are notified even when no row matched.
		int count = tables.database.update(tableName, values, selection,
				selectionArgs);
		context.getContentResolver().notifyChange(uri, null);
		return count;
	}
}
