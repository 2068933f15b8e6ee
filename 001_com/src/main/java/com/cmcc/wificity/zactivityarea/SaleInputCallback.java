package com.cmcc.wificity.zactivityarea;

import android.view.inputmethod.InputMethodManager;

import com.cylalix.wicity.core.StringUtil;

final class SaleInputCallback implements
        com.cmcc.wificity.zactivityarea.adapter.CommentListAdapter.OnCommentSubmitListener {
    SaleInputCallback(AASaleActivity aasaleactivity) {
        activity = aasaleactivity;
    }

    @Override
    public final void onSubmit(String s, String s1) {
        activity.commentEdit.requestFocus();
        if (s1 != null)
            activity.defaultComment = (new StringBuilder("")).append(
                    s1).append("").toString();
        if (s != null)
            activity.replyCmtId = s;
        if (!StringUtil.isNullOrEmpty(activity.defaultComment)) {
            activity.commentEdit
                    .setText(activity.defaultComment);
            activity.commentEdit
                    .setSelection(activity.defaultComment
                            .length());
        } else {
            activity.commentEdit.setText("");
        }
        ((InputMethodManager) activity.commentEdit
                .getContext().getSystemService("input_method"))
                .toggleSoftInput(0, 2);
    }

    final AASaleActivity activity;
}
