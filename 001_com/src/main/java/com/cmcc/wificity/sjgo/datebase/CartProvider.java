/*
 * Exposes the cart_goods and cart_goods_attrs tables of the shared sjgo database through a content
 * provider. Each operation picks its table by comparing the URI with the two table URIs. It then
 * runs on the database that DatabaseHelper.getInstance opens and notifies observers, so cursors
 * returned by query refresh.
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

public class CartProvider extends ContentProvider {

	/** The provider's root: observing it with descendants covers both tables. */
	public static final Uri CONTENT_URI = Uri.parse("content://com.cmcc.wificity.sjgo.cartprovider");
	public static final Uri cartGoodsUri = Uri
			.parse("content://com.cmcc.wificity.sjgo.cartprovider/cart_goods");
	public static final Uri cartGoodsAttrsUri = Uri
			.parse("content://com.cmcc.wificity.sjgo.cartprovider/cart_goods_attrs");

	/**
	 * Set in onCreate, which the framework calls before any query or write. It is used to open the
	 * database and to reach the content resolver.
	 */
	private Context context;

	public CartProvider() {

	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		String countName = null;
		// Matching is exact, so callers pass the bare table URI and narrow rows with selection; a
		// row URI such as cart_goods/12 matches neither branch.
		if (uri.equals(CartProvider.cartGoodsUri)) {
			countName = "cart_goods";
		}
		else if (uri.equals(CartProvider.cartGoodsAttrsUri)) {
			countName = "cart_goods_attrs";
		}
		DatabaseHelper tables = CartTables.getInstance(context);
		int count = tables.database.delete(countName, selection, selectionArgs);
		// Observers of the table URI are told once per call, even when count is zero.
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
		if (uri.equals(CartProvider.cartGoodsUri)) {
			tableName = "cart_goods";
			tempUri = CartProvider.cartGoodsUri;
		}
		else if (uri.equals(CartProvider.cartGoodsAttrsUri)) {
			tableName = "cart_goods_attrs";
			tempUri = CartProvider.cartGoodsAttrsUri;
		}
		DatabaseHelper tables = CartTables.getInstance(context);
		long rowId = tables.database.insert(tableName, null, values);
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
		if (uri.equals(CartProvider.cartGoodsUri)) {
			queryBuilder.setTables("cart_goods");
		}
		else if (uri.equals(CartProvider.cartGoodsAttrsUri)) {
			queryBuilder.setTables("cart_goods_attrs");
		}
		DatabaseHelper tables = CartTables.getInstance(context);
		Cursor cursor = queryBuilder.query(tables.database, projection,
				selection, selectionArgs, null, null, sortOrder);
		// Registering the query URI lets the cursor receive the notifications that delete and
		// update send on the same table URI; insert notifies the row URI below it instead.
		cursor.setNotificationUri(context.getContentResolver(), uri);
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		String tableName = null;
		if (uri.equals(CartProvider.cartGoodsUri)) {
			tableName = "cart_goods";
		}
		else if (uri.equals(CartProvider.cartGoodsAttrsUri)) {
			tableName = "cart_goods_attrs";
		}
		DatabaseHelper tables = CartTables.getInstance(context);
		// Returns how many rows matched selection and were changed; observers of the table URI are
		// notified afterwards.
		int count = tables.database.update(tableName, values, selection,
				selectionArgs);
		context.getContentResolver().notifyChange(uri, null);
		return count;
	}
}
