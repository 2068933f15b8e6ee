/*
 * Watches the reply box and drops a quoted prefix once the user edits into it. When the text no
 * longer starts with the activity's collectSuffix, it resets the prefix, the tag text, zeroCount
 * and the box's "0" tag, and empties the box.
 */
package com.cmcc.wificity.bbs.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.cylalix.wicity.core.StringUtil;

/**
 * 
 * 输入框文字变化监听器
 * 
 * 
 */
final class ActionTextWatcher implements TextWatcher
{
    final BBSActionDetailActivity activity;

    ActionTextWatcher(BBSActionDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s)
    {
        if (!StringUtil.isNullOrEmpty(activity.collectSuffix) && s != null
                && s.toString() != null
                && !s.toString().startsWith(activity.collectSuffix))
        {
            activity.collectSuffix = "";
            activity.tagText = "";
            activity.zeroCount = 0;
            activity.replyEdit.setTag("0");
            // Setting the text fires afterTextChanged again, but collectSuffix is empty by then,
            // so the guard stops a second reset. The cursor then goes to position 0.
            activity.replyEdit.setText(activity.collectSuffix);
            activity.replyEdit.setSelection(activity.collectSuffix.length());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count)
    {
    }
};
