/*
 * Back-key counterpart of DialogDismissClickListener for HomeFragment's coupon dialog.
 */
package com.cmcc.wificity.sjgo.order;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class DialogDismissKeyListener implements DialogInterface.OnKeyListener {

    final HomeFragment fragment;

    DialogDismissKeyListener(HomeFragment fg) {
        fragment = fg;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the dialog closes only through this dismiss,
        // which also sets the field to null. Other keys return false and pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragment.couponDialog != null) {
                fragment.couponDialog.dismiss();
                fragment.couponDialog = null;
            }
            return true;
        } else {
            return false;
        }
    }
}
