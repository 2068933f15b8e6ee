/*
 * Main-thread handler for HomeCategoryActivity1: message 1 re-queries collect status for the
 * activity's selectedIds, skipping the query when that array is null or empty; other message codes
 * are ignored.
 */
package com.cmcc.wificity.activity;

import android.os.Handler;
import android.os.Message;

final class HomeCategoryAppIdHandler extends Handler {

	final HomeCategoryActivity1 activity;

	HomeCategoryAppIdHandler(HomeCategoryActivity1 activity1) {
		activity = activity1;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (activity.selectedIds != null && activity.selectedIds.length > 0) {
				HomeCategoryActivity1.queryCollectStatus(activity, activity.selectedIds);
			}
		}
	}

}
