/*
 * Leaves reply mode once the user edits away the "回复给name:" prefix. When the text no longer starts
 * with the stored replyText, the draft, target name, reply counter and prefix-length tag are
 * reset, and the box is emptied.
 */
package com.cmcc.wificity.bbs.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.cylalix.wicity.core.StringUtil;

/** 前缀保护 */
final class ReplyPrefixWatcher implements TextWatcher {
    final BBSCommonDetailActivity activity;

    ReplyPrefixWatcher(BBSCommonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (!StringUtil.isNullOrEmpty(activity.replyText) && s != null
                && s.toString() != null && !s.toString().startsWith(activity.replyText)) {
            // replyText is cleared before setText, so the change this triggers fails the first
            // check and does not recurse.
            activity.replyText = "";
            activity.replyTargetName = "";
            activity.replyCount = 0;
            activity.replyEdit.setTag("0");
            activity.replyEdit.setText(activity.replyText);
            activity.replyEdit.setSelection(activity.replyText.length());
        }
    }
}
