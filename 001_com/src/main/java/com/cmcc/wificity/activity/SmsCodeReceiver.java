/*
 * Receiver on the phone registration screen for the activity's loginCodeAction broadcast. It
 * clears waitingForCode and, when CodeResult is non-empty, fills the code field with it.
 */
package com.cmcc.wificity.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SmsCodeReceiver extends BroadcastReceiver
{
  final WicityPhoneRegisterActivity activity;

  SmsCodeReceiver(WicityPhoneRegisterActivity paramWicityPhoneRegisterActivity)
  {
    this.activity = paramWicityPhoneRegisterActivity;
  }

  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    if (paramIntent.getAction().equals(this.activity.loginCodeAction))
    {
      this.activity.waitingForCode = false;
      String str = paramIntent.getStringExtra("CodeResult");
      // An empty or missing result still ends the wait but leaves the field untouched.
      if ((str != null) && (!str.equals("")))
        this.activity.codeEdit.setText(str);
    }
  }
}
