package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.bean.ReplyBean;
import com.cmcc.wificity.bbs.util.LoginSession;

/**回复 点击用户跳转至该用户详情
 * 
 *
 */
final class VoteReplyUserClickListener implements View.OnClickListener {
    final BBSVoteDetailActivity.CommentAdapter adapter;
    private final ReplyBean reply;

    VoteReplyUserClickListener(BBSVoteDetailActivity.CommentAdapter adapter, ReplyBean reply) {
        this.adapter = adapter;
        this.reply = reply;
    }
    
    @Override
    public final void onClick(View v) {
        // The logged-in user opens their own page; anyone else opens the other-user page with id
        // and name. A null session user id throws here.
        if(LoginSession.getInstance(adapter.activity).getUserId().equals(reply.getUserid())){
              Intent intent = new Intent(adapter.activity,BBSUserActivity.class);
              adapter.activity.startActivity(intent);
          }else{
              Intent intent = new Intent(adapter.activity,BBSOtherUserActivity.class);
              intent.putExtra("userid", reply.getUserid());
              intent.putExtra("username", reply.getUsername());
              adapter.activity.startActivity(intent);
          }
    }
}
