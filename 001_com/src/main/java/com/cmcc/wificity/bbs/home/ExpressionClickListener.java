/*
 * Opens the expression dialog when the expression button is tapped and gives it an
 * ExpressionSelectListener, which inserts the chosen item into the fragment's content input.
 */
package com.cmcc.wificity.bbs.home;

import android.view.View;

import com.cmcc.wificity.bbs.views.ExpressionDialog;

/**
 * 表情点击
 * 
 */
final class ExpressionClickListener implements View.OnClickListener {

    final TopicPostFragment fragment;

    ExpressionClickListener(TopicPostFragment postFragment) {
        fragment = postFragment;
    }

    @Override
    public final void onClick(View v) {
        ExpressionDialog dialog = new ExpressionDialog(fragment.getActivity());
        dialog.setListener(new ExpressionSelectListener(this));
        dialog.show();
    }

}
