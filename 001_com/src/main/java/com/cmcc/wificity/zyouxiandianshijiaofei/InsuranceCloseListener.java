/*
 * Click handler that closes the insurance list screen by calling finish on the activity it was
 * built with.
 */
package com.cmcc.wificity.zyouxiandianshijiaofei;

import android.view.View;

final class InsuranceCloseListener implements View.OnClickListener {
	final InsuranceListActivity activity;
	
	InsuranceCloseListener(InsuranceListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
