/*
 * Closes the insurance screen by finishing InsuranceActivity when the attached view is clicked.
 */
package com.calnolor.account;

import android.view.View;

final class InsuranceCloseListener implements View.OnClickListener {
	final InsuranceActivity insuranceActivity;

	InsuranceCloseListener(InsuranceActivity activity) {
		this.insuranceActivity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.insuranceActivity.finish();
	}
}
