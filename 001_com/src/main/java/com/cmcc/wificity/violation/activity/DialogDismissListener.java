/*
 * Button handler for an UnBookActivity dialog that only dismisses the dialog and leaves the
 * activity running.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {

	final UnBookActivity activity;
	
	DialogDismissListener(UnBookActivity unBookActivity) {
		activity = unBookActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }

}
