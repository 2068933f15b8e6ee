/*
 * Back-key handler for OrderFragment's coupon dialog: it applies the selected coupon the same way
 * as the dialog's click handler, then dismisses the dialog.
 */
package com.cmcc.wificity.sjgo.order;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.cmcc.wificity.sjgo.utils.DoubleUtil;

final class CouponDialogKeyListener implements DialogInterface.OnKeyListener {

    final OrderFragment page;

    CouponDialogKeyListener(OrderFragment fragment) {
        page = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true for Back consumes the key, so the dialog's default cancel does not run
        // and the dismiss above is the only way it closes. Every other key returns false and keeps
        // its normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (page.couponDialog != null) {
                if (page.selectedCouponInfo != null) {
                    page.notesText.setText(page.selectedCouponInfo.getCouponname());
                    Double totalPriceDoubleValue = DoubleUtil.sub(page.totalPrice,
                            Double.parseDouble(page.selectedCouponInfo.getDiscount()));
                    page.totalPriceText.setText("￥ " + totalPriceDoubleValue);
                }
                page.couponDialog.dismiss();
            }
            return true;
        } else {
            return false;
        }
    }
}
