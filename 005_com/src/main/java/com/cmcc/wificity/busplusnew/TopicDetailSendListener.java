/*
 * Send button handler for the topic detail screen: it needs a logged-in user and a loaded post,
 * checks the input, then submits a top-level comment or a reply through doinsertPost.
 */
package com.cmcc.wificity.busplusnew;

import android.text.TextUtils;
import android.view.View;

import com.cmcc.wificity.core.device.BaseConfig;

class TopicDetailSendListener implements View.OnClickListener {
    final SmartBusCygcTopicDetailActivity activity;

    TopicDetailSendListener(SmartBusCygcTopicDetailActivity smartBusCygcTopicDetailActivity) {
        this.activity = smartBusCygcTopicDetailActivity;
    }

    public void onClick(View v) {
        if (BaseConfig.getInstance2().getBoolean("is_login", false)) {
            int current;
            if (this.activity.postbean != null) {
                String content = this.activity.editext.getText().toString();
                try {
                    // The tag holds a character count, and text no longer than it counts as empty;
                    // a missing or non-numeric tag counts as 0.
                    current = Integer.parseInt(this.activity.editext.getTag().toString());
                } catch (Exception e) {
                    current = 0;
                }
                // Flag 0 posts a comment on the topic with type "1" and no reply target; with tag
                // 0, input of only spaces is rejected by the trim check.
                if (this.activity.flag == 0) {
                    if (TextUtils.isEmpty(content.trim()) || content.length() <= current) {
                        this.activity.showToast("请输入回复内容");
                        return;
                    }
                    this.activity.doinsertPost(this.activity.postbean.getTopicId(), this.activity.postbean.getTopicTitle(), content, this.activity.postbean.getTopicId1(), this.activity.postbean.getFormid(), "1", null);
                    return;
                } else if (TextUtils.isEmpty(content.substring(content.indexOf(":") + 1, content.length()).trim()) || content.length() <= current) {
                    this.activity.showToast("请输入回复内容");
                    return;
                } else {
                    this.activity.doinsertPost(this.activity.temp_postid, this.activity.postbean.getTopicTitle(), content, this.activity.postbean.getTopicId1(), this.activity.postbean.getFormid(), "0", this.activity.replyPostId);
                    return;
                }
            }
            // With no post loaded yet the click does nothing.
            return;
        }
        // A user who is not logged in gets a prompt and is sent to the login screen.
        this.activity.showToast("请先登录后操作");
        this.activity.gotoLogin();
    }
}
