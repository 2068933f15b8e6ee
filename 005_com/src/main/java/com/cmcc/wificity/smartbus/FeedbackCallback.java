/*
 * Reports the progress of a feedback submission back to FeedbackErrorActivity. A progress
 * indicator shows on start and is dismissed on cancel, on error or on completion.
 */
package com.cmcc.wificity.smartbus;

import com.cmcc.wificity.core.storage.OnWebLoadListener;

final class FeedbackCallback implements OnWebLoadListener {
	
	final FeedbackErrorActivity activity;
	
	FeedbackCallback(FeedbackErrorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnStart() {
		FeedbackErrorActivity.showProgress(activity);
	}

	@Override
	public void OnCancel() {
		activity.dismissProgress();
	}

	@Override
	public void OnError(String errMessage) {
		activity.dismissProgress();
		activity.showMessage(errMessage);
	}

	@Override
	public void OnPaserComplete(Object obj) {
		String msg = (String) obj;
		activity.dismissProgress();
		// An empty result string means success, so the screen confirms it and closes. Any other
		// string is shown as the message and the screen stays open.
		if ("".equals(msg)) {
			activity.showMessage("提交意见成功");
			activity.finish();
		} else {
			activity.showMessage(msg);
		}
	}

}
