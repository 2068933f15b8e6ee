/*
 * Handles the reply to adding a reply on the detail screen, and shows the progress indicator until
 * a callback ends the request.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.bean.ViolationResult;

/**
 * 详情添加回复
 * 
 */
final class CarDetailReplyListener implements AbstractWebLoadManager.OnWebLoadListener {
	final CarDetailActivity activity;
	
	CarDetailReplyListener(CarDetailActivity carDetailActivity) {
		this.activity = carDetailActivity;
	}
	
	@Override
	public final void OnPaserComplete(Object obj) {
		ViolationResult result = (ViolationResult)obj;
        activity.dismissProgress();
        // 绑数据
        if (result != null && result.info != null && result.info.discussions != null) {
        	activity.showChatList(result);
        	NewToast.makeToast(activity, "回复成功", 2000).show();
        	activity.chatInput.setText("");
        } else {
        	NewToast.makeToast(activity, "回复失败", 2000).show();
        }
	}
	
	@Override
	public final void OnCancel() {
		activity.dismissProgress();
	}
	
	@Override
	public final void OnError(String error) {
		// The error text is ignored; only the progress indicator is hidden.
		activity.dismissProgress();
	}
	
	@Override
	public final void OnStart() {
		activity.showProgress();
	}
}
