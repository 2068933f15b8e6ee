/*
 * Callbacks for the save request started by keepViolation. OnStart shows the host's progress
 * dialog, and cancel, error and completion dismiss it. On completion, the RESULT string in the
 * response map picks a toast. Each listed code, and a null map, then calls openBrowser; any other
 * RESULT does nothing beyond closing the progress.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.Map;

final class KeepViolationListener implements AbstractWebLoadManager.OnWebLoadListener {
	final CarListDetailsHost owner;

	KeepViolationListener(CarListDetailsHost host) {
		owner = host;
	}

	@Override
	public final void OnCancel() {
		owner.dismissProgress();
	}

	@Override
	public final void OnError(String result) {
		owner.dismissProgress();
		// An error without text closes the progress silently.
		if (result != null) {
			NewToast.makeToast(owner.activity, result, NewToast.SHOWTIME).show();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void OnPaserComplete(Object obj) {
		// The unchecked cast runs before dismissProgress, so a response of another type throws
		// before the progress closes.
		Map<String, Object> resultMap = (Map<String, Object>) obj;
		owner.dismissProgress();
		if (resultMap != null) {
			String result = (String) resultMap.get("RESULT");
			// 添加成功
			if ("0".equals(result)) {
				// 提示用户添加成功
				NewToast.makeText(owner.activity, "添加成功!",
						3000).show();
				owner.openBrowser();
			} else if ("1".equals(result)) {
				owner.openBrowser();

			} else if ("2".equals(result)) {
				// 提示用户车牌数量已达上限
				NewToast.makeText(owner.activity, "已有5个车牌信息，不能继续添加!",
						3000).show();
				owner.openBrowser();

			} else if ("-1".equals(result)) {
				// 提示用户添加失败!
				NewToast.makeText(owner.activity, "添加失败!",
						3000).show();
				owner.openBrowser();
			} else if ("-2".equals(result)) {
				// 提示用户车辆信息不正确
				NewToast.makeText(owner.activity,
						"车辆信息输入错误,请输入正确的车辆信息!",
						3000).show();
				owner.openBrowser();
			}
		} else {
			NewToast.makeText(owner.activity, "接口异常!",
					3000).show();
			owner.openBrowser();
		}
	}

	@Override
	public final void OnStart() {
		owner.showProgress();
	}
}
