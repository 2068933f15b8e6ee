/*
 * Closes the car manager host activity with result code 1506, which the activity that started it
 * for a result receives.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

final class CarAdapterResultClickListener implements View.OnClickListener {

	final CarManagerActivity.BasicInfoAdapter adapter;

	CarAdapterResultClickListener(CarManagerActivity.BasicInfoAdapter basicInfoAdapter) {
		this.adapter = basicInfoAdapter;
	}

	@Override
	public final void onClick(View v) {
		this.adapter.host.setResult(1506);
		this.adapter.host.finish();
	}

}
