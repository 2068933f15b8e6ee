/*
 * Dialog button handler that only dismisses the dialog raised by CarManagerAddClickListener.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class CarManagerLimitDismissListener implements
        android.content.DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    CarManagerLimitDismissListener(CarManagerAddClickListener listener)
    {
        this.listener = listener;
    }

    final CarManagerAddClickListener listener;
}
