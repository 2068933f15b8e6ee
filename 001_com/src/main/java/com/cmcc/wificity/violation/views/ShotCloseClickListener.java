/*
 * Dismisses the ViolationDialog built by ShotDialog.Builder when its close button is clicked,
 * without calling any caller callback.
 */
package com.cmcc.wificity.violation.views;

import android.view.View;

final class ShotCloseClickListener implements android.view.View.OnClickListener {

	private final ViolationDialog dialog;
	final ShotDialog.Builder builder;

	ShotCloseClickListener(ShotDialog.Builder dialogBuilder, ViolationDialog dialog) {
		this.builder = dialogBuilder;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}

}
