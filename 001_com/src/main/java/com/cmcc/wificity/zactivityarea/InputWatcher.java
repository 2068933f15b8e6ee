/*
 * Watches AAVoteActivity's comment box and drops a pending reply prefix once the user edits into
 * it. When lastComment is set and the text no longer starts with it, lastComment and replyCmtId
 * are reset and the box is emptied.
 */
package com.cmcc.wificity.zactivityarea;

import android.text.Editable;
import android.text.TextWatcher;

import com.cylalix.wicity.core.StringUtil;

final class InputWatcher implements TextWatcher {
    final AAVoteActivity activity;

    InputWatcher(AAVoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // With lastComment holding a prefix P, typing after P keeps startsWith true and returns
        // early. Deleting a character inside P makes it false and wipes the whole box.
        if ((StringUtil.isNullOrEmpty(this.activity.lastComment))
                || (editable == null) || (editable.toString() == null) || (editable
                .toString().startsWith(this.activity.lastComment))) {
            return;
        } else {
            this.activity.lastComment = "";
            this.activity.replyCmtId = "";
            // This setText fires afterTextChanged again, but lastComment is already empty, so that
            // call returns at its first test.
            this.activity.commentEdit.setText(this.activity.lastComment);
            this.activity.commentEdit.setSelection(this.activity.lastComment.length());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text,
            int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text,
            int start, int before, int count) {
    }
}
