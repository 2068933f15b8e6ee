/*
 * Handler for UnlockGesturePasswordActivity. Message what 1 toasts the activity's toastMessage
 * with duration 0, and other codes are ignored. The text is read when the message is handled, so
 * toastMessage must be set before the message is sent.
 */
package com.cmcc.wificity.zhifu.kuaijie;

import android.os.Handler;
import android.os.Message;

import com.cmcc.wificity.plus.core.views.NewToast;

/**
 * 
 * @ClassName UnlockGestureHandler
 */
final class UnlockGestureHandler extends Handler {

    UnlockGestureHandler(UnlockGesturePasswordActivity activity) {
        this.activity = activity;
    }

    final UnlockGesturePasswordActivity activity;

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                NewToast.makeToast(activity.getApplicationContext(), activity.toastMessage, 0).show();
                break;
        }
    }
}
