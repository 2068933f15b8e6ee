/*
 * Dialog confirm handler for CarListDetailsActivity: it dismisses the dialog, then calls
 * openProxyPage on the activity given at construction.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class CarListConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface paramDialogInterface, int i)
    {
        paramDialogInterface.dismiss();
        activity.openProxyPage();
    }

    CarListConfirmListener(CarListDetailsActivity activity)
    {
        this.activity = activity;
    }

    final CarListDetailsActivity activity;
}
