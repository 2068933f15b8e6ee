/*
 * Callback for an unlike request. On a "1" status it posts a what = -1 message carrying the tapped
 * view, post id and flag to the activity's uiHandler, which reverts the like state and icon.
 */
package com.cmcc.wificity.bbs.activity;

import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.cmcc.wificity.bbs.net.RequestHelper;

/**
 * 取消点赞回调
 */
final class CancelPraiseCallback implements RequestHelper.RequestCallback {

    final BBSActionDetailActivity activity;

    private final TextView textView;

    private final String postId;

    /**
     * Zero means a comment and any other value means the topic, as ActionMessageHandler reads it.
     */
    private final int flag;

    CancelPraiseCallback(BBSActionDetailActivity activity, TextView textView,
            String postId, int flag) {
        this.activity = activity;
        this.textView = textView;
        this.postId = postId;
        this.flag = flag;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(Object obj) {
        // Only the exact string "1" counts as success. Any other status, or a failure, leaves the
        // UI unchanged.
        String status = (String) obj;
        // 取消赞成功
        if ("1".equals(status)) {
            Message message = new Message();
            message.what = -1;
            message.obj = textView;
            Bundle data = new Bundle();
            data.putString("postid", postId);
            data.putInt("flag", flag);
            message.setData(data);
            // Sent through the handler so that the view and list updates run on the handler's
            // thread rather than the request's.
            activity.uiHandler.sendMessage(message);
        }
    }

    @Override
    public void onFailure(String error_msg) {
    }
}
