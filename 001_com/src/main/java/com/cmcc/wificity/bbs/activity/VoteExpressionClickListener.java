package com.cmcc.wificity.bbs.activity;

import android.view.View;

import com.cmcc.wificity.bbs.views.ExpressionDialog;

/** Opens the smileys; the chosen one goes into the reply box. */
final class VoteExpressionClickListener implements View.OnClickListener, ExpressionDialog.ExpressionSelectListener {
    final BBSVoteDetailActivity activity;

    VoteExpressionClickListener(BBSVoteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ExpressionDialog dialog = new ExpressionDialog(activity);
        dialog.setListener(this);
        dialog.show();
    }

    @Override
    public void onExpressionSelected(String name) {
        BBSVoteDetailActivity.appendEmoji(activity, activity.replyEdit, name);
    }
}
