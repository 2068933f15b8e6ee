/*
 * Button handler for the daily-limit dialog shown by SendCodeListener. It only closes the dialog;
 * the owner reference is kept but not read.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.DialogInterface;

final class OverLimitDismissListener implements DialogInterface.OnClickListener {
    final SendCodeListener owner;

    OverLimitDismissListener(SendCodeListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
