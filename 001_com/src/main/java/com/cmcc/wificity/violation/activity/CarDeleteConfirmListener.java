/*
 * Confirm button of the delete confirmation dialog for one car bean. It closes the dialog first
 * and then asks CarManagerActivity to delete that car for the activity it was built with.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

final class CarDeleteConfirmListener implements DialogInterface.OnClickListener {

	final CarManagerActivity activity;
	private final BasicInfoBean info;

	CarDeleteConfirmListener(CarManagerActivity carManagerActivity, BasicInfoBean bean) {
		this.activity = carManagerActivity;
		this.info = bean;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		CarManagerActivity.deleteCar(this.activity, this.info);
	}

}
