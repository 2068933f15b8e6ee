/*
 * Receives the mail registration request's callbacks and drives a two-step flow keyed by the
 * activity's type field. A success while type is "1" sets type to "2" and sends the register
 * request again. A success on any other type shows the activation toast, finishes the recorded
 * email-signup and activityListJ activities, and opens the validation login screen. A failure
 * shows the message mapped from the result code, and a null response shows the validation-fail
 * string. OnStart shows the loading indicator; every other callback hides it.
 */
package com.cmcc.wificity.activity;

import android.content.Intent;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.entity.CollectionResp;
import com.cmcc.wificity.login.parse.CollectionParser;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.AppUtils;
import com.cmcc.wificity.utils.ResultMessages;
import com.cmcc.wificity.utils.ServerConfig;

final class MailRegisterLoadListener
  implements AbstractWebLoadManager.OnWebLoadListener
{
  final WicityMailRegisterActivity activity;

  MailRegisterLoadListener(WicityMailRegisterActivity paramWicityMailRegisterActivity)
  {
    this.activity = paramWicityMailRegisterActivity;
  }

  public final void OnCancel()
  {
    WicityMailRegisterActivity.dismissLoading(this.activity);
  }

  public final void OnError(String paramString)
  {
    WicityMailRegisterActivity.dismissLoading(this.activity);
  }

  public final void OnPaserComplete(Object paramObject)
  {
    CollectionResp localCollectionResp = (CollectionResp)paramObject;
    // Loading is dismissed before any branch, so it is hidden on success, failure and a null
    // response alike.
    WicityMailRegisterActivity.dismissLoading(this.activity);
    if (localCollectionResp != null)
    {
      try
      {
        if (ResultMessages.isSuccessCode(localCollectionResp.getResult()))
        {
          if (!this.activity.type.equals("1"))
          {
            NewToast.makeToast(this.activity.getApplicationContext(), "注册成功,请查收邮箱邮件激活!激活后登入可获得重庆城的户籍，身份为纤夫，并获得奖金30文！", NewToast.SHOWTIME).show();
            for (int i = 0; i < WicityApplication.getInstance().EmailsignupActivityList.size(); i++)
            {
              // Null slots in the shared list are skipped rather than finished.
              if (WicityApplication.getInstance().EmailsignupActivityList.get(i) != null)
                WicityApplication.getInstance().EmailsignupActivityList.get(i).finish();
            }
            Intent localIntent = new Intent(this.activity, WicityValidationLoginActivity.class);
            this.activity.startActivity(localIntent);
            for (int i = 0; i < AppUtils.activityListJ.size(); i++)
              AppUtils.activityListJ.get(i).finish();
            return;
          }
          // first step done, send the second request
          this.activity.type = "2";
          CollectionParser localAccountRequestManager = new CollectionParser(this.activity, ServerConfig.SERVER_URL);
          // Reusing the activity's loadListener routes the second response back through it, with
          // type now "2".
          localAccountRequestManager.setManagerListener(this.activity.loadListener);
          localAccountRequestManager.startManager(this.activity.buildRegisterEntity(this.activity.account, this.activity.password));
        }
        else
        {
          this.activity.showToast(ResultMessages.getResultMessage(localCollectionResp.getResult()));
        }
      }
      catch (Exception localException)
      {
        // An exception thrown in either branch also ends in the mapped-message toast, so the user
        // still gets feedback.
        this.activity.showToast(ResultMessages.getResultMessage(localCollectionResp.getResult()));
      }
    }
    else
    {
      this.activity.showToast(this.activity.getString(R.string.validation_fail));
    }
  }

  public final void OnStart()
  {
    WicityMailRegisterActivity.showLoading(this.activity);
  }
}
