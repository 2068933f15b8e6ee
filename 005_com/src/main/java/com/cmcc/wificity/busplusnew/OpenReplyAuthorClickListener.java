/*
 * Opens the profile page of the user who wrote a reply, taking the id from the reply bean rather
 * than the comment bean.
 */
package com.cmcc.wificity.busplusnew;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.busplusnew.bean.CygcReplyBean;
import com.cmcc.wificity.busplusnew.utils.Tools;

/**
 * 打开回复用户资料页的点击事件
 */
class OpenReplyAuthorClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    private final CygcReplyBean bean;
    
    OpenReplyAuthorClickListener(final CommentAdapter adapter, final CygcReplyBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }
    
    @Override
    public void onClick(final View v) {
        // Nothing happens when the reply author is the current user; otherwise their id is sent
        // under "userId".
        if (!Tools.getUserId().equals(bean.getUserid())) {
            Intent intent = new Intent(adapter.activity.getActivity(), SmartBusCygcUserInfoActivity.class);
            intent.putExtra("userId", bean.getUserid());
            adapter.activity.startActivity(intent);
        }
    }
}
