package com.cmcc.wificity.bbs.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/** 详情页广播接收器 */
final class DetailActivityReceiver extends BroadcastReceiver {
    final BBSCommonDetailActivity activity;

    DetailActivityReceiver(BBSCommonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // On login success the thread reloads from page 1 with the reply draft, its target and the
        // picked images cleared. Nothing happens while landlordId is null.
        if ("com.cmcc.wificity.wicity_login_success".equals(action)) {
            if (activity.landlordId != null) {
                activity.page = 1;
                activity.commentAdapter = null;
                activity.comments = null;
                activity.replyText = "";
                activity.replyCount = 0;
                activity.replyTarget = "";
                activity.replyTargetName = "";
                activity.replyEdit.setText("");
                activity.replyEdit.setTag("0");
                BBSCommonDetailActivity.updateImageContainer(activity, null);
                activity.imagePaths.clear();
                BBSCommonDetailActivity.refreshReplyHint(activity);
                // While the button reads "只看楼主", the load passes a null author. Any other text
                // keeps the landlordId filter.
                if (!"只看楼主".equals(activity.rightText.getText().toString())) {
                    activity.loadPage(activity.topicId, activity.landlordId, activity.page);
                } else {
                    activity.loadPage(activity.topicId, null, activity.page);
                }
            }
        } else if ("pageJump".equals(action)) {
            String recUuid = intent.getStringExtra("uuid");
            // Only the screen whose uuid matches handles the jump, so other open detail screens
            // ignore it. An empty uuid never matches.
            if (!TextUtils.isEmpty(recUuid) && recUuid.equals(activity.uuid)) {
                // A missing "page" extra gives 0.
                activity.jumpPage = intent.getIntExtra("page", 0);
                activity.page = activity.jumpPage;
                activity.commentAdapter = null;
                activity.comments = null;
                activity.replyText = "";
                activity.replyCount = 0;
                activity.replyTarget = "";
                activity.replyTargetName = "";
                activity.replyEdit.setText("");
                activity.replyEdit.setTag("0");
                BBSCommonDetailActivity.updateImageContainer(activity, null);
                activity.imagePaths.clear();
                BBSCommonDetailActivity.refreshReplyHint(activity);
                activity.pageJumpFlag = 1;
                if (!"只看楼主".equals(activity.rightText.getText().toString())) {
                    activity.loadPage(activity.topicId, activity.landlordId, activity.jumpPage);
                } else {
                    activity.loadPage(activity.topicId, null, activity.jumpPage);
                }
            }
        }
    }
}
