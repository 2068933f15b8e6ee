package com.cmcc.wificity.area10088.soft.activity.buy;

import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.area10088.soft.smartbus.bean.AdBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.List;

/** The first ad shows under the success message: its picture and name. */
final class AdLoadListener implements AbstractWebLoadManager.OnWebLoadListener<ApiResponse<List<AdBean>>> {
	private final OrderSubmitSuccessActivity activity;

	AdLoadListener(OrderSubmitSuccessActivity activity) {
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
	public void OnPaserComplete(ApiResponse<List<AdBean>> response) {
		if (response != null && response.result != null && !response.result.isEmpty()) {
			AdBean ad = response.result.get(0);
			activity.adImage.setURLAsync(ad.getImg());
			activity.adText.setText(ad.getName());
		}
	}
}
