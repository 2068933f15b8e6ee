/*
 * Button handler that starts the nearby-window request by calling loadNearbyWindows on
 * ViolationWindowActivity.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

final class ViolationWindowClickListener implements View.OnClickListener {

	final ViolationWindowActivity activity;
	
	ViolationWindowClickListener(ViolationWindowActivity windowActivity) {
		activity = windowActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.loadNearbyWindows();
	}

}
