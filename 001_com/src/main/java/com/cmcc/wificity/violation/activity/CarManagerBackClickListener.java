/*
 * Back button handler that finishes CarManagerActivity without setting a result code.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

final class CarManagerBackClickListener implements View.OnClickListener {

	final CarManagerActivity activity;

	CarManagerBackClickListener(CarManagerActivity carManagerActivity) {
		this.activity = carManagerActivity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}

}
