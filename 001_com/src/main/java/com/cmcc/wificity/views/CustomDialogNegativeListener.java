/*
 * Forwards a click on the custom dialog's negative button to the builder's negative listener,
 * passing the dialog and BUTTON_NEGATIVE.
 */
package com.cmcc.wificity.views;

import android.content.DialogInterface;
import android.view.View;

final class CustomDialogNegativeListener implements View.OnClickListener {
    final CustomDialog.Builder builder;
    private final CustomDialog dialog;

    CustomDialogNegativeListener(CustomDialog.Builder builder, CustomDialog customDialog) {
        this.builder = builder;
        dialog = customDialog;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read when the click happens, not when this object is built, so it must
        // be non-null by then.
        builder.negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
