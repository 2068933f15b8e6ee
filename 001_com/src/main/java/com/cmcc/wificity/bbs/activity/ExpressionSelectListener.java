/*
 * Passes an emoji picked in the expression dialog to BBSActionDetailActivity.appendEmoji, together
 * with the target edit text and the activity reached through the owning click listener's adapter.
 */
package com.cmcc.wificity.bbs.activity;

import android.widget.EditText;

import com.cmcc.wificity.bbs.views.ExpressionDialog;

/** 表情选择 */
final class ExpressionSelectListener implements ExpressionDialog.ExpressionSelectListener {
    final ExpressionClickListener owner;
    private final EditText edit;

    ExpressionSelectListener(ExpressionClickListener owner, EditText edit) {
        this.owner = owner;
        this.edit = edit;
    }

    @Override
    public final void onExpressionSelected(String code) {
        BBSActionDetailActivity.appendEmoji(owner.adapter.activity, edit, code);
    }
}
