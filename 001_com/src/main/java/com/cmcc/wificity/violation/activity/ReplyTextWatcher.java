/*
 * Watches the chat input of CarDetailActivity and leaves reply mode once the text no longer begins
 * with the reply prefix.
 */
package com.cmcc.wificity.violation.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 吐槽输入框文本变化监听器
 * 
 */
final class ReplyTextWatcher implements TextWatcher {
    /**
     * 监听器所属Activity的引用
     */
    final CarDetailActivity activity;

    /**
     * 构造新监听器的实例
     * 
     * @param host
     *            监听器所属Activity的引用
     */
    ReplyTextWatcher(CarDetailActivity host) {
        activity = host;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty placeholder means no reply is in progress. Deleting into the prefix, for
        // example 回复给A: becoming 回复给A, resets the mode and clears the box. Emptying
        // placeholderText first stops the setText call from entering this branch again.
        if (!TextUtils.isEmpty(activity.placeholderText)
                && !s.toString().startsWith(activity.placeholderText)) {
            activity.placeholderText = "";
            activity.replyMode = 0;
            activity.chatInput.setText(activity.placeholderText);
            activity.chatButton.setText("吐槽");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
