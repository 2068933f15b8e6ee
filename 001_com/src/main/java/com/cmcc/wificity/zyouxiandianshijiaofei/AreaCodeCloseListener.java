/*
 * Click handler that closes the area-code lookup screen by calling finish on the activity it was
 * built with.
 */
package com.cmcc.wificity.zyouxiandianshijiaofei;

import android.view.View;

final class AreaCodeCloseListener implements View.OnClickListener {
	final AreaCodeInquireActivity activity;
	
	AreaCodeCloseListener(AreaCodeInquireActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
