/*
 * User-info callback of the third-party login SDK. A completed response is forwarded to the
 * activity's handler as a what-0 message; cancel and error do nothing.
 */
package com.cmcc.wificity.activity;

import android.os.Message;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class QqUserInfoListener implements IUiListener {
    final WicityValidationLoginActivity activity;

    QqUserInfoListener(WicityValidationLoginActivity wicityValidationLoginActivity) {
        this.activity = wicityValidationLoginActivity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onComplete(Object arg0) {
        // Sending through the handler runs the nickname handling on the handler's looper thread,
        // whatever thread calls onComplete.
        Message msg = new Message();
        msg.obj = arg0;
        msg.what = 0;
        this.activity.handler.sendMessage(msg);
    }

    @Override
    public final void onError(UiError arg0) {
    }
}
