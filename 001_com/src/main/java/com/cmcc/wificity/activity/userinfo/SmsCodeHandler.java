/*
 * A Handler that acts only on message 1. It reads inbox messages for a fixed sender number,
 * extracts a verification code from any body that yields one, and writes the code into the code
 * field; other message codes are ignored.
 */
package com.cmcc.wificity.activity.userinfo;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cmcc.wificity.lotteryticket.sms.SmsReader;
import com.cmcc.wificity.lotteryticket.sms.SmsInfo;

import java.util.ArrayList;

final class SmsCodeHandler extends Handler {
    final UserRegisterCodeActivity activity;

    SmsCodeHandler(UserRegisterCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            // The new empty list is replaced right away by the reader's result, which the check
            // below allows to be null.
            this.activity.smsInboxList = new ArrayList<>();
            this.activity.smsInboxList = SmsReader.readInboxSms(this.activity, "10658777");
            if (!(this.activity.smsInboxList == null || this.activity.smsInboxList.size() == 0)) {
                for (int i = 0; i < this.activity.smsInboxList.size(); i++) {
                    // Every matching message is examined, so when several yield a code, the last
                    // one in list order wins.
                    if (this.activity.smsInboxList.get(i).getNumber().startsWith("10658777")) {
                        String temSmsCode = this.activity.extractCode(this.activity.smsInboxList.get(i).getBody());
                        if (!TextUtils.isEmpty(temSmsCode)) {
                            this.activity.smsCode = temSmsCode;
                            this.activity.autoFillEnabled = true;
                        }
                    }
                }
            }
            // autoFillEnabled is not reset in this handler. Once it is set, a later message that
            // finds no new code refills the field with the earlier smsCode.
            if (this.activity.autoFillEnabled) {
                this.activity.codeText.setText(this.activity.smsCode);
            }
        }
    }
}
