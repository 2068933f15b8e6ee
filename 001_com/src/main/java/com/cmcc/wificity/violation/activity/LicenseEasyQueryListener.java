/*
 * Receives the callbacks of the easy license query in LicenseEasyQueryActivity. The loading dialog
 * shows on start and closes on cancel, error or completion. A non-null reply opens the license
 * details at once with false. A null reply asks the user instead: "继续查询" opens the details with
 * true through ContinueQueryClickListener, and "返回修改" only closes the dialog.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.bean.ViolationGroup;
import com.cmcc.wificity.violation.views.ViolationDialog;

/**
 * 接收查询接口异步请求回调类
 * 
 */
final class LicenseEasyQueryListener implements AbstractWebLoadManager.OnWebLoadListener {
	final LicenseEasyQueryActivity activity;

	LicenseEasyQueryListener(LicenseEasyQueryActivity licenseEasyQueryActivity) {
		this.activity = licenseEasyQueryActivity;
	}

	public final void OnStart() {
		// 显示进度对话框
		activity.showLoadingDialog();
	}

	public final void OnCancel() {
		// 关闭进度对话框
		activity.dismissLoadingDialog();
	}

	public final void OnPaserComplete(Object data) {
		// 取到数据后，对事件的响应
		ViolationGroup response = (ViolationGroup) data;
		activity.dismissLoadingDialog();
		if (response != null) {
			// Only nullness is checked; the reply's contents are not read here.
			activity.openLicenseDetails(false);
		} else {
			ViolationDialog.Builder builder = new ViolationDialog.Builder(
					activity);
			builder.title = "提示";
			builder.message = "我们发现你的资料填写有误，您是否确认输入的资料正确并继续查询？";
			builder.setPositiveButton("继续查询", -1, new ContinueQueryClickListener(
					this));
			builder.setNegativeButton("返回修改", -1, new ReturnModifyClickListener(
					this));
			builder.create().show();

		}

	}

	public final void OnError(String message) {
		// 响应异常提示
		activity.dismissLoadingDialog();
		// A null message closes the loading dialog without any toast.
		if (message != null)
			NewToast.makeText(activity, message, 3000).show();
	}
}
