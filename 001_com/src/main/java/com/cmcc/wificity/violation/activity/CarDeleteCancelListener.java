/*
 * Cancel button of the delete confirmation dialog. It only closes the dialog, so the car stays in
 * the list.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class CarDeleteCancelListener implements DialogInterface.OnClickListener {

	final CarManagerActivity activity;

	CarDeleteCancelListener(CarManagerActivity carManagerActivity) {
		this.activity = carManagerActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
