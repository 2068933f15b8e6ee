/*
 * Dialog button handler that keeps the AddCarLoadListener that built it, and on click only
 * dismisses the dialog it is attached to.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class AddCarErrorDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface paramDialogInterface, int i)
    {
        paramDialogInterface.dismiss();
    }

    AddCarErrorDismissListener(AddCarLoadListener addcarloadlistener)
    {
        listener = addcarloadlistener;
    }

    final AddCarLoadListener listener;
}
