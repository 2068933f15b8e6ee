package com.cmcc.wificity.area10088.soft.activity.recommend;

import com.cmcc.wificity.area10088.soft.bean.recommend.RecommendData;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

/** Keeps the loaded RecommendData (null on failure) and draws the tab once both loads are back. */
final class RecommendCallback implements AbstractWebLoadManager.OnWebLoadListener<ApiResponse<RecommendData>> {
	private final RecommendFragment fragment;

	RecommendCallback(RecommendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void OnStart() {
	}

	@Override
	public void OnError(String errorMsg) {
		fragment.recommendData = null;
		fragment.dataLoaded = true;
		if (fragment.isDataReady()) {
			fragment.refreshViews();
		}
	}

	@Override
	public void OnPaserComplete(ApiResponse<RecommendData> response) {
		fragment.recommendData = response == null ? null : response.result;
		fragment.dataLoaded = true;
		if (fragment.isDataReady()) {
			fragment.refreshViews();
		}
	}

	@Override
	public void OnCancel() {
	}
}
