/*
 * Receives the user id that UserIdCallback posts with what 1 and opens the user center for it;
 * messages with any other what are ignored.
 */
package com.obvalin.universitycommunity;

import android.os.Handler;
import android.os.Message;

import com.obvalin.universitycommunity.common.ImageHelper;

final class UserIdHandler extends Handler {
	final MessageActivity activity;
	
	UserIdHandler(MessageActivity messageactivity) {
		activity = messageactivity;
	}

	@Override
	public final void handleMessage(Message message) {
		if (message.what == 1) {
			String id = (String) message.obj;
			ImageHelper.openUserCenter(activity, id);
		}
	}
}
