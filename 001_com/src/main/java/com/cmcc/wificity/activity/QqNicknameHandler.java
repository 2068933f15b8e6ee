/*
 * Receives user-info JSON that QqUserInfoListener posts with what 0. It stores the nickname in the
 * static WicityValidationLoginActivity.qq_name and shows it in QQRegisterActivity's name view.
 */
package com.cmcc.wificity.activity;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

final class QqNicknameHandler extends Handler {
    final WicityValidationLoginActivity activity;

    /**
     * The no-argument Handler constructor binds this handler to the looper of the thread that
     * creates it, and messages run there.
     */
    QqNicknameHandler(WicityValidationLoginActivity wicityValidationLoginActivity) {
        this.activity = wicityValidationLoginActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        // Messages with any other what value are ignored. JSON without a nickname key leaves
        // qq_name unchanged.
        if (message.what == 0) {
            JSONObject json = (JSONObject) message.obj;
            if (json.has("nickname")) {
                try {
                    // qq_name is assigned inside the test, before the null check. A JSONException
                    // from getString is only printed.
                    if ((WicityValidationLoginActivity.qq_name = json.getString("nickname")) != null) {
                        QQRegisterActivity.getmActivity().getQq_name().setText(WicityValidationLoginActivity.qq_name);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
