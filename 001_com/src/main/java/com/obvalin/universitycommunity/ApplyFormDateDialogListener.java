/*
 * Handles a tap in the enter-year choice dialog. It copies the tapped string into the activity's
 * enter-year field, rechecks that field against the stored application when one exists, and then
 * closes the dialog.
 */
package com.obvalin.universitycommunity;

import android.content.DialogInterface;

final class ApplyFormDateDialogListener implements DialogInterface.OnClickListener {
    final ApplyFormActivity activity;
    private final String[] values;

    ApplyFormDateDialogListener(ApplyFormActivity activity, String[] strArr) {
        this.activity = activity;
        this.values = strArr;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        this.activity.enterYearText.setText(this.values[index]);
        if (this.activity.existingApply != null) {
            ApplyFormActivity.validateField(this.activity.enterYearText, this.activity.enterYearVerifyIcon, this.activity.existingApply.enterDate);
        }
        dialog.dismiss();
    }
}
