package com.cmcc.wificity.bbs.activity;

import android.os.Message;
import android.widget.Toast;

import com.cmcc.wificity.bbs.net.RequestHelper;

/** The answer of cancelCollect.action for the event topic ("1": taken back, what 3). */
final class ActionCancelCollectCallback implements RequestHelper.RequestCallback<Object> {
    final BBSActionDetailActivity activity;

    ActionCancelCollectCallback(BBSActionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        if ("1".equals(obj)) {
            Toast.makeText(activity, "已取消收藏", Toast.LENGTH_SHORT).show();
            Message message = new Message();
            message.obj = activity.collectBtn;
            message.what = 3;
            activity.uiHandler.sendMessage(message);
        } else {
            Toast.makeText(activity, "取消收藏失败", Toast.LENGTH_SHORT).show();
        }
    }
}
