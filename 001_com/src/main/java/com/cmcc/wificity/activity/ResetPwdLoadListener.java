/*
 * Handles the change-password response for WicityMoreResetPwd. Any code with a mapped message is
 * shown as a toast. A success code then clears the saved password, sets is_login false, opens the
 * validation login screen and closes this one.
 */
package com.cmcc.wificity.activity;

import android.content.Intent;

import com.cmcc.wificity.login.api.LoginResult;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.utils.ResultMessages;
import com.cylalix.wicity.core.StringUtil;

final class ResetPwdLoadListener
  implements AbstractWebLoadManager.OnWebLoadListener
{
  final WicityMoreResetPwd activity;

  ResetPwdLoadListener(WicityMoreResetPwd paramWicityMoreResetPwd)
  {
    this.activity = paramWicityMoreResetPwd;
  }

  public final void OnCancel()
  {
    WicityMoreResetPwd.dismissLoading(this.activity);
  }

  public final void OnError(String paramString)
  {
    WicityMoreResetPwd.dismissLoading(this.activity);
  }

  public final void OnPaserComplete(Object paramObject)
  {
    LoginResult localLoginResult = (LoginResult)paramObject;
    WicityMoreResetPwd.dismissLoading(this.activity);
    try
    {
      if (localLoginResult != null)
      {
        // The success branch sits inside this check, so a success code with an empty mapped
        // message is treated as a failure.
        if (!StringUtil.isEmpty(ResultMessages.getResultMessage(localLoginResult.code)))
        {
          WicityMoreResetPwd.showToast(this.activity, ResultMessages.getResultMessage(localLoginResult.code));
          if (ResultMessages.isSuccessCode(localLoginResult.code))
          {
            // password changed, the user has to log in again
            PreferenceUtils.getInstance().SetSettingString("userpassword", "");
            PreferenceUtils.getInstance().SetSettingBoolean("is_login", false);
            // The login screen is started before finish, so the user lands on it when this
            // activity goes away.
            Intent localIntent = new Intent(this.activity, WicityValidationLoginActivity.class);
            this.activity.startActivity(localIntent);
            this.activity.finish();
          }
        }
        else
        {
          WicityMoreResetPwd.showToast(this.activity, "密码修改失败！");
        }
      }
      else
      {
        WicityMoreResetPwd.showToast(this.activity, "密码修改失败！");
      }
    }
    catch (Exception localException)
    {
      // Any exception, including one from the preference or activity calls, ends in the same
      // failure toast.
      WicityMoreResetPwd.showToast(this.activity, "密码修改失败！");
    }
  }

  public final void OnStart()
  {
    WicityMoreResetPwd.showLoading(this.activity);
  }
}
