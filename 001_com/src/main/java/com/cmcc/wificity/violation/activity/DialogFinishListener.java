/*
 * Button handler for an UnBookActivity dialog that dismisses the dialog and then finishes the
 * owning activity, which closes the screen.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class DialogFinishListener implements DialogInterface.OnClickListener {

	final UnBookActivity activity;
	
	DialogFinishListener(UnBookActivity unBookActivity) {
		activity = unBookActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }

}
