/*
 * Click handler that closes the daily phone lookup screen by calling finish on the activity it was
 * built with.
 */
package com.cmcc.wificity.zyouxiandianshijiaofei;

import android.view.View;

final class DailyPhoneCloseListener implements View.OnClickListener {
	final DailyPhoneInquireActivity activity;
	
	DailyPhoneCloseListener(DailyPhoneInquireActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
