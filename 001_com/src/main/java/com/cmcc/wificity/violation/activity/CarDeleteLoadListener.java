/*
 * Follows the car delete request for CarManagerActivity. On start it shows a progress message that
 * says it is deleting, and every other callback hides it. A RESULT of "0" counts as success. Any
 * other value in a non-null map reports failure, and a null map shows nothing.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.Map;

final class CarDeleteLoadListener implements AbstractWebLoadManager.OnWebLoadListener {

	final CarManagerActivity activity;

	CarDeleteLoadListener(CarManagerActivity carManagerActivity) {
		this.activity = carManagerActivity;
	}

	@Override
	public final void OnCancel() {
		this.activity.dismissProgress();
	}

	@Override
	public final void OnError(String e) {
		this.activity.dismissProgress();
		if (e != null) {
			NewToast.makeToast(this.activity.getApplicationContext(), e, NewToast.SHOWTIME).show();
		}
	}

	@Override
	public final void OnPaserComplete(Object paser) {
		Map result = (Map) paser;
		this.activity.dismissProgress();
		if (result != null) {
			if ("0".equals((String) result.get("RESULT"))) {
				// The static IsLoadData flag is set to true before the list reloads;
				// CarManagerAddClickListener clears it again.
				CarManagerActivity.IsLoadData = true;
				NewToast.makeToast(this.activity.getApplicationContext(), "删除成功!",
						NewToast.SHOWTIME).show();
				// The RefreshPage broadcast with type 1 goes out through the activity's context,
				// and loadWzList then reloads this list.
				Intent intent = new Intent("RefreshPage");
				intent.putExtra("type", "1");
				this.activity.context.sendBroadcast(intent);
				this.activity.loadWzList();
				return;
			}
			NewToast.makeToast(this.activity.getApplicationContext(), "删除失败!",
					NewToast.SHOWTIME).show();
		}
	}

	@Override
	public final void OnStart() {
		this.activity.showProgressWithMessage("正在删除...");
	}

}
