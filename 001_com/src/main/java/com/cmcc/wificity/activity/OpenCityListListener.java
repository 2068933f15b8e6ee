package com.cmcc.wificity.activity;

import android.content.DialogInterface;
import android.content.Intent;

final class OpenCityListListener implements DialogInterface.OnClickListener {
	OpenCityListListener(WicityLauncherActivity launcherActivity) {
		this.activity = launcherActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(activity, HomeCityListActivity.class);
		// An existing city list is brought forward with the activities above it cleared.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}

	final WicityLauncherActivity activity;
}
