/*
 * Closes a first-use dialog shown over CarListDetailsActivity. It then stores is_first_fk_vio as
 * true in preferences and calls loadIntentData. The flag is written before loadIntentData runs.
 */
package com.cmcc.wificity.violation.activity;

import android.app.Dialog;
import android.view.View;

import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

final class FirstFkDismissListener implements View.OnClickListener {

	final CarListDetailsActivity activity;
	private final Dialog dialog;

	FirstFkDismissListener(CarListDetailsActivity carListDetailsActivity,
			Dialog dialog) {
		this.activity = carListDetailsActivity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
		PreferenceUtils.getInstance().SetSettingBoolean("is_first_fk_vio", true);
		this.activity.loadIntentData();
	}

}
