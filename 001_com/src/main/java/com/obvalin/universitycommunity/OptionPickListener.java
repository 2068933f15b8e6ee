/*
 * Writes the option chosen in a list dialog into PerfectDataActivity's enter-year field and closes
 * the dialog.
 */
package com.obvalin.universitycommunity;

import android.content.DialogInterface;

final class OptionPickListener implements DialogInterface.OnClickListener {
    final PerfectDataActivity activity;
    private final String[] options;

    OptionPickListener(PerfectDataActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which must be a valid index into the options array given at construction.
        this.activity.enterYearView.setText(this.options[which]);
        dialog.dismiss();
    }
}
