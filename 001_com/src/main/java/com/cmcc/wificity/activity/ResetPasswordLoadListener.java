/*
 * Handles the password-retrieval response, branching on the activity's loginType, where "0" is the
 * phone request and "1" the e-mail request. A success on the phone type starts
 * WicityLoginCodeService and shows hints[0]; any other type shows hints[1]. Code 203015 closes the
 * screen, on the phone type after opening LoginGetPwdInput. Other failures show the mapped
 * message, or the server's own message when no mapping exists.
 */
package com.cmcc.wificity.activity;

import android.content.Intent;

import com.cmcc.wificity.login.LoginGetPwdInput;
import com.cmcc.wificity.login.api.LoginResult;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.ResultMessages;
import com.cylalix.wicity.core.StringUtil;

final class ResetPasswordLoadListener
  implements AbstractWebLoadManager.OnWebLoadListener
{
  final WicityResetPasswordActivity activity;

  ResetPasswordLoadListener(WicityResetPasswordActivity paramWicityResetPasswordActivity)
  {
    this.activity = paramWicityResetPasswordActivity;
  }

  public final void OnCancel()
  {
    WicityResetPasswordActivity.dismissLoading(this.activity);
  }

  public final void OnError(String paramString)
  {
    WicityResetPasswordActivity.dismissLoading(this.activity);
  }

  public final void OnPaserComplete(Object paramObject)
  {
    LoginResult localLoginResult = (LoginResult)paramObject;
    // Loading is hidden before the result is examined, including the null case.
    WicityResetPasswordActivity.dismissLoading(this.activity);
    if (localLoginResult != null)
    {
      if (ResultMessages.isSuccessCode(localLoginResult.code))
      {
        if (this.activity.loginType.equals("0"))
        {
          Intent localIntent1 = new Intent(this.activity, WicityLoginCodeService.class);
          this.activity.startService(localIntent1);
          WicityResetPasswordActivity.showHint(this.activity, this.activity.hints[0]);
        }
        else
        {
          WicityResetPasswordActivity.showHint(this.activity, this.activity.hints[1]);
        }
      }
      else
      {
        if ("203015".equals(localLoginResult.code))
        {
          if (this.activity.loginType.equals("0"))
          {
            Intent localIntent2 = new Intent(this.activity, LoginGetPwdInput.class);
            // The typed name and the type are passed on, so the next screen receives the same
            // account and path.
            localIntent2.putExtra("EnterName", this.activity.usernameEdit.getText().toString());
            localIntent2.putExtra("EnterType", this.activity.loginType);
            this.activity.startActivity(localIntent2);
          }
          // finish runs for code 203015 on both types, after the phone-only launch above.
          this.activity.finish();
        }
        else
        {
          if (StringUtil.isEmpty(ResultMessages.getResultMessage(localLoginResult.code)))
          {
            WicityResetPasswordActivity.showToast(this.activity, localLoginResult.message);
            return;
          }
          WicityResetPasswordActivity.showToast(this.activity, ResultMessages.getResultMessage(localLoginResult.code));
        }
      }
    }
    else
    {
      // A null response gets a plain request-failed toast built from the application context.
      NewToast.makeToast(this.activity.getApplicationContext(), "请求失败", NewToast.SHOWTIME).show();
    }
  }

  public final void OnStart()
  {
    WicityResetPasswordActivity.showLoading(this.activity);
  }
}
