/*
 * Click handler that only asks CarListDetailsActivity to show its login prompt. The clicked view
 * is ignored.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

final class CarListRefreshClickListener implements View.OnClickListener {

	final CarListDetailsActivity activity;

	CarListRefreshClickListener(CarListDetailsActivity carListDetailsActivity) {
		this.activity = carListDetailsActivity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.showLoginPrompt();
	}

}
