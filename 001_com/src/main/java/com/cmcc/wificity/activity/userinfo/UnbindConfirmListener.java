/*
 * Confirm-button handler for the unbind dialog that calls loadQqUnbind on the activity reached
 * through the owning UnbindClickListener.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.DialogInterface;

final class UnbindConfirmListener implements DialogInterface.OnClickListener{
    final UnbindClickListener unbindClick;

    UnbindConfirmListener(UnbindClickListener clickListener){
        unbindClick = clickListener;
    }
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        unbindClick.activity.loadQqUnbind();
    }
}
