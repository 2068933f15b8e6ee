/*
 * Drops the reply target of AASaleActivity once the user edits away the default reply text. After
 * each change, if defaultComment is set and the box no longer starts with it, defaultComment and
 * replyCmtId are cleared and the box is emptied.
 */
package com.cmcc.wificity.zactivityarea;

import android.text.Editable;
import android.text.TextWatcher;

import com.cylalix.wicity.core.StringUtil;

final class SaleInputTextWatcher implements TextWatcher {
    SaleInputTextWatcher(AASaleActivity aasaleactivity) {
        activity = aasaleactivity;
    }

    public final void afterTextChanged(Editable editable) {
        if (!StringUtil.isNullOrEmpty(activity.defaultComment)
                && editable != null
                && editable.toString() != null
                && !editable.toString().startsWith(
                activity.defaultComment)) {
            // defaultComment is cleared before setText runs, so the nested afterTextChanged call
            // that setText triggers finds no default text and does not reset again.
            activity.defaultComment = "";
            activity.replyCmtId = "";
            activity.commentEdit.setText(activity.defaultComment);
            activity.commentEdit.setSelection(activity.defaultComment
                    .length());
        }
    }

    public final void beforeTextChanged(CharSequence charsequence, int i,
                                        int j, int k) {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j,
                                    int k) {
    }

    final AASaleActivity activity;
}
