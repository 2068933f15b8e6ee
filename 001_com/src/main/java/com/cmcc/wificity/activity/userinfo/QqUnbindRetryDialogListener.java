/*
 * OK-button handler for the unbind-failure dialog. It reaches the activity through the owning
 * QqUnbindLoadListener and opens the validation login screen, ignoring which button index it
 * receives.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.DialogInterface;
import android.content.Intent;

import com.cmcc.wificity.activity.WicityValidationLoginActivity;

final class QqUnbindRetryDialogListener implements DialogInterface.OnClickListener {
    final QqUnbindLoadListener unbindListener;

    QqUnbindRetryDialogListener(QqUnbindLoadListener loadListener){
        unbindListener = loadListener;
    }
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(unbindListener.activity, WicityValidationLoginActivity.class);
        unbindListener.activity.startActivity(intent);
    }
}
