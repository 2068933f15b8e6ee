/*
 * Opens the shop detail screen for the shown coupon's shop and passes the shop object as the data
 * extra; the coupon must already be loaded.
 */
package com.obvalin.wifipre;

import android.content.Intent;
import android.view.View;

final class ShopDetailClickListener implements View.OnClickListener {

	final CouponDetailActivity activity;
	
	ShopDetailClickListener(CouponDetailActivity activity) {
		this.activity  = activity ;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.context,ShopsDetailActivity.class);
		intent.putExtra("data", activity.coupon.shop);
		activity.startActivity(intent);
	}
}
