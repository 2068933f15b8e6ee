package com.cmcc.wificity.area10088.soft.activity.buy;

import com.cmcc.wificity.area10088.soft.bean.phone.OrderPhoneInfo;
import com.cmcc.wificity.area10088.soft.bean.phone.PhoneDetail;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

/** The phone loaded again (after a comment) is shown anew, with a fresh choice. */
final class PhoneDetailLoadListener implements AbstractWebLoadManager.OnWebLoadListener<ApiResponse<PhoneDetail>> {
	private final PhoneDetailActivity activity;

	PhoneDetailLoadListener(PhoneDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnStart() {
	}

	@Override
	public void OnError(String errorMsg) {
	}

	@Override
	public void OnPaserComplete(ApiResponse<PhoneDetail> response) {
		if (response != null && response.result != null) {
			activity.phoneDetail = response.result;
			activity.orderInfo = new OrderPhoneInfo();
			activity.bindPhoneData();
		}
	}

	@Override
	public void OnCancel() {
	}
}
