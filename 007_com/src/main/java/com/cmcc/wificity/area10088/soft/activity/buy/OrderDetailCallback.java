package com.cmcc.wificity.area10088.soft.activity.buy;

import android.widget.Toast;

import com.cmcc.wificity.area10088.soft.bean.order.OrderDetail;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

/** The order made: the success screen shows and the form closes; else the server's message. */
final class OrderDetailCallback implements AbstractWebLoadManager.OnWebLoadListener<ApiResponse<OrderDetail>> {
	private final CreateOrderActivity activity;

	OrderDetailCallback(CreateOrderActivity activity) {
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
		activity.loadingDialog.dismiss();
		Toast.makeText(activity.getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void OnPaserComplete(ApiResponse<OrderDetail> response) {
		activity.loadingDialog.dismiss();
		if (response == null || !response.isSuccess() || response.result == null) {
			Toast.makeText(activity.getActivity(), response == null ? "请求失败" : response.message, Toast.LENGTH_SHORT).show();
			return;
		}
		OrderSubmitSuccessActivity.enterIn(activity, response.result.id);
		activity.resultChanged = true;
		activity.close();
	}
}
