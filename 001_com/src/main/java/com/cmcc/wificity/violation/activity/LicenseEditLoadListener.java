/*
 * Callbacks for the licence edit request. OnStart shows the loading indicator, and cancel, error
 * and parse completion hide it. A parsed result counts as success only when returnCode is "000000"
 * and suc is "1". On success it shows a toast, broadcasts a RefreshPage intent with type "1", sets
 * the car manager reload flag, resets the input and finishes the activity. Otherwise it shows a
 * dialog with the server's errorMsg or a default failure text.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.views.ViolationDialog;

import java.util.Map;

final class LicenseEditLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
	final LicenseAddActivity activity;
	LicenseEditLoadListener(LicenseAddActivity licenseAddActivity) {
		activity = licenseAddActivity;
	}

	@Override
	public final void OnCancel() {
		activity.hideLoading();
	}

	@Override
	public final void OnError(String errorMsg) {
		activity.hideLoading();
		// A null message only hides the loader, with no toast.
		if (errorMsg != null) {
			NewToast.makeToast(activity.getApplicationContext() , errorMsg , NewToast.SHOWTIME).show();
		}
	}

	@Override
	public final void OnPaserComplete(Object resultObj) {
		// The parsed result is cast to a string map, and a null map ends quietly after the loader
		// is hidden.
		Map<String , String> map = (Map<String , String>) resultObj;
		activity.hideLoading();
		if (map != null) {
			if (("000000".equals(map.get("returnCode")))
					&& "1".equals(map.get("suc"))) {
				NewToast.makeToast(activity.getApplicationContext() , "信息修改成功!" , NewToast.SHOWTIME).show();
				Intent intent = new Intent("RefreshPage");
				intent.putExtra("type" , "1");
				activity.context.sendBroadcast(intent);
				CarManagerActivity.IsLoadData = true;
				activity.resetInputActivity();
				activity.finish();
			} else {
				String errorInfo = map.get("errorMsg");
				// A missing or empty errorMsg falls back to the default failure text.
				if (TextUtils.isEmpty(errorInfo)) {
					errorInfo = "修改失败";
				}
				ViolationDialog.Builder builder = new ViolationDialog.Builder(activity.context);
				builder.title = "提示";
				builder.message = errorInfo;
				builder.setPositiveButton("确定" , -1 , new LicenseEditErrorListener(this));
				builder.create().show();
			}
		}
	}

	@Override
	public final void OnStart() {
		activity.showLoading();
	}
}
