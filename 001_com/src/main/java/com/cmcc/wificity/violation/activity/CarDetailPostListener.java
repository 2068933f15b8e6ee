/*
 * Handles the reply to posting a discussion message from the detail activity, and shows the
 * progress indicator while the request runs.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.bean.ViolationResult;

/**
 * 添加讨论事件监听
 */
final class CarDetailPostListener implements AbstractWebLoadManager.OnWebLoadListener {
	final CarDetailActivity activity;
	CarDetailPostListener(CarDetailActivity carDetailActivity) {
		this.activity = carDetailActivity;
	}

	public final void OnPaserComplete(Object obj) {
		ViolationResult result = (ViolationResult)obj;
        activity.dismissProgress();
        // 绑数据
        if (result != null && result.info != null && result.info.discussions != null) {
        	activity.showChatList(result);
        	NewToast.makeToast(activity, "发帖成功", 2000).show();
        	activity.chatInput.setText("");
        } else {
        	NewToast.makeToast(activity, "发帖失败", 2000).show();
        }
	}

	public final void OnCancel() {
		activity.dismissProgress();
	}

	/**
	 * Errors only hide the progress indicator and give the user no message.
	 */
	public final void OnError(String error) {
		activity.dismissProgress();
	}

	public final void OnStart() {
		activity.showProgress();
	}
}
