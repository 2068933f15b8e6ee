/*
 * On reply "1", sends listHandler, not uiHandler, a message with what=3 and the collect button as
 * obj. Other replies and all other callbacks do nothing.
 */
package com.cmcc.wificity.bbs.activity;

import android.os.Message;

import com.cmcc.wificity.bbs.net.RequestHelper;

final class LikeCallback implements RequestHelper.RequestCallback {
	final BBSActionDetailActivity activity;

	LikeCallback(BBSActionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onFinish() {
	}

	@Override
	public final void onSuccess(Object obj) {
		String result = (String) obj;
		if ("1".equals(result)) {
			Message message = new Message();
			message.obj = activity.collectBtn;
			message.what = 3;
			activity.listHandler.sendMessage(message);
		}
	}

	@Override
	public final void onFailure(String e) {
	}
}
