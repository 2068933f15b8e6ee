/*
 * Handles the guide screen's enter button by recording that the guide has been seen, then
 * replacing the guide activity with the main violation screen.
 */
package com.cmcc.wificity.violation;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

final class VioGuideClickListener implements View.OnClickListener {

	final ViolateMainActivity activity;

	VioGuideClickListener(ViolateMainActivity violateMainActivity) {
		activity = violateMainActivity;
	}

	@Override
	public void onClick(View v) {
		// Once true, later launches skip the guide.
		PreferenceUtils.getInstance().SetSettingBoolean("is_first_vio", true);
		Intent intent = new Intent(activity.getActivity(), ViolationMainActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
