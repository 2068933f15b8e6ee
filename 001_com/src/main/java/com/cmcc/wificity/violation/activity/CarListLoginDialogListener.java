/*
 * Dialog button handler that dismisses its dialog and then starts the validation login screen for
 * a result from CarListDetailsActivity.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.cmcc.wificity.activity.WicityValidationLoginActivity;

final class CarListLoginDialogListener implements android.content.DialogInterface.OnClickListener
{

    CarListLoginDialogListener(CarListDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int i)
    {
        paramDialogInterface.dismiss();
        Intent intent = new Intent(activity, WicityValidationLoginActivity.class);
        // The request code here is the literal 415, and the activity's onActivityResult receives
        // this number when the login screen returns.
        activity.startActivityForResult(intent, 415);
    }

    final CarListDetailsActivity activity;
}
