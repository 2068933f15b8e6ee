package com.cmcc.wificity.bbs.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cmcc.wificity.bbs.bean.CommentBean;
import com.cmcc.wificity.bbs.util.LoginRedirect;
import com.cmcc.wificity.bbs.util.LoginSession;

/**回复-发送
 * 
 *
 */
final class VoteSendReplyClickListener implements View.OnClickListener {
    final BBSVoteDetailActivity.CommentAdapter adapter;
    private final EditText editText;
    private final LinearLayout layout;
    private final CommentBean comment;

    VoteSendReplyClickListener(BBSVoteDetailActivity.CommentAdapter adapter, EditText editText, LinearLayout layout, CommentBean comment) {
        this.adapter = adapter;
        this.editText = editText;
        this.layout = layout;
        this.comment = comment;
    }
    
    @Override
    public final void onClick(View v) {
        // Logged-out users are sent to login and nothing is posted; the typed text stays.
        if(!LoginSession.getInstance(adapter.activity).isLoggedIn()){
            LoginRedirect.openLoginActivity(adapter.activity);
            Toast.makeText(adapter.activity, "请先登录后操作", Toast.LENGTH_SHORT).show();
        }else{
            String replyText = editText.getText().toString();
               // Whitespace-only input counts as empty, but the untrimmed text is what gets sent.
               if(TextUtils.isEmpty(replyText.trim())){
                   Toast.makeText(adapter.activity, "请输入回复内容", Toast.LENGTH_SHORT).show();
               }else{
                   // The box is cleared and hidden before the request starts, so the text is gone
                   // from the screen even if sending fails.
                   editText.setText("");
                   layout.setVisibility(View.GONE);
                   BBSVoteDetailActivity.insertPost(adapter.activity, comment.getPostid(), adapter.activity.post.getTopicTitle(), replyText, adapter.activity.post.getTopicId(),adapter.activity.post.getFormid(), "0", null);
               }
        }
    }
}
