/*
 * Dismisses the given ViolationDialog when the attached view is clicked; no caller callback runs.
 */
package com.cmcc.wificity.violation.views;

import android.view.View;

final class CloseClickListener implements android.view.View.OnClickListener {

	private final ViolationDialog dialog;
	final ViolationDialog.Builder builder;

	CloseClickListener(ViolationDialog.Builder dialogBuilder, ViolationDialog dialog) {
		this.builder = dialogBuilder;
		this.dialog = dialog;
	}

	/**
	 * Dismissal happens directly, so a close control works without any listener being set.
	 */
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}

}
