/*
 * Prepares the comment box of AASaleActivity when a comment in the list asks for a reply. The box
 * is focused, the reply name is stored as defaultComment and the reply id as replyCmtId. The box
 * is then filled with that default text, with the cursor placed at its end, and the soft keyboard
 * is toggled.
 */
package com.cmcc.wificity.zactivityarea;

import android.view.inputmethod.InputMethodManager;

import com.cylalix.wicity.core.StringUtil;

final class SaleInputCallback implements
        com.cmcc.wificity.zactivityarea.adapter.CommentListAdapter.OnCommentSubmitListener {
    SaleInputCallback(AASaleActivity aasaleactivity) {
        activity = aasaleactivity;
    }

    @Override
    public final void onSubmit(String replyId, String replyName) {
        activity.commentEdit.requestFocus();
        // A null name or id leaves the earlier value in place, so a previous reply target can
        // carry over.
        if (replyName != null)
            activity.defaultComment = (new StringBuilder("")).append(
                    replyName).append("").toString();
        if (replyId != null)
            activity.replyCmtId = replyId;
        // With no default text, the box is emptied instead of being filled.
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
                .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    final AASaleActivity activity;
}
