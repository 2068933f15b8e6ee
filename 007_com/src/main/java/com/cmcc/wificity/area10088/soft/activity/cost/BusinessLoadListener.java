package com.cmcc.wificity.area10088.soft.activity.cost;

import com.cmcc.wificity.area10088.soft.bean.business.BusinessDetail;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.List;

/** Each business of the type becomes a table in the page; the last one shows the submit part. */
final class BusinessLoadListener implements AbstractWebLoadManager.OnWebLoadListener<ApiResponse<List<BusinessDetail>>> {
	private final BusinessFragment fragment;

	BusinessLoadListener(BusinessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void OnStart() {
	}

	@Override
	public void OnError(String errorMsg) {
		fragment.loadingLayout.showRetry();
		fragment.setErrorText(errorMsg);
	}

	@Override
	public void OnPaserComplete(ApiResponse<List<BusinessDetail>> response) {
		if (response == null || response.result == null || response.result.isEmpty()) {
			fragment.loadingLayout.showRetry();
			fragment.setErrorText("暂无数据，点击刷新");
			return;
		}
		fragment.container.removeAllViews();
		fragment.data.clear();
		for (int i = 0; i < response.result.size(); i++) {
			fragment.container.addView(BusinessFragment.buildBusinessView(fragment, response.result.get(i), i == response.result.size() - 1));
		}
		fragment.loadingLayout.hideLoading();
	}

	@Override
	public void OnCancel() {
	}
}
