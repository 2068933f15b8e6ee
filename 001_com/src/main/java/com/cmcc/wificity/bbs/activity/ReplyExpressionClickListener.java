package com.cmcc.wificity.bbs.activity;

import android.view.View;

import com.cmcc.wificity.bbs.views.ExpressionDialog;

/** Opens the smileys; the chosen one goes into the reply. */
final class ReplyExpressionClickListener implements View.OnClickListener, ExpressionDialog.ExpressionSelectListener {
    final BBSCommonDetailActivity activity;

    ReplyExpressionClickListener(BBSCommonDetailActivity activity) {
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
        BBSCommonDetailActivity.appendFace(activity, activity.replyEdit, name);
    }
}
