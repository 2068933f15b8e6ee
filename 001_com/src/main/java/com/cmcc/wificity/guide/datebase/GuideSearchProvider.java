/*
 * Exposes the search_history and add_hot_table tables of guide.db through a ContentProvider. Each
 * operation picks its table by comparing the whole URI with SEARCH_URI or ADD_HOT_URI. It then
 * calls GuideTables.getInstance to make sure the shared static database is open and runs the SQL
 * on GuideDatabase.database. Changes are reported to the content resolver so that cursors returned
 * by query refresh.
 */
package com.cmcc.wificity.guide.datebase;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public class GuideSearchProvider extends ContentProvider {

	private Context	context;
	/**
	 * URI comparison is exact, so a table URI with an id appended, as returned by insert, matches
	 * neither table in delete, query or update.
	 */
	public static final Uri SEARCH_URI =Uri.parse("content://com.cmcc.wificity.guide.datebase.searchprovider/search_history");
	public static final Uri ADD_HOT_URI = Uri.parse("content://com.cmcc.wificity.guide.datebase.searchprovider/add_hot_table");
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int ret = -1;
		
		String table_name = null;
		if (uri.equals(SEARCH_URI)){
			table_name = "search_history";
		} 
		if (uri.equals(ADD_HOT_URI)){
			table_name = "add_hot_table";
		}
		

		// Inherited static method that opens the database only on its first call in the process.
		GuideTables.getInstance(context);
		ret = GuideDatabase.database.delete(table_name, selection,
				selectionArgs);

		context.getContentResolver().notifyChange(uri, null);
		return ret;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long rowId=0;
		
		String table_name = null;
		Uri rule_uri = null;
		if (uri.equals(SEARCH_URI)){
			table_name = "search_history";
			rule_uri = SEARCH_URI;
		} 
		if (uri.equals(ADD_HOT_URI)){
			table_name = "add_hot_table";
			rule_uri = ADD_HOT_URI;
		}

		GuideTables.getInstance(context);
		rowId = GuideDatabase.database.insert(table_name, null, values);

		// SQLiteDatabase.insert returns -1 on failure. A new row id such as 7 becomes SEARCH_URI
		// with /7 appended, and that URI is notified and returned.
		if (rowId > 0){
			Uri locationUri = ContentUris.withAppendedId(rule_uri, rowId);
			context.getContentResolver().notifyChange(locationUri, null);
			return locationUri;
		}

		throw new SQLException("Failed to insert row into " + uri);

	}

	@Override
	public boolean onCreate() {
		// The context is kept for resolver notifications and for opening the database on first
		// access.
		this.context = getContext();
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {

		String table_name = null;

		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
		if (uri.equals(SEARCH_URI)){
			table_name = "search_history";
			queryBuilder.setTables(table_name);
		} 
		if (uri.equals(ADD_HOT_URI)){
			table_name = "add_hot_table";
			queryBuilder.setTables(table_name);
		}
		
		
		
		GuideTables.getInstance(context);
		Cursor cursor = queryBuilder.query(GuideDatabase.database, projection,
				selection, selectionArgs, null, null, sortOrder);
		// Ties the cursor to the requested URI, so the notifyChange calls in delete and update on
		// that same URI make it report new content.
		cursor.setNotificationUri(context.getContentResolver(), uri);
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {

		String table_name = null;
		if (uri.equals(SEARCH_URI)){
			table_name = "search_history";
		} 
		if (uri.equals(ADD_HOT_URI)){
			table_name = "add_hot_table";
		}
		
		int res = 0;
		GuideTables.getInstance(context);
		res = GuideDatabase.database.update(table_name, values, selection,
				selectionArgs);
		
		context.getContentResolver().notifyChange(uri,null);
		return res;
	}

}
