/*
 * Opens the profile page of the user who wrote a comment, passing that user's id in the intent.
 */
package com.cmcc.wificity.busplusnew;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.busplusnew.bean.CygcCommentBean;
import com.cmcc.wificity.busplusnew.utils.Tools;

/**
 * 打开跟帖用户资料页的点击事件
 */
class OpenCommentAuthorClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    private final CygcCommentBean bean;
    
    OpenCommentAuthorClickListener(final CommentAdapter adapter, final CygcCommentBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }
    
    @Override
    public void onClick(final View v) {
        // Tapping one's own name does nothing: the page opens only when the current user id
        // differs from the comment author's id.
        if (!Tools.getUserId().equals(bean.getUserid())) {
            Intent intent = new Intent(adapter.activity.getActivity(), SmartBusCygcUserInfoActivity.class);
            intent.putExtra("userId", bean.getUserid());
            adapter.activity.startActivity(intent);
        }
    }
}
