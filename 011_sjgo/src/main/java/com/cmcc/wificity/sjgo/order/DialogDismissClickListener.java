/*
 * Closes HomeFragment's coupon dialog on click and sets the field to null, so a repeated click
 * finds null and does nothing.
 */
package com.cmcc.wificity.sjgo.order;

import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    DialogDismissClickListener(HomeFragment fg) {
        fragment = fg;
    }

    @Override
    public void onClick(View v) {
        if (fragment.couponDialog != null) {
            fragment.couponDialog.dismiss();
            fragment.couponDialog = null;
        }
    }
}
