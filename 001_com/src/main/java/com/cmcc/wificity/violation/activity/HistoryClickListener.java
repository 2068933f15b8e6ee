/*
 * Click handler for the history link. It reads the is_login preference, which is false when
 * missing. A logged-in user goes to CarHistoryActivity with the host's plate, code and type as
 * extras. Anyone else is sent to the login screen.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

final class HistoryClickListener implements View.OnClickListener {
	final CarListDetailsHost owner;

	HistoryClickListener(CarListDetailsHost host) {
		owner = host;
	}

	@Override
	public final void onClick(View v) {
		PreferenceUtils preferenceUtils;
		boolean isLogin;
		preferenceUtils = PreferenceUtils.getInstance();
		isLogin = preferenceUtils.getSettingBool("is_login", false);
		if (isLogin) {
			Intent intent = new Intent(owner.context, CarHistoryActivity.class);
			intent.putExtra("platenumber", owner.plateNumber);
			intent.putExtra("code", owner.vehicleCode);
			intent.putExtra("cartype", owner.carType);
			owner.context.startActivity(intent);
		} else {
			Intent intent = new Intent(owner.context, WicityValidationLoginActivity.class);
			// The login result is delivered to the host activity, because only an Activity can
			// start another for a result.
			owner.activity.startActivityForResult(intent,CarListDetailsHost.loginRequestCode);
		}
	}
}
