package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.bean.CommentBean;
import com.cmcc.wificity.bbs.util.LoginSession;

/**评论  点击用户跳转至该用户详情
 * 
 *
 */
final class VoteCommentUserClickListener implements View.OnClickListener {
    final BBSVoteDetailActivity.CommentAdapter adapter;
    private final CommentBean comment;

    VoteCommentUserClickListener(BBSVoteDetailActivity.CommentAdapter adapter, CommentBean comment) {
        this.adapter = adapter;
        this.comment = comment;
    }
    
    @Override
    public final void onClick(View v) {
        // The logged-in user opens their own page; anyone else opens the other-user page with id
        // and name. A null session user id throws here.
        if(LoginSession.getInstance(adapter.activity).getUserId().equals(comment.getUserid())){
              Intent intent = new Intent(adapter.activity,BBSUserActivity.class);
              adapter.activity.startActivity(intent);
          }else{
              Intent intent = new Intent(adapter.activity,BBSOtherUserActivity.class);
              intent.putExtra("userid", comment.getUserid());
              intent.putExtra("username", comment.getUsername());
              adapter.activity.startActivity(intent);
          }
    }
}
