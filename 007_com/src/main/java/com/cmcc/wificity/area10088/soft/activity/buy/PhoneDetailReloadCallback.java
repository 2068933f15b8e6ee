package com.cmcc.wificity.area10088.soft.activity.buy;

import android.widget.Toast;

import com.cmcc.wificity.area10088.soft.bean.phone.PhoneDetail;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

/** The phone as it is now (stock, prices) fills the order form. */
final class PhoneDetailReloadCallback implements AbstractWebLoadManager.OnWebLoadListener<ApiResponse<PhoneDetail>> {
	private final CreateOrderActivity activity;

	PhoneDetailReloadCallback(CreateOrderActivity activity) {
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
		Toast.makeText(activity.getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void OnPaserComplete(ApiResponse<PhoneDetail> response) {
		if (response == null || response.result == null) {
			OnError(response == null ? "请求失败" : response.message);
			return;
		}
		activity.phoneDetail = response.result;
		activity.init();
	}
}
