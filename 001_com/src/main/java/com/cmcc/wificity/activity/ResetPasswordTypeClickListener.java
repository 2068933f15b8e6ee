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
        switch (which) {
            case 0:
                Intent activityIntent = new Intent(this.activity, WicityResetPasswordActivity.class);
                activityIntent.putExtra("LoginTYPE", "0");
                this.activity.startActivity(activityIntent);
                return;
            case 1:
                Intent activityIntent2 = new Intent(this.activity, WicityResetPasswordActivity.class);
                activityIntent2.putExtra("LoginTYPE", "1");
                this.activity.startActivity(activityIntent2);
                return;
            default:
                return;
        }
    }
}
