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
    final BBSVoteDetailActivity.CommentAdapter holder;
    private final CommentBean comment;

    VoteCommentUserClickListener(BBSVoteDetailActivity.CommentAdapter holder, CommentBean comment) {
        this.holder = holder;
        this.comment = comment;
    }
    
    @Override
    public final void onClick(View v) {
        // The logged-in user opens their own page; anyone else opens the other-user page with id
        // and name. A null session user id throws here.
        if(LoginSession.getInstance(holder.activity).getUserId().equals(comment.getUserid())){
              Intent intent = new Intent(holder.activity,BBSUserActivity.class);
              holder.activity.startActivity(intent);
          }else{
              Intent intent = new Intent(holder.activity,BBSOtherUserActivity.class);
              intent.putExtra("userid", comment.getUserid());
              intent.putExtra("username", comment.getUsername());
              holder.activity.startActivity(intent);
          }
    }
}
