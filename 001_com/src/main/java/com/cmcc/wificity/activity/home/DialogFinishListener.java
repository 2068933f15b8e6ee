/*
 * OK button handler for the alerts from ColumnLoader.showMessage. It dismisses the dialog, then
 * calls finish only when the owner's activity is already finishing.
 */
package com.cmcc.wificity.activity.home;

import android.content.DialogInterface;

final class DialogFinishListener implements
        DialogInterface.OnClickListener {
    final ColumnLoader owner;

    DialogFinishListener(ColumnLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (owner.activity != null && owner.activity.isFinishing()) {
            owner.activity.finish();
        }
    }
}
