/*
 * Opens the history view of CarListDetailsActivity when the is_login preference is true. Otherwise
 * it starts the login activity for a result with request code ISLOGIN.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

final class CarListActionClickListener implements View.OnClickListener {

	final CarListDetailsActivity activity;

	CarListActionClickListener(CarListDetailsActivity carListDetailsActivity) {
		this.activity = carListDetailsActivity;
	}

	@Override
	public final void onClick(View v) {
		// is_login defaults to false, so a missing preference counts as logged out.
		if (PreferenceUtils.getInstance().getSettingBool("is_login", false)) {
			this.activity.openHistory();
			return;
		}
		Intent intent = new Intent(this.activity, WicityValidationLoginActivity.class);
		this.activity.startActivityForResult(intent, CarListDetailsActivity.ISLOGIN);
	}

}
