package com.cmcc.wificity.area10088.soft.activity.recommend;

import com.cmcc.wificity.area10088.soft.bean.user.UserInfo;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

/** Keeps the loaded UserInfo (null on failure) and draws the tab once both loads are back. */
final class UserInfoCallback implements AbstractWebLoadManager.OnWebLoadListener<ApiResponse<UserInfo>> {
	private final RecommendFragment fragment;

	UserInfoCallback(RecommendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void OnStart() {
	}

	@Override
	public void OnError(String errorMsg) {
		fragment.userInfo = null;
		fragment.userLoaded = true;
		if (fragment.isDataReady()) {
			fragment.refreshViews();
		}
	}

	@Override
	public void OnPaserComplete(ApiResponse<UserInfo> response) {
		fragment.userInfo = response == null ? null : response.result;
		fragment.userLoaded = true;
		if (fragment.isDataReady()) {
			fragment.refreshViews();
		}
	}

	@Override
	public void OnCancel() {
	}
}
