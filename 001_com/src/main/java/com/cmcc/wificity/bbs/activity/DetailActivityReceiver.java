/*
 * Listens for two broadcasts that reload the thread in the owning detail activity. A login success
 * reloads from page 1, and a "pageJump" carrying this activity's uuid reloads at the requested
 * page. Both paths set the adapter and comment list to null and clear the reply draft, its target
 * and the picked images. They then call loadPage with or without the author filter, depending on
 * the filter button's text.
 */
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
        // picked images cleared. Nothing happens before the topic has loaded.
        if ("com.cmcc.wificity.wicity_login_success".equals(action)) {
            if (activity.post != null) {
                activity.page = 1;
                activity.commentAdapter = null;
                activity.comments = null;
                activity.replyText = "";
                activity.replyCount = 0;
                activity.replyTarget = "";
                activity.replyTargetName = "";
                activity.replyEdit.setText("");
                // Tag "0" resets the stored reply-prefix length that ReplySendClickListener
                // compares the text length against.
                activity.replyEdit.setTag("0");
                BBSCommonDetailActivity.clearImageAdapter(activity, null);
                activity.imagePaths.clear();
                // While the button reads "只看楼主", the load passes a null author. Any other text
                // keeps the landlord (post author) filter.
                if (!"只看楼主".equals(activity.rightText.getText().toString())) {
                    activity.loadPage(activity.topicId, activity.post.getUserid(), activity.page);
                } else {
                    activity.loadPage(activity.topicId, null, activity.page);
                }
            }
        } else if ("pageJump".equals(action)) {
            String recUuid = intent.getStringExtra("uuid");
            // A jump carrying another activity's uuid, or an empty or missing uuid, is ignored.
            if (!TextUtils.isEmpty(recUuid) && recUuid.equals(activity.uuid)) {
                // A missing page extra gives 0.
                activity.page = intent.getIntExtra("page", 0);
                activity.commentAdapter = null;
                activity.comments = null;
                activity.replyText = "";
                activity.replyCount = 0;
                activity.replyTarget = "";
                activity.replyTargetName = "";
                activity.replyEdit.setText("");
                activity.replyEdit.setTag("0");
                BBSCommonDetailActivity.clearImageAdapter(activity, null);
                activity.imagePaths.clear();
                // Same filter choice as in the login branch.
                if (!"只看楼主".equals(activity.rightText.getText().toString())) {
                    activity.loadPage(activity.topicId, activity.post.getUserid(), activity.page);
                } else {
                    activity.loadPage(activity.topicId, null, activity.page);
                }
            }
        }
    }
}
