/*
 * Forwards a click on the custom dialog's positive button to the builder's positive listener,
 * passing the dialog and BUTTON_POSITIVE.
 */
package com.cmcc.wificity.views;

import android.content.DialogInterface;
import android.view.View;

final class CustomDialogPositiveListener implements View.OnClickListener {
    final CustomDialog.Builder builder;
    private final CustomDialog dialog;

    CustomDialogPositiveListener(CustomDialog.Builder builder, CustomDialog customDialog) {
        this.builder = builder;
        dialog = customDialog;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read from the builder on each click, so it must be set before the button
        // is pressed.
        builder.positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
