/*
 * Prepares the shared input box for replying to another reply under a comment. It sets the same
 * activity fields as a reply to a comment, except that replyPostId holds the id of the tapped
 * reply. temp_postid keeps the parent comment's id.
 */
package com.cmcc.wificity.busplusnew;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cmcc.wificity.busplusnew.bean.CygcReplyBean;

/**
 * 回复回复的点击事件
 */
class ReplyToReplyClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    private final CygcReplyBean bean;
    private final String postId;
    
    /**
     * postId is the id of the parent comment, supplied by the caller, since the reply bean's own
     * post id goes into replyPostId.
     */
    ReplyToReplyClickListener(final CommentAdapter adapter, final CygcReplyBean bean, final String postId) {
        this.adapter = adapter;
        this.bean = bean;
        this.postId = postId;
    }
    
    @Override
    public void onClick(final View v) {
        // The prefix uses the name of the reply's author, so the answer is addressed to that
        // person and not to the comment owner.
        adapter.activity.reply_content = "回复给" + bean.getUsername() + ":";
        
        //temp_postid:当前评论ID
        adapter.activity.temp_postid = postId;
        
        //replyPostId:回复ID
        adapter.activity.replyPostId = bean.getPostid();
        
        adapter.activity.flag = 1;
        
        adapter.activity.editext.setText(adapter.activity.reply_content);
        adapter.activity.editext.setSelection(adapter.activity.reply_content.length());
        // As with comment replies, the tag records the prefix length, e.g. 6 for "回复给Li:", and the
        // selection places the cursor right after it.
        adapter.activity.editext.setTag(adapter.activity.reply_content.length() + "");
        adapter.activity.editext.setFocusable(true);
        adapter.activity.imm.showSoftInput(adapter.activity.editext, InputMethodManager.SHOW_FORCED);
        adapter.activity.hideBottomView();
    }
}
