/*
 * Button handler for the repeated-failure dialog from RegisterCheckListener. It only closes the
 * dialog and does not read its owner reference.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.DialogInterface;

final class VerifyFailDismissListener implements DialogInterface.OnClickListener {
    final RegisterCheckListener owner;

    VerifyFailDismissListener(RegisterCheckListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
