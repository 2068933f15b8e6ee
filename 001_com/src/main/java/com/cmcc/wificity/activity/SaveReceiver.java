package com.cmcc.wificity.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** A collect was saved elsewhere: the category screen redraws its collects. */
final class SaveReceiver extends BroadcastReceiver {
	final HomeCategoryActivity activity;

	SaveReceiver(HomeCategoryActivity activity) {
		this.activity = activity;
	}

	public void onReceive(Context context, Intent intent) {
		activity.refreshCollects(0);
	}
}
