package com.cmcc.wificity.area10088.soft.activity.cost;

import com.cmcc.wificity.area10088.soft.bean.business.BusinessType;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.List;

/** The business types become the tabs (now, or on the next resume); a failure offers a retry. */
final class TabLoadListener implements AbstractWebLoadManager.OnWebLoadListener<ApiResponse<List<BusinessType>>> {
	private final BusinessTabFragment fragment;

	TabLoadListener(BusinessTabFragment fragment) {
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
	public void OnPaserComplete(ApiResponse<List<BusinessType>> response) {
		if (response == null || response.result == null || response.result.isEmpty()) {
			fragment.loadingLayout.showRetry();
			fragment.setErrorText("暂无数据，点击刷新");
			return;
		}
		fragment.busiTypes = response.result;
		fragment.showTabs(response.result);
	}

	@Override
	public void OnCancel() {
	}
}
