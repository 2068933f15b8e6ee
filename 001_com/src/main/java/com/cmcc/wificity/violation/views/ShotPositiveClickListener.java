/*
 * Forwards a positive-button click to the callback stored in ShotDialog.Builder, passing the
 * dialog and BUTTON_POSITIVE.
 */
package com.cmcc.wificity.violation.views;

import android.content.DialogInterface;
import android.view.View;

final class ShotPositiveClickListener implements android.view.View.OnClickListener {

	private final ViolationDialog dialog;
	final ShotDialog.Builder builder;

	ShotPositiveClickListener(ShotDialog.Builder dialogBuilder, ViolationDialog dialog) {
		this.builder = dialogBuilder;
		this.dialog = dialog;
	}

	/**
	 * ShotDialog.Builder.create() attaches this only when positiveListener is non-null; the field
	 * is read again at click time, and the dialog is not dismissed.
	 */
	@Override
	public final void onClick(View v) {
		builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
	}

}
