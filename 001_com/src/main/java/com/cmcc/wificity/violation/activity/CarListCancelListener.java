/*
 * Dialog button handler for CarListDetailsActivity that only dismisses its dialog; it does nothing
 * else with the stored activity.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class CarListCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface paramDialogInterface, int i)
    {
        paramDialogInterface.dismiss();
    }

    CarListCancelListener(CarListDetailsActivity activity)
    {
        this.activity = activity;
    }

    final CarListDetailsActivity activity;
}
