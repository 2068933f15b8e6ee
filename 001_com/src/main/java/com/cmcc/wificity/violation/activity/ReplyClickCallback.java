/*
 * Puts CarDetailActivity into reply mode when a chat entry's reply action is clicked, taking the
 * same steps as ReplyActionCallback but for the adapter's ReplyCallback interface.
 */
package com.cmcc.wificity.violation.activity;

import android.view.inputmethod.InputMethodManager;

import com.cmcc.wificity.violation.adapter.ViolationChatAdapter;

/**
 * 回复点击回调处理控制器
 * 
 */
final class ReplyClickCallback implements ViolationChatAdapter.ReplyCallback {
    /**
     * 包含输入框的Activity引用
     */
    final CarDetailActivity activity;

    /**
     * 构造函数
     * 
     * @param homeActivity
     *            包含输入框的Activity对象
     */
    ReplyClickCallback(CarDetailActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public void onReplyClicked(String userName, String parentId) {
        activity.parentPostId = parentId;
        activity.placeholderText = "回复给" + userName + ":";
        activity.replyMode = 1;
        // Focus is enabled and requested before the prefix is set and the soft keyboard is forced
        // open, so the user can type straight after the prefix.
        activity.chatInput.setFocusable(true);
        activity.chatInput.setFocusableInTouchMode(true);
        activity.chatInput.requestFocus();
        activity.chatInput.setText(activity.placeholderText);
        activity.chatInput.setSelection(activity.placeholderText.length());
        activity.chatButton.setText("回复");
        activity.inputMethodManager.showSoftInput(activity.chatInput,
                InputMethodManager.SHOW_FORCED);
    }
}
