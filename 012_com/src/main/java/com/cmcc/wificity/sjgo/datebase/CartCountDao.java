package com.cmcc.wificity.sjgo.datebase;

import android.content.Context;
import android.database.Cursor;

/**
 * The cart of sjgo.db as the plug-in sees it: counts through the host's {@link CartProvider},
 * table changes through {@link CartTables} on the handle that {@link GoodsCollectionDatabase} opened.
 */
public final class CartCountDao {

	private final Context context;

	public CartCountDao(Context context) {
		this.context = context;
	}

	/** Number of goods rows in the cart. */
	public long getCount() {
		Cursor c = context.getContentResolver().query(CartProvider.cartGoodsUri, new String[] { "_id" }, null, null, null);
		if (c == null) {
			return 0;
		}
		try {
			return c.getCount();
		} finally {
			c.close();
		}
	}

	/** Sum of the pieces of all goods in the cart. */
	public int getTotalCount() {
		Cursor c = context.getContentResolver().query(CartProvider.cartGoodsUri, new String[] { "goods_num" }, null, null, null);
		if (c == null) {
			return 0;
		}
		int total = 0;
		try {
			while (c.moveToNext()) {
				total += c.getInt(0);
			}
		} finally {
			c.close();
		}
		return total;
	}

	public static void clearLocal(Context context) {
		CartTables.getInstance(context);
		CartTables.clearCartTables();
	}

	public static void createTable() {
		shareHandle();
		CartTables.createCartTables();
	}

	public static void upgradeFromVersion4() {
		shareHandle();
		CartTables.addStandby4Column();
	}

	public static void upgradeFromVersion5() {
		shareHandle();
		CartTables.addStandby5To7Columns();
	}

	/** The upgrade runs inside GoodsCollectionDatabase's transaction: use its handle. */
	private static void shareHandle() {
		DatabaseHelper.database = GoodsCollectionDatabase.database;
	}
}
