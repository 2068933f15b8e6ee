/*
 * Links the expression picker dialog to a comment input: when an emoji file is chosen, it is
 * appended to the bound EditText.
 */
package com.cmcc.wificity.bbs.activity;

import android.widget.EditText;

import com.cmcc.wificity.bbs.views.ExpressionDialog;

final class ExpressionSelectCallback implements ExpressionDialog.ExpressionSelectListener {
    final VoteCommentExpressionClickListener owner;
    private final EditText editText;

    ExpressionSelectCallback(VoteCommentExpressionClickListener owner, EditText editText) {
        this.owner = owner;
        this.editText = editText;
    }
    /*选中表情后回调，将其插入输入框*/
    @Override
    public final void onExpressionSelected(String filename) {
        // The activity is reached through the owner listener's adapter and handed to the static
        // helper with the input and file name.
        BBSVoteDetailActivity.appendEmoji(owner.adapter.activity, editText, filename);
    }
      
  
}
