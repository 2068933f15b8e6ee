/*
 * Reports the result of the add-car web request back to CarListDetailsActivity. OnStart shows the
 * progress indicator, and OnCancel, OnError and OnPaserComplete each hide it before doing anything
 * else. The parsed result is a Map, and its RESULT string picks the reaction. Success, a duplicate
 * and a failure each get a toast, while the five-plate limit and bad vehicle data each get a
 * ViolationDialog. The activity's isSaving flag decides whether success closes the page and
 * whether a duplicate is reported.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.views.ViolationDialog;

import java.util.Map;

final class AddCarLoadListener implements AbstractWebLoadManager.OnWebLoadListener {

	final CarListDetailsActivity activity;

	AddCarLoadListener(CarListDetailsActivity carListDetailsActivity) {
		this.activity = carListDetailsActivity;
	}

	@Override
	public final void OnCancel() {
		this.activity.dismissProgress();
	}

	@Override
	public final void OnError(String e) {
		this.activity.dismissProgress();
		if (e != null) {
			NewToast.makeToast(this.activity, e, NewToast.SHOWTIME).show();
		}
	}

	@Override
	public final void OnPaserComplete(Object paser) {
		Map result = (Map) paser;
		this.activity.dismissProgress();
		if (result != null) {
			String RESULT = (String) result.get("RESULT");
			if ("0".equals(RESULT)) {
				NewToast.makeText(this.activity, "添加成功!", 3000).show();
				// Only when isSaving is false does success broadcast RefreshPage with type 1 and
				// close the activity; otherwise the page stays open after the toast.
				if (!this.activity.isSaving) {
					Intent intent = new Intent("RefreshPage");
					intent.putExtra("type", "1");
					this.activity.sendBroadcast(intent);
					this.activity.closeActivity();
				}
				return;
			} else if ("1".equals(RESULT)) {
				// A duplicate while isSaving is true returns without any message.
				if (!this.activity.isSaving) {
					NewToast.makeText(this.activity, "重复添加!", 3000).show();
					return;
				}
				return;
			} else if ("2".equals(RESULT)) {
				ViolationDialog.Builder builder = new ViolationDialog.Builder(
						this.activity);
				builder.title = "提示";
				builder.message = "已有5个车牌信息，不能继续添加";
				builder.setPositiveButton("我知道了", -1,
						new AddLimitDismissListener(this));
				builder.create().show();
				return;
			} else if ("-1".equals(RESULT)) {
				NewToast.makeText(this.activity, "添加失败!", 3000).show();
				return;
			} else if ("-2".equals(RESULT)) {
				ViolationDialog.Builder builder = new ViolationDialog.Builder(
						this.activity);
				builder.title = "提示";
				builder.message = "车辆信息输入错误,请输入正确的车辆信息";
				builder.setPositiveButton("确定", -1,
						new InputErrorDismissListener(this));
				builder.create().show();
				return;
			} else {
				return;
			}
		}
		// Reached only for a null result, since every non-null branch returns above.
		NewToast.makeText(this.activity, "接口异常!", 3000).show();
	}

	@Override
	public final void OnStart() {
		this.activity.showProgress();
	}

}
