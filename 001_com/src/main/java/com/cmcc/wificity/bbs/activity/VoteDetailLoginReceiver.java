/*
 * Broadcast receiver for the vote detail screen that reacts to two actions. After a login success
 * it refreshes the user status and the vote. When a post key is set, it also resets paging, the
 * comment list and the reply draft, then reloads from page 1. A "pageJump" broadcast whose uuid
 * matches this screen's does the same reset but reloads at the page named in the intent. A reload
 * passes the post key, or null when the right button's text is "只看楼主".
 */
package com.cmcc.wificity.bbs.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

final class VoteDetailLoginReceiver extends BroadcastReceiver {
	final BBSVoteDetailActivity activity;

	VoteDetailLoginReceiver(BBSVoteDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("com.cmcc.wificity.wicity_login_success".equals(action)) {
            activity.initUserStatus();
            activity.loadVote();
        }
		// 接收登录广播,如果是登录成功,则把页面相关设置恢复初始化,然后加载页面
        if ("com.cmcc.wificity.wicity_login_success".equals(action)) {
            // Without a post key, a login success only refreshes the user status and the vote.
            if (activity.postKey != null) {
            	activity.currentPage = 1;
            	activity.commentAdapter = null;
            	activity.comments = null;
            	activity.postSubject = "";
            	activity.floorIndex = 0;
            	activity.postText = "";
            	activity.replyToPostId = "";
            	activity.replyEdit.setText("");
            	activity.replyEdit.setTag("0");
                activity.setReplyTarget(null);

                // 初始化已有回复参数
                activity.imagePaths.clear();
                activity.showCommentBitmap();
                // 发起帖子页面加载
                if (!"只看楼主".equals(activity.rightText.getText().toString())) {
                    activity.loadPageInfo(activity.topicId, activity.postKey,
                    		activity.currentPage);
                } else {
                    activity.loadPageInfo(activity.topicId, null,
                    		activity.currentPage);
                }
            }
        } else if ("pageJump".equals(action)) {
            final String uu =intent.getStringExtra("uuid");

            // A null or empty uuid, or one that belongs to another screen, is ignored, so only the
            // matching screen jumps.
            if (!TextUtils.isEmpty(uu) && uu.equals(activity.uuid)) {
            	// The "page" extra defaults to 0 when it is absent, and that value becomes both
            	// targetFloor and the page to load.
            	activity.targetFloor = intent.getIntExtra("page", 0);
            	activity.currentPage = activity.targetFloor;
            	activity.commentAdapter = null;
            	activity.comments = null;
            	activity.postSubject = "";
            	activity.floorIndex = 0;
            	activity.postText = "";
            	activity.replyToPostId = "";
            	activity.replyEdit.setText("");
            	activity.replyEdit.setTag("0");
                activity.setReplyTarget(null);

                // 初始化已有回复参数
                activity.imagePaths.clear();
                activity.showCommentBitmap();

                // Only the jump path sets loadMode to 1 before loading.
                activity.loadMode = 1;
                // 发起帖子页面加载
                if (!"只看楼主".equals(activity.rightText.getText().toString())) {
                    activity.loadPageInfo(activity.topicId, activity.postKey,
                    		activity.targetFloor);
                } else {
                    activity.loadPageInfo(activity.topicId, null,
                    		activity.targetFloor);
                }
            }
        }
	}
}
