/*
 * Click handler for one coupon's claim button. It disables the button and swaps its background
 * before calling HomeFragment.couponReceive, so a second tap cannot send the same claim again
 * while the request is pending.
 */
package com.cmcc.wificity.sjgo.order;

import android.view.View;
import android.widget.TextView;

final class CouponReceiveClickListener implements View.OnClickListener {

    private final TextView button;
    private final String couponId;
    final HomeFragment fragment;

    CouponReceiveClickListener(HomeFragment fg, TextView v, String str) {
        fragment = fg;
        button = v;
        couponId = str;
    }

    @Override
    public void onClick(View v) {
        button.setClickable(false);
        button.setBackground(fragment.getResources().getDrawable(2130837622));
        fragment.couponReceive(v, couponId, button);
    }
}
