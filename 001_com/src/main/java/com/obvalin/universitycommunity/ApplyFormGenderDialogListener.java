/*
 * Handles a pick in the gender choice dialog. It shows the chosen label in the gender field,
 * revalidates the field against the existing application when there is one, and closes the dialog.
 */
package com.obvalin.universitycommunity;

import android.content.DialogInterface;

final class ApplyFormGenderDialogListener implements DialogInterface.OnClickListener {
    final ApplyFormActivity activity;
    private final String[] genders;

    ApplyFormGenderDialogListener(ApplyFormActivity activity, String[] strArr) {
        this.activity = activity;
        this.genders = strArr;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        this.activity.sexText.setText(this.genders[index]);
        // The tag keeps the picked position as text, separate from the label shown; for example,
        // the second entry stores "1".
        this.activity.sexText.setTag(String.valueOf(index));
        if (this.activity.existingApply != null) {
            ApplyFormActivity.validateField(this.activity.sexText, this.activity.sexVerifyIcon, this.activity.existingApply.gender);
        }
        dialog.dismiss();
    }
}
