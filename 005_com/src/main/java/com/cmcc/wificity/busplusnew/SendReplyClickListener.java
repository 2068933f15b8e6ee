/*
 * Sends a reply typed into the inline reply box under a comment. It first checks the stored login
 * flag and sends the user to log in if it is not set. It then rejects blank text, and otherwise
 * clears the box, hides its container and posts the reply through the activity, using topic data
 * from the activity's postbean.
 */
package com.cmcc.wificity.busplusnew;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cmcc.wificity.busplusnew.bean.CygcCommentBean;
import com.cmcc.wificity.core.device.BaseConfig;

/**
 * 展开回复时发送的点击事件
 */
class SendReplyClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    private final EditText replycontent;
    private final LinearLayout replycontainer;
    private final CygcCommentBean bean;
    
    SendReplyClickListener(final CommentAdapter adapter, final EditText replycontent, final LinearLayout replycontainer, final CygcCommentBean bean) {
        this.adapter = adapter;
        this.replycontent = replycontent;
        this.replycontainer = replycontainer;
        this.bean = bean;
    }
    
    @Override
    public void onClick(final View v) {
        // The login state is read from stored config under "is_login" and defaults to false when
        // the key is absent.
        boolean isLogin = BaseConfig.getInstance2().getBoolean("is_login", false);
        if (!isLogin) {
            adapter.activity.gotoLogin();
            adapter.activity.showToast("请先登录后操作");
        } else {
            String content = replycontent.getText().toString();
            // Whitespace-only input is rejected with a toast, yet content is sent untrimmed, so
            // leading and trailing spaces of a valid reply are kept.
            if (TextUtils.isEmpty(content.trim())) {
                adapter.activity.showToast("请输入回复内容");
            } else {
                // The box is cleared and hidden before the post call, so the text stays only in
                // the local content variable.
                replycontent.setText("");
                replycontainer.setVisibility(View.GONE);
                // The comment's post id is the target; title, topic id and form id come from the
                // activity's postbean, followed by "0" and null.
                adapter.activity.doinsertPost(bean.getPostid(), adapter.activity.postbean.getTopicTitle(), content, adapter.activity.postbean.getTopicId1(), adapter.activity.postbean.getFormid(), "0", null);
            }
        }
    }
}
