package com.cmcc.wificity.area10088.soft.activity.cost;

import com.cmcc.wificity.area10088.soft.bean.search.TipDetail;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.List;

/** The tip loaded shows; none (or a failure) offers a retry. */
final class TipLoadListener implements AbstractWebLoadManager.OnWebLoadListener<ApiResponse<List<TipDetail>>> {
	private final TipDetailActivity activity;

	TipLoadListener(TipDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnStart() {
	}

	@Override
	public void OnCancel() {
	}

	@Override
	public void OnError(String errorMsg) {
		activity.baseErrorDeal.showRetry();
	}

	@Override
	public void OnPaserComplete(ApiResponse<List<TipDetail>> response) {
		if (response == null || response.result == null || response.result.isEmpty()) {
			activity.baseErrorDeal.showRetry();
			return;
		}
		activity.baseErrorDeal.hideLoading();
		TipDetailActivity.showTipDetail(activity, response.result.get(0));
	}
}
