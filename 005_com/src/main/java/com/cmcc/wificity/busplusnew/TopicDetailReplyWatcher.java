/*
 * Leaves reply-to mode once the user edits away the reply prefix: when the text no longer starts
 * with reply_content, it clears the prefix, target post id, flag and tag, empties the field and
 * hides the bottom view.
 */
package com.cmcc.wificity.busplusnew;

import android.text.Editable;
import android.text.TextWatcher;

import com.cylalix.wicity.core.StringUtil;

class TopicDetailReplyWatcher implements TextWatcher {
    final SmartBusCygcTopicDetailActivity activity;

    TopicDetailReplyWatcher(SmartBusCygcTopicDetailActivity smartBusCygcTopicDetailActivity) {
        this.activity = smartBusCygcTopicDetailActivity;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
        // Nothing happens while no prefix is set; the setText below runs this watcher again, which
        // then stops at once because reply_content is empty.
        if (!StringUtil.isNullOrEmpty(this.activity.reply_content) && s != null && s.toString() != null && !s.toString().startsWith(this.activity.reply_content)) {
            this.activity.reply_content = "";
            this.activity.replyPostId = "";
            this.activity.flag = 0;
            this.activity.editext.setTag("0");
            this.activity.editext.setText(this.activity.reply_content);
            this.activity.editext.setSelection(this.activity.reply_content.length());
            this.activity.hideBottomView();
        }
    }
}
