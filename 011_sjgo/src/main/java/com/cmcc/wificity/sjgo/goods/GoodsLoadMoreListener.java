/*
 * Requests the next page of goods while the last reply reports more pages. Otherwise it shows the
 * no-more-results message and calls refreshView.a() and refreshView.b(), as GoodsIndexCallback
 * does when a request ends.
 */
package com.cmcc.wificity.sjgo.goods;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.cylalix.pulltorefresh.library.y;

final class GoodsLoadMoreListener implements y {
	final GoodsIndexActivity goodsIndexActivity;

	GoodsLoadMoreListener(GoodsIndexActivity goodsIndexActivity) {
		this.goodsIndexActivity = goodsIndexActivity;
	}

	@Override
	public void a() {
		// With page 2 and a total of 3 pages, page becomes 3 and loadGoods runs. Before any reply
		// is stored, lastResult is null, so nothing loads.
		if (goodsIndexActivity.lastResult != null && goodsIndexActivity.page < goodsIndexActivity.lastResult.getTotalPage()) {
			goodsIndexActivity.page += 1;
			goodsIndexActivity.loadGoods();
		} else {
			MessageDialog.create(goodsIndexActivity.getActivity(), goodsIndexActivity.getString(R.string.empty_result2)).show();
			goodsIndexActivity.refreshView.a();
			goodsIndexActivity.refreshView.b();
		}
	}

}
