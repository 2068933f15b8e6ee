/*
 * Click handler that closes the postal code lookup screen by calling finish on the activity it was
 * built with.
 */
package com.cmcc.wificity.zyouxiandianshijiaofei;

import android.view.View;

final class MailCodeCloseListener implements
		View.OnClickListener {
	final MailCodeInquireActivity activity;

	MailCodeCloseListener(MailCodeInquireActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
