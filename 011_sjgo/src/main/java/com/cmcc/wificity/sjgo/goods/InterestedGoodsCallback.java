/*
 * Handles replies to the random goods request of InterestedGoodsGridActivity, in the same way
 * GoodsIndexCallback does for its list. OnStart shows the loading indicator. Each ending callback
 * calls refreshGrid.i(). The indicator is hidden on cancel, error, failure or an empty list, but
 * not here for a non-empty "200" reply. Every reply, null or failed ones included, is stored in
 * lastResult, which the refresh listener reads for the page count.
 */
package com.cmcc.wificity.sjgo.goods;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.cylalix.afinal.a.d;

import java.util.List;

/**
 * 猜你喜欢商品列表回调接口
 */
final class InterestedGoodsCallback implements d {
	final InterestedGoodsGridActivity interestedGoodsActivity;

	InterestedGoodsCallback(InterestedGoodsGridActivity interestedGoodsActivity) {
		this.interestedGoodsActivity = interestedGoodsActivity;
	}

	@Override
	public void OnCancel() {
		LoadingUtil.dismiss();
		// 关闭刷新
		interestedGoodsActivity.refreshGrid.i();
	}

	@Override
	public void OnError(String ex) {
		// Rolls back the page advanced by the pull-up load, so the same page is asked for next
		// time. Page 1 stays 1.
		if (interestedGoodsActivity.page > 1) {
			interestedGoodsActivity.page--;
		}
		LoadingUtil.dismiss();
		MessageDialog.create(interestedGoodsActivity.getActivity(), interestedGoodsActivity.getString(R.string.network_error)).show();
		// 关闭刷新
		interestedGoodsActivity.refreshGrid.i();
	}

	@Override
	public void OnPaserComplete(Object result) {
		ResultBean resultBean = (ResultBean) result;
		// 关闭刷新
		interestedGoodsActivity.refreshGrid.i();
		// This assignment comes before the checks. A null reply therefore sets lastResult to null,
		// and pull-up loading then stops until a later reply is stored.
		interestedGoodsActivity.lastResult = resultBean;
		if (resultBean != null) {
			if ("200".equals(resultBean.getResult_code())) {
				// An empty list shows the empty notice; a missing list is not passed to
				// showGoodsResult.
				if (resultBean.getResult() == null || ((List<?>) resultBean.getResult()).size() == 0) {
					MessageDialog.create(interestedGoodsActivity.getActivity(), interestedGoodsActivity.getString(R.string.empty_result)).show();
					LoadingUtil.dismiss();
				}
				if (resultBean.getResult() != null) {
					InterestedGoodsGridActivity.showGoodsResult(interestedGoodsActivity, resultBean);
				}
				return;
			}
		}
		// Reached for a null reply or a code other than "200".
		MessageDialog.create(interestedGoodsActivity.getActivity(), interestedGoodsActivity.getString(R.string.network_error)).show();
		LoadingUtil.dismiss();
	}

	@Override
	public void OnStart() {
		LoadingUtil.show(interestedGoodsActivity.getActivity());
	}

}
