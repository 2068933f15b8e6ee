/*
 * Opens CouponDetailActivity for the coupon at the captured row position and sends it as the
 * "data" extra. The coupon is looked up from the adapter at click time, so the position must still
 * be inside the adapter's list.
 */
package com.obvalin.wifipre.fragment;

import android.content.Intent;
import android.view.View;

import com.obvalin.wifipre.CouponDetailActivity;
import com.obvalin.wifipre.model.Coupon;

final class ShopPrivilegeClickListener implements View.OnClickListener {

	final ShopPrivilegeAdapter adapter;

	private final int position;

	ShopPrivilegeClickListener(ShopPrivilegeAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}


	@Override  
	public void onClick(View v) {
		Coupon selectTempObj = adapter.getCoupon(position);

		if (selectTempObj != null) {
			Intent intent = new Intent(adapter.activity, CouponDetailActivity.class);
			// Passed as a Serializable or Parcelable extra, which the detail screen reads under
			// "data".
			intent.putExtra("data", selectTempObj);

			adapter.activity.startActivity(intent);
		}
	}
}
