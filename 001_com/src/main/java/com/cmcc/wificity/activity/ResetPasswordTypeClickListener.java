/*
 * Choice handler that opens WicityResetPasswordActivity with a LoginTYPE extra set by the picked
 * list item.
 */
package com.cmcc.wificity.activity;

import android.content.DialogInterface;
import android.content.Intent;

final class ResetPasswordTypeClickListener implements DialogInterface.OnClickListener {
    final WicityValidationLoginActivity activity;

    ResetPasswordTypeClickListener(WicityValidationLoginActivity wicityValidationLoginActivity) {
        this.activity = wicityValidationLoginActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the picked item's index: 0 sends "0" and 1 sends "1". The result handler later
        // acts only when the reset activity's loginType is "0". Any other value, such as a
        // negative dialog button code, starts nothing.
        switch (which) {
            case 0:
                Intent phoneResetIntent = new Intent(this.activity, WicityResetPasswordActivity.class);
                phoneResetIntent.putExtra("LoginTYPE", "0");
                this.activity.startActivity(phoneResetIntent);
                return;
            case 1:
                Intent emailResetIntent = new Intent(this.activity, WicityResetPasswordActivity.class);
                emailResetIntent.putExtra("LoginTYPE", "1");
                this.activity.startActivity(emailResetIntent);
                return;
            default:
                return;
        }
    }
}
