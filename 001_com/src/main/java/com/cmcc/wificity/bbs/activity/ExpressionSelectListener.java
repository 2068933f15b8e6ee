package com.cmcc.wificity.bbs.activity;

import com.cmcc.wificity.bbs.views.ExpressionDialog;

/** 表情选择 */
final class ExpressionSelectListener implements ExpressionDialog.ExpressionSelectListener {
    final ExpressionHost activity;

    ExpressionSelectListener(ExpressionHost host) {
        this.activity = host;
    }

    /**
     * Inserts the chosen code into the reply box of the host's activity.
     */
    @Override
    public final void onExpressionSelected(String code) {
        BBSCommonDetailActivity.insertExpression(activity.activity,
                activity.activity.replyEdit, code);
    }
}
