package com.cmcc.wificity.area10088.soft.activity.buy;

import com.cmcc.wificity.area10088.soft.bean.phone.PhoneDetail;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

/** The phone loaded by id fills the pages. */
final class PhoneMoreInfoLoadListener implements AbstractWebLoadManager.OnWebLoadListener<ApiResponse<PhoneDetail>> {
	private final PhoneMoreInfoActivity activity;

	PhoneMoreInfoLoadListener(PhoneMoreInfoActivity activity) {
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
	}

	@Override
	public void OnPaserComplete(ApiResponse<PhoneDetail> response) {
		if (response != null && response.result != null) {
			activity.phoneDetail = response.result;
			activity.setupTabs();
		}
	}
}
