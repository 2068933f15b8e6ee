/*
 * Forwards a click on a dialog's positive button to the callback stored in
 * ViolationDialog.Builder, passing the dialog and BUTTON_POSITIVE.
 */
package com.cmcc.wificity.violation.views;

import android.content.DialogInterface;
import android.view.View;

final class PositiveClickListener implements android.view.View.OnClickListener {

	private final ViolationDialog dialog;
	final ViolationDialog.Builder builder;

	PositiveClickListener(ViolationDialog.Builder dialogBuilder, ViolationDialog dialog) {
		this.builder = dialogBuilder;
		this.dialog = dialog;
	}

	/**
	 * The callback is read from the builder at click time, so it must be non-null then or this
	 * throws NullPointerException; the dialog is not dismissed here.
	 */
	@Override
	public final void onClick(View v) {
		builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
	}

}
