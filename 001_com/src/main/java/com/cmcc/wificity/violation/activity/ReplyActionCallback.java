/*
 * Puts CarDetailActivity into reply mode when a child item in the chat list is clicked, prefilling
 * the input with a reply prefix built from the user name.
 */
package com.cmcc.wificity.violation.activity;

import android.view.inputmethod.InputMethodManager;

import com.cmcc.wificity.violation.adapter.ViolationChatAdapter;

/**
 * 贴子点击回调处理控制器
 * 
 */
final class ReplyActionCallback implements ViolationChatAdapter.ChildItemCallback {
    /**
     * 带回复的Activity
     */
    final CarDetailActivity activity;

    /**
     * 构造函数
     * 
     * @param homeActivity
     *            包含回复输入框的Activity引用
     */
    ReplyActionCallback(CarDetailActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public void onChildClicked(String userName, String parentId) {
        // parentPostId and replyMode 1 record which post the reply targets; ReplyTextWatcher later
        // compares the input with placeholderText to leave this mode.
        activity.parentPostId = parentId;
        activity.placeholderText = "回复给" + userName + ":";
        activity.replyMode = 1;
        activity.chatInput.setFocusable(true);
        activity.chatInput.setFocusableInTouchMode(true);
        activity.chatInput.requestFocus();
        activity.chatInput.setText(activity.placeholderText);
        // The cursor is placed after the prefix so typing appends to it. For example, user A gives
        // 回复给A:, of length 5, so the cursor goes to index 5.
        activity.chatInput.setSelection(activity.placeholderText.length());
        activity.chatButton.setText("回复");
        activity.inputMethodManager.showSoftInput(activity.chatInput,
                InputMethodManager.SHOW_FORCED);
    }
}
