package com.cmcc.wificity.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

/** Login success: the category screen fetches the user's collects and redraws them. */
final class LoginReceiver extends BroadcastReceiver {
	final HomeCategoryActivity activity;

	LoginReceiver(HomeCategoryActivity activity) {
		this.activity = activity;
	}

	public void onReceive(Context context, Intent intent) {
		if (PreferenceUtils.getInstance().getSettingBool("is_login", false)) {
			activity.queryCollects();
		}
		activity.refreshCollects(0);
	}
}
