/*
 * Handles replies to a goods index request for GoodsIndexActivity and keeps its paging counter
 * consistent. OnStart shows the loading indicator. Each ending callback calls refreshView.a() and
 * refreshView.b(). OnCancel, OnError and the failure path hide the indicator. A successful reply
 * hides it here only when both goods and categories are empty. A "200" reply is stored as
 * lastResult, which the load-more listener reads for the page count, and is then passed to
 * showGoodsResult.
 */
package com.cmcc.wificity.sjgo.goods;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsIndexResultBean;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.cylalix.afinal.a.d;

final class GoodsIndexCallback implements d {
	final GoodsIndexActivity goodsIndexActivity;

	GoodsIndexCallback(GoodsIndexActivity goodsIndexActivity) {
		this.goodsIndexActivity = goodsIndexActivity;
	}

	@Override
	public void OnCancel() {
		LoadingUtil.dismiss();
		// 关闭刷新
		goodsIndexActivity.refreshView.a();
		goodsIndexActivity.refreshView.b();
	}

	@Override
	public void OnError(String ex) {
		// Undoes the page step made by the load-more listener. A failed request for page 3 leaves
		// page at 2, so the next pull asks for page 3 again. Page 1 is never lowered.
		if (goodsIndexActivity.page > 1) {
			goodsIndexActivity.page--;
		}
		LoadingUtil.dismiss();
		// 关闭刷新
		goodsIndexActivity.refreshView.a();
		goodsIndexActivity.refreshView.b();
		MessageDialog.create(goodsIndexActivity.getActivity(), goodsIndexActivity.getString(R.string.network_error)).show();
	}

	@Override
	public void OnPaserComplete(Object result) {
		ResultBean resultBean = (ResultBean) result;
		// 关闭刷新
		goodsIndexActivity.refreshView.a();
		goodsIndexActivity.refreshView.b();
		if (resultBean != null) {
			if ("200".equals(resultBean.getResult_code())) {
				// Assumes getResult() is a non-null GoodsIndexResultBean. The empty notice appears
				// only when both goods and categories are null or empty, and the result is still
				// stored and shown afterwards.
				if ((((GoodsIndexResultBean) resultBean.getResult()).goods == null || ((GoodsIndexResultBean) resultBean.getResult()).goods.size() == 0)
						&& (((GoodsIndexResultBean) resultBean.getResult()).categories == null || ((GoodsIndexResultBean) resultBean
								.getResult()).categories.size() == 0)) {
					MessageDialog.create(goodsIndexActivity.getActivity(), goodsIndexActivity.getString(R.string.empty_result)).show();
					LoadingUtil.dismiss();
				}
				goodsIndexActivity.lastResult = resultBean;
				GoodsIndexActivity.showGoodsResult(goodsIndexActivity, (GoodsIndexResultBean) resultBean.getResult());
				return;
			}
		}
		// Reached for a null reply or any code other than "200".
		MessageDialog.create(goodsIndexActivity.getActivity(), goodsIndexActivity.getString(R.string.network_error)).show();
		LoadingUtil.dismiss();
	}

	@Override
	public void OnStart() {
		LoadingUtil.show(goodsIndexActivity.getActivity());
	}

}
