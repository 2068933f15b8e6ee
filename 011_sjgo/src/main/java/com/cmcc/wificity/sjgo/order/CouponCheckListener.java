/*
 * Enables or disables the pay confirm dialog's confirm button as a checkbox toggles. Checked sets
 * one background and makes the button clickable; unchecked sets another background and blocks
 * clicks, so the button cannot be pressed until the box is ticked.
 */
package com.cmcc.wificity.sjgo.order;

import android.widget.CompoundButton;

final class CouponCheckListener implements CompoundButton.OnCheckedChangeListener {

    final OrderFragment page;

    CouponCheckListener(OrderFragment fragment) {
        page = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            page.payConfirmDialog.confirmButton.setBackgroundResource(2130837623);
            page.payConfirmDialog.confirmButton.setClickable(true);
        } else {
            page.payConfirmDialog.confirmButton.setBackgroundResource(2130837716);
            page.payConfirmDialog.confirmButton.setClickable(false);
        }
    }
}
