/*
 * Handles the final phone registration response, a Wicityer. On a success code it shows the
 * welcome toast, keeps the user in the static Wicityer.wicityer, and writes the session values to
 * preferences. It then broadcasts the login-success action, opens the user info screen and
 * finishes every recorded signup activity. A failure shows the message mapped from the return
 * code. An empty message, a null response or a thrown step gives a generic failure toast.
 */
package com.cmcc.wificity.activity;

import android.content.Intent;

import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.activity.userinfo.UserInfoModifyActivityNew;
import com.cmcc.wificity.login.loginbean.Wicityer;
import com.cmcc.wificity.login.support.LoginCryptoHelper;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.ResultMessages;
import com.cylalix.wicity.core.StringUtil;

final class PhoneRegisterSuccessListener
  implements AbstractWebLoadManager.OnWebLoadListener
{
  final WicityPhoneRegisterActivity activity;

  PhoneRegisterSuccessListener(WicityPhoneRegisterActivity paramWicityPhoneRegisterActivity)
  {
    this.activity = paramWicityPhoneRegisterActivity;
  }

  public final void OnCancel()
  {
    WicityPhoneRegisterActivity.dismissLoading(this.activity);
  }

  public final void OnError(String paramString)
  {
    WicityPhoneRegisterActivity.dismissLoading(this.activity);
  }

  public final void OnPaserComplete(Object paramObject)
  {
    Wicityer localWicityer = (Wicityer)paramObject;
    WicityPhoneRegisterActivity.dismissLoading(this.activity);
    if (localWicityer != null)
    {
      try
      {
        if (ResultMessages.isSuccessCode(localWicityer.getWicityerRet()))
        {
          NewToast.makeToast(this.activity.getApplicationContext(), "注册成功！恭喜您取得了重庆城的户籍，您目前的身份为纤夫，并获得奖金30文！", 3000).show();
          Wicityer.wicityer = localWicityer;
          // Phone and mail are stored only when present, encrypted with LoginCryptoHelper's key.
          // An empty value leaves any earlier stored value in place.
          if (localWicityer.getWicityerPhone() != null && !localWicityer
            .getWicityerPhone().equals(""))
            PreferenceUtils.getInstance().SetSettingString("phone", LoginCryptoHelper.getInstance().encrypt(localWicityer
              .getWicityerPhone(), LoginCryptoHelper.key));
          if (localWicityer.getWicityerMail() != null && !localWicityer
            .getWicityerMail().equals(""))
            PreferenceUtils.getInstance().SetSettingString("mail", LoginCryptoHelper.getInstance().encrypt(localWicityer
              .getWicityerMail(), LoginCryptoHelper.key));
          // Token, ticket, user id, name, login count, real-name status and city are written
          // exactly as the response returns them.
          PreferenceUtils.getInstance().SetSettingString("usertokenId", localWicityer.getWicityerToken());
          PreferenceUtils.getInstance().SetSettingString("ticket", localWicityer.getmWicityerTicket());
          PreferenceUtils.getInstance().SetSettingString("user_userId", localWicityer.getWicityerUserId());
          PreferenceUtils.getInstance().SetSettingString("username", localWicityer.getWicityerName());
          PreferenceUtils.getInstance().SetSettingString("loginTimes", localWicityer.getmLoginTimes());
          PreferenceUtils.getInstance().SetSettingString("realNameAuthStatus", localWicityer.getMrealNameAuthStatus());
          PreferenceUtils.getInstance().SetSettingString("userLoginCity", localWicityer.getmCity());
          // is_login is set only after the values above are written, so a throw partway through
          // leaves the flag as it was.
          PreferenceUtils.getInstance().SetSettingBoolean("is_login", true);
          // The saved account is the number typed on the activity, not a value from the response.
          // The password is stored encrypted by DesBase64Tool with Base64.KEY.
          PreferenceUtils.getInstance().SetSettingString("useraccount", this.activity.registerPhone);
          PreferenceUtils.getInstance().SetSettingString("userpassword", DesBase64Tool.encrypt(this.activity.password, Base64.KEY));
          // The broadcast goes out after the preferences are written, so receivers that read them
          // see the new session.
          Intent localIntent1 = new Intent("com.cmcc.wificity.wicity_login_success");
          this.activity.sendBroadcast(localIntent1);
          Intent localIntent2 = new Intent(this.activity, UserInfoModifyActivityNew.class);
          this.activity.startActivity(localIntent2);

          // Null entries in the shared signupActivityList are skipped.
          for (int i = 0; i < WicityApplication.getInstance().signupActivityList.size(); i++) {
            if (WicityApplication.getInstance().signupActivityList.get(i) != null)
              WicityApplication.getInstance().signupActivityList.get(i).finish();
          }
          return;
        }
        if (!StringUtil.isEmpty(ResultMessages.getResultMessage(localWicityer.getWicityerRet()).trim()))
        {
          this.activity.showToast(ResultMessages.getResultMessage(localWicityer.getWicityerRet()));
          return;
        }
        this.activity.showToast("注册失败");
        return;
      }
      catch (Exception localException)
      {
      }
    }
    // Reached for a null response and, through the empty catch, for any exception thrown above.
    this.activity.showToast("注册失败");
  }

  public final void OnStart()
  {
    WicityPhoneRegisterActivity.showLoading(this.activity);
  }
}
