/*
 * Turns ShareSDK share callbacks into messages on the activity's shareHandler, so the outcome is
 * handled on that handler's thread. The what field is 1 for completion, 2 for error and 3 for
 * cancel. Completion and error carry the Platform as obj; the result map of a completion is not
 * passed on.
 */
package com.cmcc.wificity.share;

import android.os.Bundle;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * ShareSDK集成方式的分享操作后的监听
 */
final class IntegrateShareListener implements PlatformActionListener {
    final IntegrateShareActivity activity;

    IntegrateShareListener(IntegrateShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(Platform platform, int action) {
        Message msg = new Message();
        msg.what = 3;
        activity.shareHandler.sendMessage(msg);
    }

    @Override
    public final void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = platform;
        activity.shareHandler.sendMessage(msg);
    }

    @Override
    public final void onError(Platform platform, int action, Throwable t) {
        Message msg = new Message();
        msg.what = 2;
        msg.obj = platform;
        Bundle data = new Bundle();
        // Only the error text is sent, under the key throwable, not the Throwable itself.
        data.putString("throwable", t.getMessage());
        msg.setData(data);
        activity.shareHandler.sendMessage(msg);
    }
}
