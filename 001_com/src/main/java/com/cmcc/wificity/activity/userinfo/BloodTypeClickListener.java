/*
 * Handles a tap in the blood type choice dialog. The chosen option string is shown in the
 * activity's text view, stored as bloodType, and the dialog is closed.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.DialogInterface;

final class BloodTypeClickListener implements DialogInterface.OnClickListener {
    final UserInfoModifyActivityNew activity;

    BloodTypeClickListener(UserInfoModifyActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which indexes bloodTypeOptions, so the dialog's items must be listed in the same order
        // as that array.
        this.activity.bloodTypeText.setText(this.activity.bloodTypeOptions[which]);
        this.activity.bloodType = this.activity.bloodTypeOptions[which];
        dialog.dismiss();
    }
}
