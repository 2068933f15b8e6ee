/*
 * Handles the dial button of the cinema phone dialog. It opens the dialer with the cinema's number
 * and then closes the dialog.
 */
package com.cmcc.wificity.movie.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

final class DialClickListener implements OnClickListener {

    final CinemaDetailActivity activity;
    private final AlertDialog dialogBox;

    DialClickListener(CinemaDetailActivity cinemaDetailActivity, AlertDialog alertDialog) {
        this.activity = cinemaDetailActivity;
        this.dialogBox = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // ACTION_DIAL opens the dialer with the "tel:" number filled in; it does not place the
        // call. The intent is kept in the activity's mapIntent field.
        activity.mapIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + this.activity.cinemaPhone));
        Uri.parse(this.activity.cinemaPhone);
        this.activity.startActivity(this.activity.mapIntent);
        // The dialog is dismissed only after startActivity returns.
        this.dialogBox.dismiss();
    }
}
