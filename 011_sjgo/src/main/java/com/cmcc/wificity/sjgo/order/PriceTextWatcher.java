/*
 * Watches an OrderFragment text field. On each change it drops any applied coupon, rewrites the
 * savings label and the discount hint, and recalculates the price without the coupon.
 */
package com.cmcc.wificity.sjgo.order;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;

import com.cmcc.wificity.sjgo.utils.DoubleUtil;

final class PriceTextWatcher implements TextWatcher {

    final OrderFragment page;

    PriceTextWatcher(OrderFragment thefragment) {
        page = thefragment;
    }

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        page.couponDiscountText.setVisibility(View.GONE);
        page.discountHintText.setVisibility(View.GONE);
        // couponDiscountAmount is set to 0 just before the sums below, so both labels show the sum
        // of cqCouponAmount and zero through DoubleUtil.add.
        page.couponApplied = false;
        page.couponDiscountAmount = 0;
        page.couponDiscountText.setText(Html
                .fromHtml("节省<font color=\"#999999\"> ￥"
                        + DoubleUtil.add(Double.valueOf(page.cqCouponAmount),
                                Double.valueOf(page.couponDiscountAmount))
                        + "</font>"));
        // The savings label is hidden at the start and made visible again once its text is set.
        // discountHintText gets new text but stays GONE.
        page.couponDiscountText.setVisibility(View.VISIBLE);
        page.discountHintText.setText("抵"
                + DoubleUtil.add(Double.valueOf(page.cqCouponAmount),
                        Double.valueOf(page.couponDiscountAmount)) + "元券");
        page.refreshPrice(false);
    }
}
