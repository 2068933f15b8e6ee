/*
 * Sends the reply box's text. Users who are not logged in are sent to login, and nothing happens
 * before the topic has loaded. Otherwise it calls insertPost in one of two ways: as a top-level
 * comment on the topic with "1", or in reply mode as a reply to replyTarget with "0" and
 * replyTargetName.
 */
package com.cmcc.wificity.bbs.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.bbs.util.LoginRedirect;
import com.cmcc.wificity.bbs.util.LoginSession;

/** 发送回复/评论 */
final class ReplySendClickListener implements View.OnClickListener {
    final BBSCommonDetailActivity activity;

    ReplySendClickListener(BBSCommonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!LoginSession.getInstance(activity).isLoggedIn()) {
            LoginRedirect.openLoginActivity(activity);
            Toast.makeText(activity, "请先登录后操作", Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.post == null) {
            return;
        }
        String text = activity.replyEdit.getText().toString();
        // The edit text's tag holds the length of the reply prefix. A missing or unparsable tag
        // leaves 0, because any exception is swallowed.
        int index = 0;
        try {
            index = Integer.parseInt(activity.replyEdit.getTag().toString());
        } catch (Exception e) {}
        if (activity.replyCount == 0) {
            // Needs non-blank text that is longer than the prefix.
            if (!TextUtils.isEmpty(text.trim()) && text.length() > index) {
                BBSCommonDetailActivity.insertPost(activity, activity.post.getTopicId(),
                        activity.post.getTopicTitle(), text, activity.post.getTopicId(),
                        activity.post.getFormid(), "1", null);
                return;
            }
            Toast.makeText(activity, "请输入回复内容", Toast.LENGTH_SHORT).show();
        } else {
            // In reply mode only the part after the first colon counts as content, so "回复给name:
            // hi" gives "hi". With no colon, indexOf returns -1 and the whole text is used. The
            // full text, prefix included, is still what gets sent.
            String query = text.substring(text.indexOf(":") + 1, text.length()).trim();
            if (!TextUtils.isEmpty(query) && text.length() > index) {
                BBSCommonDetailActivity.insertPost(activity, activity.replyTarget,
                        activity.post.getTopicTitle(), text, activity.post.getTopicId(),
                        activity.post.getFormid(), "0", activity.replyTargetName);
                return;
            }
            Toast.makeText(activity, "请输入回复内容", Toast.LENGTH_SHORT).show();
        }
    }
}
