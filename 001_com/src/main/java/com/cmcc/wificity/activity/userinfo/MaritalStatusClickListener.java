/*
 * Handles a choice in the marital status dialog. It shows the chosen option, stores the option's
 * zero-based index as a string in maritalStatus, and closes the dialog.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.DialogInterface;

final class MaritalStatusClickListener implements DialogInterface.OnClickListener {
    final UserInfoModifyActivityNew activity;

    MaritalStatusClickListener(UserInfoModifyActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.maritalStatusText.setText(this.activity.maritalStatusOptions[which]);
        // The stored code is the index itself, so the first option gives "0" and the second gives
        // "1".
        this.activity.maritalStatus = String.valueOf(which + 0);
        dialog.dismiss();
    }
}
