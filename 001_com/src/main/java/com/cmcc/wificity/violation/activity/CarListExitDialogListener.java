/*
 * Dialog button handler that dismisses its dialog and then finishes CarListDetailsActivity, so
 * confirming closes the whole car list screen.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class CarListExitDialogListener implements android.content.DialogInterface.OnClickListener
{

    CarListExitDialogListener(CarListDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int i)
    {
        paramDialogInterface.dismiss();
        activity.finish();
    }

    final CarListDetailsActivity activity;
}
