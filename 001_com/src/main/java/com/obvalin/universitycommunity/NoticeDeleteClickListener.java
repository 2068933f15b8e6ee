/*
 * Dialog button handler that deletes the topic_info row whose id equals the given topic id from
 * the local database, closes the helper and finishes the notice detail activity, whichever button
 * was pressed.
 */
package com.obvalin.universitycommunity;

import android.content.DialogInterface;

import com.obvalin.universitycommunity.common.DbHelper;

final class NoticeDeleteClickListener implements DialogInterface.OnClickListener {
	final MyCampusNoticeDetailActivity activity;
	private final String topicId;
    NoticeDeleteClickListener(MyCampusNoticeDetailActivity myCampusNoticeDetailActivity, String tid) {
		activity = myCampusNoticeDetailActivity;
		topicId = tid;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		DbHelper helper = new DbHelper(activity);
		helper.deleteRows("topic_info",
				"id=?", new String[] { topicId });
		helper.close();
		activity.finish();
	}
}
