package com.cmcc.wificity.sjgo.datebase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;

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

	/** Puts the goods into the local cart with the chosen count, at its activity price when it takes part in one. */
	public void addGoods(GoodsBean goods, int count) {
		ContentValues values = new ContentValues();
		values.put("goods_id", goods.getId());
		values.put("cargo_id", goods.getCargoId());
		values.put("goods_img", goods.getImageUrl());
		values.put("goods_name", goods.getTitle());
		values.put("goods_price", String.valueOf(goods.isJoinActivity() ? goods.getActivityPrice() : goods.getPrice()));
		values.put("goods_num", count);
		values.put("goods_channel_id", goods.getChannelId());
		values.put("goods_channel_name", goods.getChannel());
		values.put("goods_tax", String.valueOf(goods.getTax()));
		values.put("goods_cross_border", goods.isKjg() ? 1 : 0);
		context.getContentResolver().insert(CartProvider.cartGoodsUri, values);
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
