/*
 * Closes the given AlertDialog when its cancel button is tapped. The activity reference it holds
 * is not read by onClick.
 */
package com.cmcc.wificity.movie.activity;

import android.app.AlertDialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {

    final CinemaDetailActivity activity;
    private final AlertDialog dialogBox;

    DialogDismissListener(CinemaDetailActivity cinemaDetailActivity, AlertDialog alertDialog) {
        this.activity = cinemaDetailActivity;
        this.dialogBox = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialogBox.dismiss();
    }
}
