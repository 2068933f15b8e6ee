package com.cmcc.wificity.bbs.activity;

import android.os.Message;

import com.cmcc.wificity.bbs.net.RequestHelper;

/** Shows whether the user has collected the event topic ("1"): what 2 or 3 to the screen's handler. */
final class ActionCheckCollectCallback implements RequestHelper.RequestCallback<Object> {
    final BBSActionDetailActivity activity;

    ActionCheckCollectCallback(BBSActionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        Message message = new Message();
        message.obj = activity.collectBtn;
        message.what = "1".equals(obj) ? 2 : 3;
        activity.uiHandler.sendMessage(message);
    }
}
