package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.views.ViolationDialog;

import java.util.Map;

/** The answer of isDataCorrect for the licence shown: "-2" (the data do not match) asks first, any other answer keeps it. */
final class CheckResultListener implements AbstractWebLoadManager.OnWebLoadListener {
	final LicenseListDetailsActivity activity;

	CheckResultListener(LicenseListDetailsActivity activity) {
		this.activity = activity;
	}

	public final void OnStart() {
		activity.showLoadingDialog();
	}

	public final void OnCancel() {
		activity.dismissLoadingDialog();
	}

	public final void OnPaserComplete(Object data) {
		Map<?, ?> map = (Map<?, ?>) data;
		activity.dismissLoadingDialog();
		if (map == null) {
			NewToast.makeText(activity, "接口异常!", 3000).show();
		} else if ("-2".equals(map.get("RESULT"))) {
			ViolationDialog.Builder builder = new ViolationDialog.Builder(activity);
			builder.title = "提示";
			builder.message = "我们发现你的资料填写有误，您是否确认输入的资料正确并添加管理？";
			builder.setPositiveButton("添加管理", -1, new ReloadDialogClickListener(activity));
			builder.setNegativeButton("返回修改", -1, new CloseClickListener(activity));
			builder.create().show();
		} else {
			activity.keepViolationInfo();
		}
	}

	public final void OnError(String message) {
		activity.dismissLoadingDialog();
		if (message != null) {
			NewToast.makeText(activity, message, 3000).show();
		}
	}
}
