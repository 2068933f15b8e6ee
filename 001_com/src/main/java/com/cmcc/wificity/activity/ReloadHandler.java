/*
 * Handles messages on its Looper's thread. Message 1 retries restoring collects from the
 * activity's pendingKeys when any are stored, and every other message code is ignored.
 */
package com.cmcc.wificity.activity;

import android.os.Handler;
import android.os.Message;

final class ReloadHandler extends Handler {
	final HomeCategoryActivityBase activity;
	
	ReloadHandler(HomeCategoryActivityBase _a) {
		this.activity = _a;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (activity.pendingKeys != null && activity.pendingKeys.length >0) {
				HomeCategoryActivityBase.restoreCollects(activity, activity.pendingKeys);
			}
			break;

		default:
			break;
		}
	}
}
