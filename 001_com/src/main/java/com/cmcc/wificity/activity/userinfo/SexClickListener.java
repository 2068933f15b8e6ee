/*
 * Handles a choice in the sex dialog. It shows the chosen option, stores a one-based code string
 * in sex, and closes the dialog.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.DialogInterface;

final class SexClickListener implements DialogInterface.OnClickListener {
    final UserInfoModifyActivityNew activity;

    SexClickListener(UserInfoModifyActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.sexText.setText(this.activity.sexOptions[which]);
        // Unlike marital status, the code here is offset by one: the first option stores "1" and
        // the second stores "2".
        this.activity.sex = String.valueOf(which + 1);
        dialog.dismiss();
    }
}
