/*
 * Closes the coupon detail screen when the attached view is clicked, by finishing the activity it
 * holds.
 */
package com.obvalin.wifipre;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

	final CouponDetailActivity activity;

	CloseClickListener(CouponDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
