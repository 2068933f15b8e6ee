/*
 * Save button handler for CarListDetailsActivity that requires login first. When is_login is true
 * it clears isSaving. It then either saves at once with keepViolation when isRelay is set, or runs
 * checkDataCorrect first. Otherwise it starts the login activity with request code ISLOGIN.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

final class CarListLoginClickListener implements View.OnClickListener {

	final CarListDetailsActivity activity;

	CarListLoginClickListener(CarListDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (PreferenceUtils.getInstance().getSettingBool("is_login", false)) {
			if (this.activity.isRelay) {
				// With isSaving false, a successful add in AddCarLoadListener closes the page.
				this.activity.isSaving = false;
				this.activity.keepViolation();
				return;
			}
			this.activity.isSaving = false;
			this.activity.checkDataCorrect();
			return;
		}
		Intent intent = new Intent(this.activity, WicityValidationLoginActivity.class);
		this.activity.startActivityForResult(intent, CarListDetailsActivity.ISLOGIN);
	}

}
