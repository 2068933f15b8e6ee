/*
 * Reacts to two broadcasts on the common detail screen by resetting the reply state and reloading
 * replies. A login-success broadcast restarts from page 1 when authorId is set. A pageJump
 * broadcast whose uuid matches the activity's pageJumpUuid loads the requested page and sets
 * pageJumpMode to 1. Both paths clear the adapter and list, the reply target fields, the input box
 * and pending attachments before loading, and pick the author filter from the label of the
 * only-author button.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

final class DetailBroadcastReceiver extends BroadcastReceiver {

	final BBSCommonDetailActivity activity;

	DetailBroadcastReceiver(BBSCommonDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("com.cmcc.wificity.wicity_login_success".equals(action)) {
			// Without an authorId the login broadcast is ignored.
			if (activity.authorId != null) {
				activity.currentPage = 1;
				activity.replyAdapter = null;
				activity.replyList = null;

				activity.replyPostId = "";
				activity.replyFloor = 0;
				activity.replyUserId = "";
				activity.replyUserName = "";
				activity.replyEdit.setText("");
				activity.replyEdit.setTag("0");

				activity.updateReplyTarget(null);
				activity.pendingAttachments.clear();
				activity.resetReplyPanel();

				// Any label other than 只看楼主 makes loadReplies filter by authorId; that exact label
				// loads with null.
				if (!"只看楼主".equals(activity.onlyAuthorButton.getText().toString())) {
					activity.loadReplies(activity.topicId, activity.authorId, activity.currentPage);
				} else {
					activity.loadReplies(activity.topicId, null, activity.currentPage);
				}
			}
		} else if ("pageJump".equals(action)) {
			String jumpid = intent.getStringExtra("uuid");
			// TextUtils.isEmpty rejects a null or empty uuid, so such a broadcast never matches.
			if (!TextUtils.isEmpty(jumpid) && jumpid.equals(activity.pageJumpUuid)) {
				// 跳转到指定页
				activity.jumpPage = intent.getIntExtra("page", 0);
				activity.currentPage = activity.jumpPage;

				activity.replyAdapter = null;
				activity.replyList = null;

				activity.replyPostId = "";
				activity.replyFloor = 0;
				activity.replyUserId = "";
				activity.replyUserName = "";
				activity.replyEdit.setText("");
				activity.replyEdit.setTag("0");

				activity.updateReplyTarget(null);
				activity.pendingAttachments.clear();
				activity.resetReplyPanel();
				// Only this path sets pageJumpMode; the login path leaves it as it was.
				activity.pageJumpMode = 1;
				if (!"只看楼主".equals(activity.onlyAuthorButton.getText().toString())) {
					activity.loadReplies(activity.topicId, activity.authorId, activity.jumpPage);
				} else {
					activity.loadReplies(activity.topicId, null, activity.jumpPage);
				}
			}

		}
	}
}
