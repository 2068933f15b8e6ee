/*
 * Opens the profile page of a comment's author when tapped. The bean's user id goes to the
 * user-info activity under the "userId" key.
 */
package com.cmcc.wificity.busplusnew;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.busplusnew.bean.CygcCommentBean;
import com.cmcc.wificity.busplusnew.utils.Tools;

/**
 * 打开跟帖用户资料页的点击事件
 */
class OpenCommentAuthorProfileClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    private final CygcCommentBean bean;
    
    OpenCommentAuthorProfileClickListener(final CommentAdapter adapter, final CygcCommentBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }
    
    @Override
    public void onClick(final View v) {
        // The equality test skips the user's own profile, so a tap on one's own name has no
        // effect.
        if (!Tools.getUserId().equals(bean.getUserid())) {
            Intent intent = new Intent(adapter.activity.getActivity(), SmartBusCygcUserInfoActivity.class);
            intent.putExtra("userId", bean.getUserid());
            adapter.activity.startActivity(intent);
        }
    }
}
