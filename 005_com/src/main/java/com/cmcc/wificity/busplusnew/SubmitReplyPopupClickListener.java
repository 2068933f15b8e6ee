/*
 * Handles the submit button of the reply popup. It requires the stored login flag, asking the user
 * to log in when it is false. It then requires non-blank text; when both hold, it clears the field
 * and closes the popup.
 */
package com.cmcc.wificity.busplusnew;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.cmcc.wificity.core.device.BaseConfig;

/**
 * 发表回复点击事件
 */
class SubmitReplyPopupClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    private final EditText replycontent;
    private final PopupWindow popupWindow;
    
    SubmitReplyPopupClickListener(final CommentAdapter adapter, final EditText replycontent, final PopupWindow popupWindow) {
        this.adapter = adapter;
        this.replycontent = replycontent;
        this.popupWindow = popupWindow;
    }
    
    @Override
    public void onClick(final View v) {
        boolean isLogin = BaseConfig.getInstance2().getBoolean("is_login", false);
        if (!isLogin) {
            adapter.activity.gotoLogin();
            adapter.activity.showToast("请先登录后操作");
        } else {
        	// The text is trimmed before the emptiness test, so input made only of spaces counts
        	// as empty.
        	String content = replycontent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                adapter.activity.showToast("请输入回复内容");
            } else {
                replycontent.setText("");
                // The popup is dismissed without an isShowing check, unlike the close listener.
                popupWindow.dismiss();
            }
        }
    }
}
