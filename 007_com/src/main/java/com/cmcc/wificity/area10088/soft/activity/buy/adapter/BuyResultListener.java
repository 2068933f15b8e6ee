package com.cmcc.wificity.area10088.soft.activity.buy.adapter;

import android.widget.Toast;

import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

/** The answer to a buy or favourite request: the progress dialog closes and the server's message shows. */
final class BuyResultListener implements AbstractWebLoadManager.OnWebLoadListener<ApiResponse<String>> {
	private final PhoneBuyAdapter adapter;

	BuyResultListener(PhoneBuyAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void OnStart() {
		adapter.progressDialog.show();
	}

	@Override
	public void OnError(String errorMsg) {
		adapter.progressDialog.dismiss();
		Toast.makeText(adapter.activity, errorMsg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void OnPaserComplete(ApiResponse<String> response) {
		adapter.progressDialog.dismiss();
		Toast.makeText(adapter.activity, response == null ? "请求失败" : response.message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void OnCancel() {
		adapter.progressDialog.dismiss();
	}
}
