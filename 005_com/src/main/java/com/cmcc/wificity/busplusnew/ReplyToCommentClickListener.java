/*
 * Prepares the shared input box for replying to a top-level comment. It writes the reply state
 * into fields of the activity: the prefix text, the target comment id, a cleared reply id and flag
 * 1. It then fills the edit text with the prefix and raises the keyboard.
 */
package com.cmcc.wificity.busplusnew;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cmcc.wificity.busplusnew.bean.CygcCommentBean;

/**
 * 回复评论的点击事件
 */
class ReplyToCommentClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    private final CygcCommentBean bean;
    
    ReplyToCommentClickListener(final CommentAdapter adapter, final CygcCommentBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }
    
    @Override
    public void onClick(final View v) {
        // The prefix names the comment author. temp_postid takes this comment's id, and
        // replyPostId is emptied, which separates this case from replying to a reply.
        adapter.activity.reply_content = "回复给" + bean.getUsername() + ":";
        
        //temp_postid:当前评论ID
        adapter.activity.temp_postid = bean.getPostid();
        
        //replyPostId:回复ID
        adapter.activity.replyPostId = "";
        
        adapter.activity.flag = 1;
        
        adapter.activity.editext.setText(adapter.activity.reply_content);
        adapter.activity.editext.setSelection(adapter.activity.reply_content.length());
        // The tag stores the prefix length as a string. For a user "Li", "回复给Li:" is 6 characters,
        // so the tag is "6" and the cursor sits after the prefix.
        adapter.activity.editext.setTag(adapter.activity.reply_content.length() + "");
        adapter.activity.editext.setFocusable(true);
        // Forces the soft keyboard open on the edit text, then hides the bottom view so the input
        // area is in use.
        adapter.activity.imm.showSoftInput(adapter.activity.editext, InputMethodManager.SHOW_FORCED);
        adapter.activity.hideBottomView();
    }
}
