/*
 * Dialog button handler that first dismisses the dialog and then calls startLogin on
 * CarListDetailsActivity, so the dialog is closed before the activity moves on.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class CarListConfirmDialogListener implements android.content.DialogInterface.OnClickListener
{

    CarListConfirmDialogListener(CarListDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.dismiss();
        activity.startLogin();
    }

    final CarListDetailsActivity activity;
}
