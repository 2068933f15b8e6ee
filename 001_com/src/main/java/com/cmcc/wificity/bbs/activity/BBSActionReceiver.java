/*
 * Resets the detail screen's comment paging and reply state, then reloads comments, when a
 * login-success or "pageJump" broadcast arrives. Both branches clear the comment list, adapter,
 * reply box, image list and the same text fields before calling loadPage, so the list is rebuilt
 * from the requested page and not appended to. The jump branch also sets pageMode to 1 and loads
 * the page number carried by the intent.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

final class BBSActionReceiver extends BroadcastReceiver {

	final BBSActionDetailActivity activity;

	BBSActionReceiver(BBSActionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("com.cmcc.wificity.wicity_login_success".equals(action)) {
			// A login broadcast only triggers a reload when pendingText is set; otherwise it is
			// ignored.
			if (activity.pendingText == null) {
				return;
			}
			activity.currentPage = 1;
			activity.commentAdapter = null;
			activity.commentList.clear();
			activity.collectSuffix = "";
			activity.zeroCount = 0;
			activity.praiseSuffix = "";
			activity.tagText = "";
			activity.replyEdit.setText("");
			activity.replyEdit.setTag("0");
			BBSActionDetailActivity.clearImageAdapter(activity, null);
			activity.imagePaths.clear();
			// The right button's label picks the second loadPage argument: pendingText unless the
			// label reads "只看楼主", in which case null is passed.
			if (!"只看楼主".equals(activity.rightText.getText().toString())) {
				activity.loadPage(activity.topicId, activity.pendingText, activity.currentPage);
			} else {
				activity.loadPage(activity.topicId, null, activity.currentPage);
			}
		} else if ("pageJump".equals(action)) {
			String uuid = intent.getStringExtra("uuid");
			// Jumps are matched by uuid, so a screen ignores jumps that carry another screen's
			// uuid or no uuid at all.
			if (TextUtils.isEmpty(uuid) || !uuid.equals(activity.uuid)) {
				return;
			}
			// A missing "page" extra yields 0, and that value becomes both selectedIndex and
			// currentPage.
			activity.selectedIndex = intent.getIntExtra("page", 0);
			activity.currentPage = activity.selectedIndex;
			activity.commentAdapter = null;
			activity.commentList.clear();
			activity.collectSuffix = "";
			activity.zeroCount = 0;
			activity.praiseSuffix = "";
			activity.tagText = "";
			activity.replyEdit.setText("");
			activity.replyEdit.setTag("0");
			BBSActionDetailActivity.clearImageAdapter(activity, null);
			activity.imagePaths.clear();
			activity.pageMode = 1;
			if (!"只看楼主".equals(activity.rightText.getText().toString())) {
				activity.loadPage(activity.topicId, activity.pendingText, activity.selectedIndex);
			} else {
				activity.loadPage(activity.topicId, null, activity.selectedIndex);
			}
		}
	}
}
