/*
 * Restarts goods loading from the first page. It empties goodsList and resets page to 1 before
 * calling loadGoods, so goods from earlier pages are not kept.
 */
package com.cmcc.wificity.sjgo.goods;

import com.cylalix.pulltorefresh.library.z;

final class GoodsRefreshListener implements z {
	final GoodsIndexActivity goodsIndexActivity;

	GoodsRefreshListener(GoodsIndexActivity goodsIndexActivity) {
		this.goodsIndexActivity = goodsIndexActivity;
	}

	@Override
	public void a() {
		goodsIndexActivity.goodsList.clear();
		goodsIndexActivity.page = 1;
		goodsIndexActivity.loadGoods();
	}

}
