package com.obvalin.wifitraffic.transfer.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.cmcc.wificity.R;

/**
 * 地图检索返回网络错误(2)时的提示框
 */
public final class ErrorDialogHelper {
	public static void show(Activity activity) {
		new AlertDialog.Builder(activity).setMessage(R.string.traffictransfer_network_error)
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
