/*
 * Closes the QR-code dialog when its image is tapped.
 */
package com.cmcc.wificity.activity;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
	final QrCodeDialogClickListener	outer;
	private final Dialog			dialog;

	DialogDismissClickListener( QrCodeDialogClickListener qrCodeDialogClickListener, Dialog releaseDialog ) {
		outer = qrCodeDialogClickListener;
		dialog = releaseDialog;
	}

	@Override
	public final void onClick( View v ) {
		// The isShowing check means a further tap after the dialog has closed does nothing.
		if ( dialog.isShowing() )
			dialog.dismiss();
	}
}
