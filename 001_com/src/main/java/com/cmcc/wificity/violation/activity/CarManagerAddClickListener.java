/*
 * Opens CarAddActivity to add a car while fewer than five are listed, and passes the current
 * count. At five or more it shows a ViolationDialog saying no more can be added.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.violation.views.ViolationDialog;

final class CarManagerAddClickListener implements View.OnClickListener {

	final CarManagerActivity activity;

	CarManagerAddClickListener(CarManagerActivity carManagerActivity) {
		this.activity = carManagerActivity;
	}

	@Override
	public final void onClick(View v) {
		// IsLoadData is cleared on every click, before the limit check.
		CarManagerActivity.IsLoadData = false;
		// selectedIndex holds the row count set by CarListLoadListener; for example, 4 still
		// allows one more add, while 5 shows the dialog.
		if (this.activity.selectedIndex < 5) {
			Intent intent = new Intent(this.activity.context, CarAddActivity.class);
			intent.putExtra("count", this.activity.selectedIndex);
			this.activity.startActivity(intent);
			return;
		}
		ViolationDialog.Builder builder = new ViolationDialog.Builder(
				this.activity.context);
		builder.title = "提示";
		builder.message = "已有5个车牌信息，不能继续添加";
		builder.setPositiveButton("我知道了", -1, new CarLimitDismissListener(this));
		builder.create().show();
	}

}
