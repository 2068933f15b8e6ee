/*
 * Click handler that closes OrderFragment's coupon dialog and, if a coupon was chosen, shows the
 * coupon's name and a new total price.
 */
package com.cmcc.wificity.sjgo.order;

import android.view.View;

import com.cmcc.wificity.sjgo.utils.DoubleUtil;

final class CouponDialogClickListener implements View.OnClickListener {

    final OrderFragment page;

    CouponDialogClickListener(OrderFragment fragment) {
        page = fragment;
    }

    @Override
    public void onClick(View v) {
        if (page.couponDialog != null) {
            if (page.selectedCouponInfo != null) {
                page.notesText.setText(page.selectedCouponInfo.getCouponname());
                // The total is totalPrice with the coupon's discount taken off through
                // DoubleUtil.sub. The discount string goes through Double.parseDouble, so a
                // non-numeric discount throws here, before the dialog is dismissed.
                Double totalPriceDoubleValue = DoubleUtil.sub(page.totalPrice,
                        Double.parseDouble(page.selectedCouponInfo.getDiscount()));
                page.totalPriceText.setText("￥ " + totalPriceDoubleValue);
            }
            page.couponDialog.dismiss();
        }
    }
}
