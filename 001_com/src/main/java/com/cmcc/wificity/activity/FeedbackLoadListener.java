/*
 * Handles the network callbacks for a feedback submission and shows each stage on the owning
 * feedback screen. The start callback runs the screen's sendStartRequest. Error and cancel close
 * the loading dialog. A parsed result closes the dialog and then decides whether the screen
 * finishes. The listener keeps no state of its own; everything it reads or changes lives on the
 * shared screen instance.
 */
package com.cmcc.wificity.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.Map;

/**
 * 联网数据返回监听<br>
 */
final class FeedbackLoadListener implements AbstractWebLoadManager.OnWebLoadListener {

	final HomeUserFeedbackMain feedback;

	/**
	 * Instantiates a new feedback load listener.
	 * 
	 * @param homeUserFeedbackMain the home user feedback main
	 */
	FeedbackLoadListener(HomeUserFeedbackMain homeUserFeedbackMain){
		this.feedback = homeUserFeedbackMain;
	}

	/* (non-Javadoc)
	 * @see com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener#OnError(java.lang.String)
	 */
	@Override
	public void OnError(String errorMsg) {
		// The dialog is closed first on every error; a null message closes it without showing any
		// toast.
		feedback.dismissLoadDialog();
		if(errorMsg != null){
			feedback.showToast(errorMsg);
		}
	}

	/* (non-Javadoc)
	 * @see com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener#OnStart()
	 */
	@Override
	public void OnStart() {
		feedback.sendStartRequest();
	}

	/* (non-Javadoc)
	 * @see com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener#OnPaserComplete(java.lang.Object)
	 */
	@Override
	public void OnPaserComplete(Object data) {
		// The parsed data is cast to a string map and read by its "status" key. Only the value "0"
		// shows the acknowledgement toast, empties the text box and finishes the screen. Any other
		// value shows a failure toast and leaves the typed text in place.
		Map<String, String> map = (Map<String, String>) data;
		feedback.dismissLoadDialog();
		String status = map.get("status");
		if(status.equals("0")){
			feedback.showToast("我们已经收到您的反馈。感谢您对重庆城的支持，如有需要我们会和您联系。");
			feedback.contentEdit.setText("");
			feedback.finish();
		}else{
			feedback.showToast("发布失败");
		}
	}

	/* (non-Javadoc)
	 * @see com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener#OnCancel()
	 */
	@Override
	public void OnCancel() {
		feedback.dismissLoadDialog();
	}
}
