package com.cmcc.wificity.bbs.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** After a login, or a page jump meant for this screen (same uuid), the vote topic loads again. */
final class VoteLoginReceiver extends BroadcastReceiver {
    final BBSVoteDetailActivity activity;

    VoteLoginReceiver(BBSVoteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("pageJump".equals(intent.getAction())) {
            if (!activity.uuid.equals(intent.getStringExtra("uuid"))) {
                return;
            }
            activity.currentPage = intent.getIntExtra("page", 1);
        } else if (activity.post == null) {
            return;
        }
        activity.comments.clear();
        activity.commentAdapter = null;
        activity.loadPageInfo(activity.topicId, activity.postKey, activity.currentPage);
    }
}
