package com.cmcc.wificity.area10088.soft.activity.buy;

import android.content.Intent;
import android.widget.Toast;

import com.cmcc.wificity.area10088.soft.bean.phone.PhoneDetail;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.util.IntentUtils;

/** The loaded phone opens in its detail screen; a failure is told in a toast. */
final class PhoneDetailCallback<T extends ApiResponse<PhoneDetail>> implements AbstractWebLoadManager.OnWebLoadListener<T> {
	private final BaseFragmentActivity from;

	PhoneDetailCallback(BaseFragmentActivity from) {
		this.from = from;
	}

	@Override
	public void OnStart() {
	}

	@Override
	public void OnError(String errorMsg) {
		Toast.makeText(from.getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void OnPaserComplete(T response) {
		if (response == null || response.result == null) {
			OnError(response == null ? "请求失败" : response.message);
			return;
		}
		Intent intent = new Intent(from.getActivity(), PhoneDetailActivity.class);
		IntentUtils.putExtra(intent, "FLAG_PHONE_DETAIL", response.result);
		from.startActivity(intent);
	}

	@Override
	public void OnCancel() {
	}
}
