/*
 * Handles a pick in a choice dialog: it writes items[i] into the activity's enterYearView and then
 * dismisses the dialog.
 */
package com.obvalin.universitycommunity;

import android.content.DialogInterface;

final class EditMyDataChoiceClickListener implements android.content.DialogInterface.OnClickListener {
    final EditMyDataActivity activity;
    private final String[] items;

    EditMyDataChoiceClickListener(EditMyDataActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // i indexes items, so the array must be in the same order as the dialog's list.
        activity.enterYearView.setText(items[i]);
        dialogInterface.dismiss();
    }
}
