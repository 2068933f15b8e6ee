package com.cmcc.wificity.activity;

import android.content.DialogInterface;

/**
 * The confirm button closes the dialog first, then passes the captured text to showCityTip.
 */
final class DialogConfirmListener implements DialogInterface.OnClickListener {
    final HomeMainNewActivity1 activity;
    private final String text;

    DialogConfirmListener(HomeMainNewActivity1 owner, String text) {
        this.activity = owner;
        this.text = text;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.showCityTip(text);
    }

}
