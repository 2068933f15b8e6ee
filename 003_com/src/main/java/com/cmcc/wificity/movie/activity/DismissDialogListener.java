/*
 * Closes the given alert dialog when the view it is attached to is clicked, with no other effect.
 */
package com.cmcc.wificity.movie.activity;

import android.app.AlertDialog;
import android.view.View;

final class DismissDialogListener implements android.view.View.OnClickListener {
	
	final CinemaDetailActivity activity;
	private final AlertDialog dialog;
	
	DismissDialogListener(CinemaDetailActivity activity, final AlertDialog dialog) {
		this.activity=activity;
		this.dialog=dialog;
	}
	
	public final void onClick(View v) {
		dialog.dismiss();
	}

}
