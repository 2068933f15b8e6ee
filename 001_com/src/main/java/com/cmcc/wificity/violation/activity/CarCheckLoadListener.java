/*
 * Handles the web request that checks entered car data before CarListDetailsActivity saves it.
 * Progress is shown on start and hidden on cancel, error and completion. A failed request, or a
 * RESULT of "-2", opens a two-button ViolationDialog that asks whether to save anyway. Any other
 * non-null result saves directly with keepViolation.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.violation.views.ViolationDialog;

import java.util.Map;

final class CarCheckLoadListener implements AbstractWebLoadManager.OnWebLoadListener {

	final CarListDetailsActivity activity;

	CarCheckLoadListener(CarListDetailsActivity carListDetailsActivity) {
		this.activity = carListDetailsActivity;
	}

	@Override
	public final void OnCancel() {
		this.activity.dismissProgress();
	}

	@Override
	public final void OnError(String e) {
		this.activity.dismissProgress();
		// A null error message shows no dialog, so nothing is saved and the user gets no feedback.
		if (e != null) {
			ViolationDialog.Builder builder = new ViolationDialog.Builder(
					this.activity);
			builder.title = "提示";
			builder.message = "我们目前暂无法对您的资料信息做验证，您是否确认输入的资料正确并添加管理？";
			builder.setPositiveButton("添加管理", -1,
					new AddManageConfirmListener(this));
			builder.setNegativeButton("返回修改", -1,
					new ReturnModifyDismissListener(this));
			builder.create().show();
		}
	}

	@Override
	public final void OnPaserComplete(Object paser) {
		Map result = (Map) paser;
		this.activity.dismissProgress();
		// A null parsed result skips both the dialog and keepViolation.
		if (result != null) {
			if ("-2".equals((String) result.get("RESULT"))) {
				ViolationDialog.Builder builder = new ViolationDialog.Builder(
						this.activity);
				builder.title = "提示";
				builder.message = "我们发现你的资料填写有误，您是否确认输入的资料正确并添加管理？";
				builder.setPositiveButton("添加管理", -1,
						new FormErrorManageConfirmListener(this));
				builder.setNegativeButton("返回修改", -1,
						new FormErrorReturnListener(this));
				builder.create().show();
				return;
			}
			this.activity.keepViolation();
		}
	}

	@Override
	public final void OnStart() {
		this.activity.showProgress();
	}

}
