/*
 * Receives the verification-code broadcast for LoginGetPwdInput. When the action matches
 * loginCodeAction, it clears waitingForCode and, if the "CodeResult" extra is non-empty, fills the
 * code field with it.
 */
package com.cmcc.wificity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class CodeResultReceiver extends BroadcastReceiver{

    final LoginGetPwdInput activity;

    CodeResultReceiver(LoginGetPwdInput activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();// 获取到的Action

        if (action.equals(activity.loginCodeAction)) {
            // The flag is cleared even when the broadcast carries no code.
            activity.waitingForCode = false;
            String code = intent.getStringExtra("CodeResult");
            if(code!=null && !code.equals("")){
                activity.codeInput.setText(code);
            }
          }

    }

}
