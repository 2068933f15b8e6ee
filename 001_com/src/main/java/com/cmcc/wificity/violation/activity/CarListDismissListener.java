/*
 * Dialog button handler bound to CarListDetailsActivity that only dismisses the dialog it was
 * clicked in.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class CarListDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface paramDialogInterface, int i)
    {
        paramDialogInterface.dismiss();
    }

    CarListDismissListener(CarListDetailsActivity activity)
    {
        this.activity = activity;
    }

    final CarListDetailsActivity activity;
}
