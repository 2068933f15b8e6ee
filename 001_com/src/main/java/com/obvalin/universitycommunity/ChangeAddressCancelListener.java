/*
 * When the dialog is cancelled, it returns through the activity's returnResult with both values
 * null.
 */
package com.obvalin.universitycommunity;

import android.content.DialogInterface;

final class ChangeAddressCancelListener implements android.content.DialogInterface.OnCancelListener {
    final ChangeAddressActivity activity;

    ChangeAddressCancelListener(ChangeAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        activity.returnResult(null, null);
    }
}
