package com.cmcc.wificity.newspapers;

import android.view.View;

/** A tap on the splash ad stops the count and opens the ad's target. */
final class AdImageClickListener implements View.OnClickListener {
	private final NewspapersMainActivity activity;

	AdImageClickListener(NewspapersMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.timer != null) {
			activity.timer.cancel();
			activity.timer = null;
		}
		NewspapersMainActivity.openAd(activity, activity.adUrl, activity.adClientRule, activity.adName, activity.adCode);
	}
}
