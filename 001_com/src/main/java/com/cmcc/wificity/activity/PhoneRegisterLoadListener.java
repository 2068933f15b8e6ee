/*
 * Handles the phone registration request in two passes keyed by the activity's type. A success
 * with type "1" sets type to "2" and sends the request again through startRegisterRequest. A
 * success otherwise starts WicityLoginCodeService to watch for the SMS code and marks the activity
 * as waiting for it. A failure shows the message mapped from the result code, or a dialog for code
 * 203017. Anything else falls through to the validation-fail toast.
 */
package com.cmcc.wificity.activity;

import android.content.Intent;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.userinfo.dialog.AlertDialogHelper;
import com.cmcc.wificity.entity.CollectionResp;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.utils.ResultMessages;
import com.cylalix.wicity.core.StringUtil;

final class PhoneRegisterLoadListener
  implements AbstractWebLoadManager.OnWebLoadListener
{
  final WicityPhoneRegisterActivity activity;

  PhoneRegisterLoadListener(WicityPhoneRegisterActivity paramWicityPhoneRegisterActivity)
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
    CollectionResp localCollectionResp = (CollectionResp)paramObject;
    WicityPhoneRegisterActivity.dismissLoading(this.activity);
    if (localCollectionResp != null)
    {
      try
      {
        if (ResultMessages.isSuccessCode(localCollectionResp.getResult()))
        {
          if (this.activity.type.equals("1"))
          {
            this.activity.type = "2";
            WicityPhoneRegisterActivity.startRegisterRequest(this.activity);
            return;
          }
          // wait for the verification code sms
          Intent localIntent = new Intent(this.activity, WicityLoginCodeService.class);
          this.activity.startService(localIntent);
          this.activity.waitingForCode = true;
          this.activity.showToast("短信验证码已发送，请查收.");
          return;
        }
        // A non-empty mapped message means the code is known. An unknown code gets the generic
        // failure string instead.
        if (!StringUtil.isEmpty(ResultMessages.getResultMessage(localCollectionResp.getResult()).trim()))
        {
          if ("203017".equals(localCollectionResp.getResult()))
          {
            AlertDialogHelper.ConfirmDialogBuilder localConfirmDialogBuilder = new AlertDialogHelper.ConfirmDialogBuilder(this.activity);
            localConfirmDialogBuilder.message = "该手机号码已超过当日可提交次数，请明天再试或者更换手机号";
            // The dialog's only button just dismisses it, and the registration screen stays open.
            localConfirmDialogBuilder.setPositiveButton("确定", new DismissDialogListener(this));
            localConfirmDialogBuilder.create().show();
            return;
          }
          this.activity.showToast(ResultMessages.getResultMessage(localCollectionResp.getResult()));
          return;
        }
        this.activity.showToast(this.activity.getString(R.string.validation_fail));
        return;
      }
      catch (Exception localException)
      {
      }
    }
    // Reached for a null response, and for any exception in the block above, because the empty
    // catch falls through to this line.
    this.activity.showToast(this.activity.getString(R.string.validation_fail));
  }

  public final void OnStart()
  {
    WicityPhoneRegisterActivity.showLoading(this.activity);
  }
}
