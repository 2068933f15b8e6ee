/*
 * Validates the account typed on the reset-password screen. It then sends the retrieval request
 * through a LoginWebManager whose result goes to the activity's resetListener.
 */
package com.cmcc.wificity.activity;

import android.text.TextUtils;
import android.view.View;

import com.cmcc.wificity.login.api.LoginWebManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.ServerConfig;
import com.cylalix.wicity.core.StringUtil;

final class ResetPasswordSubmitClickListener
  implements View.OnClickListener
{
  final WicityResetPasswordActivity activity;

  ResetPasswordSubmitClickListener(WicityResetPasswordActivity paramWicityResetPasswordActivity)
  {
    this.activity = paramWicityResetPasswordActivity;
  }

  public final void onClick(View paramView)
  {
    String username = this.activity.usernameEdit.getText().toString();
    // TextUtils.isEmpty is true only for null or zero length. Whitespace-only input passes on to
    // the format checks.
    if (TextUtils.isEmpty(username))
    {
      NewToast.makeToast(this.activity.getApplicationContext(), "输入不能为空", NewToast.SHOWTIME).show();
      return;
    }
    // the input has to be an e-mail address or a phone number
    if (!StringUtil.isEmailValid(username) && !StringUtil.isPhoneNOValid(username))
    {
      NewToast.makeToast(this.activity.getApplicationContext(), "输入无效", NewToast.SHOWTIME).show();
      // Clearing the field and refocusing it lets the user type the account again at once.
      this.activity.usernameEdit.setText(null);
      this.activity.usernameEdit.requestFocus();
      return;
    }
    LoginWebManager localLoginWebManager = new LoginWebManager(this.activity, ServerConfig.SERVER_URL);
    localLoginWebManager.setManagerListener(this.activity.resetListener);
    // loginType picks the request body: "0" sends the phone entity and "1" the e-mail entity. Any
    // other value sends nothing, although the manager was already created.
    if (this.activity.loginType.equals("0"))
      localLoginWebManager.startManager(this.activity.buildPhoneEntity());
    else
      if (this.activity.loginType.equals("1"))
        localLoginWebManager.startManager(this.activity.buildEmailEntity());
  }
}
