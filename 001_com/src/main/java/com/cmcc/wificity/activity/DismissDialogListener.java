/*
 * Positive-button handler for the phone registration listener's confirm dialog. It only dismisses
 * the dialog and never reads the owner reference it holds.
 */
package com.cmcc.wificity.activity;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final PhoneRegisterLoadListener owner;

    DismissDialogListener(PhoneRegisterLoadListener owner)
    {
        this.owner = owner;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.dismiss();
    }

}
