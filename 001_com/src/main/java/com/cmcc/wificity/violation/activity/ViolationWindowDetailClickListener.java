/*
 * Button handler that calls the static ViolationWindowDetailActivity.requestNearby with its
 * activity to start the nearby-window request.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

final class ViolationWindowDetailClickListener implements View.OnClickListener {

	final ViolationWindowDetailActivity activity;
	
	ViolationWindowDetailClickListener(
			ViolationWindowDetailActivity windowDetailActivity) {
		activity = windowDetailActivity;
	}

	@Override
	public final void onClick(View view) {
		ViolationWindowDetailActivity.requestNearby(activity);
	}

}
