/*
 * Opens CouponDetailActivity for the coupon at the list position captured when the row was bound,
 * passing the coupon under the "data" extra.
 */
package com.obvalin.wifipre.fragment;

import android.content.Intent;
import android.view.View;

import com.obvalin.wifipre.CouponDetailActivity;
import com.obvalin.wifipre.model.Coupon;

/**
 * 优惠券item点击监听器
 * 
 */
final class CouponClickListener implements View.OnClickListener {
    private final int position;
    final CouponListAdapter owner;

    CouponClickListener(CouponListAdapter owner, int pos) {
        this.owner = owner;
        position = pos;
    }

    @Override
    public final void onClick(View v) {
        // Looks the coupon up at click time, so it reflects the adapter's items then; a null entry
        // opens nothing.
        Coupon coupon = owner.getCoupon(position);
        if (coupon != null) {
            Intent couponDetailIntent = new Intent(owner.activity, CouponDetailActivity.class);
            couponDetailIntent.putExtra("data", coupon);
            owner.activity.startActivity(couponDetailIntent);
        }
    }
}
