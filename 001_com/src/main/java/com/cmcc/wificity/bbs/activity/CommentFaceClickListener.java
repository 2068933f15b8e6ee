package com.cmcc.wificity.bbs.activity;

import android.view.View;
import android.widget.EditText;

import com.cmcc.wificity.bbs.views.ExpressionDialog;

/** Opens the smileys for a comment's inline reply box. */
final class CommentFaceClickListener implements View.OnClickListener, ExpressionDialog.ExpressionSelectListener {
    final BBSCommonDetailActivity.CommentAdapter adapter;
    private final EditText edit;

    CommentFaceClickListener(BBSCommonDetailActivity.CommentAdapter adapter, EditText edit) {
        this.adapter = adapter;
        this.edit = edit;
    }

    @Override
    public void onClick(View v) {
        ExpressionDialog dialog = new ExpressionDialog(adapter.activity);
        dialog.setListener(this);
        dialog.show();
    }

    @Override
    public void onExpressionSelected(String name) {
        BBSCommonDetailActivity.appendFace(adapter.activity, edit, name);
    }
}
