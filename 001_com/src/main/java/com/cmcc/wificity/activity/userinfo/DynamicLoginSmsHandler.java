/*
 * Reads inbox SMS from one fixed sender when message 1 arrives. It finds the message carrying the
 * dynamic-password login notice and copies the six characters after its last "为" into the
 * activity's code input. The activity's smsList, verifyCode and codeSent fields carry the state
 * between these steps.
 */
package com.cmcc.wificity.activity.userinfo;

import android.os.Handler;
import android.os.Message;

import com.cmcc.wificity.lotteryticket.sms.SmsReader;
import com.cmcc.wificity.lotteryticket.sms.SmsInfo;

import java.util.ArrayList;

final class DynamicLoginSmsHandler extends Handler
{
    final DynamicLoginActivity activity;

    DynamicLoginSmsHandler(DynamicLoginActivity dynamicLoginActivity)
    {
        this.activity = dynamicLoginActivity;
    }

    @Override
    public final void handleMessage(Message paramMessage)
    {
        if (paramMessage.what == 1)
        {
            this.activity.smsList = new ArrayList();
            // The result may be null or empty, which the next check handles.
            this.activity.smsList = SmsReader.readInboxSms(this.activity, "10658777");
            if ((this.activity.smsList != null) && (this.activity.smsList.size() != 0))
            {
                // The loop never breaks, so the last matching message in list order sets
                // verifyCode.
                for (int i = 0; i < this.activity.smsList.size(); i++)
                {
                    String number = this.activity.smsList.get(i).getNumber();
                    if (!number.startsWith("10658777"))
                        continue;
                    String body = this.activity.smsList.get(i).getBody();
                    if (!body.contains("您正在通过手机动态密码的方式登录"))
                        continue;
                    // the code is the six characters after the last "为"
                    this.activity.verifyCode = body.substring(1 + body.lastIndexOf("为"), 7 + body.lastIndexOf("为"));
                    this.activity.codeSent = true;
                }
            }
            // codeSent is never cleared here, so a true value left from an earlier message still
            // fills the field.
            if (this.activity.codeSent)
                this.activity.codeInput.setText(this.activity.verifyCode);
        }
    }
}
