package com.cmcc.wificity.sjgo.datebase;

import android.content.Context;

import com.cmcc.wificity.sjgo.goods.bean.FavoriteGoodsBean;

import java.util.List;

/** The favourite goods under the name 011 uses: see {@link GoodsCollectionDatabase}. */
public final class FavoriteDao {

	private final GoodsCollectionDatabase database;

	private FavoriteDao(GoodsCollectionDatabase database) {
		this.database = database;
	}

	public static FavoriteDao getInstance(Context context) {
		return new FavoriteDao(GoodsCollectionDatabase.getInstance(context));
	}

	public List<FavoriteGoodsBean> getAll() {
		return database.getAllGoods();
	}

	public void delete(String goodsId) {
		database.removeGoods(goodsId);
	}
}
