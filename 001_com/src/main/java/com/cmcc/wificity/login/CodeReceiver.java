/*
 * Fills the verification-code field of LoginGetPwdInput when a broadcast with its loginCodeAction
 * arrives, and clears waitingForCode so the resend button works again. An empty or missing
 * CodeResult extra leaves the field unchanged.
 */
package com.cmcc.wificity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class CodeReceiver extends BroadcastReceiver {
    final LoginGetPwdInput activity;

    CodeReceiver(LoginGetPwdInput activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals(activity.loginCodeAction)){
            activity.waitingForCode = false;
            String codeResult = intent.getStringExtra("CodeResult");
            if(codeResult!=null&&!codeResult.equals(""))
                activity.codeInput.setText(codeResult);
        }
    }
}
