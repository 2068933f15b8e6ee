package com.cmcc.wificity.bbs.activity;

import android.view.View;
import android.widget.EditText;

import com.cmcc.wificity.bbs.views.ExpressionDialog;

/**帖子详情  点击添加表情
 * 
 *
 */
final class VoteCommentExpressionClickListener implements View.OnClickListener {
    final BBSVoteDetailActivity.CommentAdapter adapter;
    private final EditText editText;

    VoteCommentExpressionClickListener(BBSVoteDetailActivity.CommentAdapter adapter, EditText editText) {
        this.adapter = adapter;
        this.editText = editText;
    }
    
    @Override
    public final void onClick(View v) {
        // A new dialog per click; the chosen expression goes into the editText captured here.
        ExpressionDialog eDialog = new ExpressionDialog(adapter.activity);
        /*设置监听器，在点击某个表情后回调*/
        eDialog.setListener(new ExpressionSelectCallback(this, editText));
        eDialog.show();
        
    }
  
}
