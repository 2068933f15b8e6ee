package com.cmcc.wificity.area10088.soft.activity.buy;

import android.content.Intent;
import android.widget.Toast;

import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.pelvirex.plugin.util.IntentUtils;

/** The address saved goes back (with its id) to the screen that asked; else the server's message. */
final class AddressSubmitListener implements AbstractWebLoadManager.OnWebLoadListener<ApiResponse<String>> {
	private final EditAddressActivity activity;

	AddressSubmitListener(EditAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnStart() {
		activity.progressDialog.show();
	}

	@Override
	public void OnCancel() {
		activity.progressDialog.dismiss();
	}

	@Override
	public void OnError(String errorMsg) {
		activity.progressDialog.dismiss();
		Toast.makeText(activity.getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void OnPaserComplete(ApiResponse<String> response) {
		activity.progressDialog.dismiss();
		if (response == null || !response.isSuccess()) {
			Toast.makeText(activity.getActivity(), response == null ? "请求失败" : response.message, Toast.LENGTH_SHORT).show();
			return;
		}
		activity.addressInfo.id = response.result;
		Intent data = new Intent();
		IntentUtils.putExtra(data, "FLAG_ADDRESS_INFO", activity.addressInfo);
		activity.setResult(1, data);
		activity.finish();
	}
}
