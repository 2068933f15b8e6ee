/*
 * Cancel button of the car manager's delete dialog: it only dismisses the dialog, so the car
 * stays.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class CarManagerDeleteCancelListener implements
        android.content.DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    CarManagerDeleteCancelListener(CarManagerActivity activity)
    {
        this.activity = activity;
    }

    final CarManagerActivity activity;
}
