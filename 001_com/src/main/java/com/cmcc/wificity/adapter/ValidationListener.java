/*
 * Handles the reply to the account check started by PhoneCheckListener and routes the user from
 * the home activity to registration or login. OnStart shows a progress dialog stored on the
 * adapter, and the complete, error and cancel callbacks dismiss it if it is still showing. The
 * phone to prefill comes from the adapter's currentPhone, which PhoneCheckListener sets before
 * sending the request.
 */
package com.cmcc.wificity.adapter;

import android.app.ProgressDialog;
import android.content.Intent;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.WicityIndexActivity;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.entity.CollectionResp;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.useraccount.UserAccountRegisterActivity;
import com.cmcc.wificity.utils.ResultMessages;
import com.cylalix.wicity.core.StringUtil;

final class ValidationListener implements AbstractWebLoadManager.OnWebLoadListener<CollectionResp> {

  final AdvertPagerAdapter owner;

  ValidationListener(AdvertPagerAdapter advertPagerAdapter) {
    this.owner = advertPagerAdapter;
  }

  @Override
  public void OnStart() {
    // Any failure while showing the dialog is swallowed, so the request still goes ahead without
    // it.
    try {
      owner.progressDialog = ProgressDialog.show(owner.context,
            null,
            "正在加载...");
      owner.progressDialog.setCancelable(true);
      owner.progressDialog.show();
    } catch (Exception e) {}
  }

  @Override
  public void OnPaserComplete(CollectionResp result) {
    if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
      owner.progressDialog.dismiss();
    }
    try {
      // A success code opens registration with request code 3, prefilled with currentPhone only
      // when it is a valid number.
      if (result != null && ResultMessages.isSuccessCode(result.getResult())) {
        Intent intent = new Intent(owner.context, UserAccountRegisterActivity.class);
        if (owner.currentPhone != null && !"".equals(owner.currentPhone) 
            && StringUtil.isPhoneNOValid(owner.currentPhone)) {
          intent.putExtra("phoneNum", owner.currentPhone);
        }
        ((WicityIndexActivity)owner.context).startActivityForResult(intent, 3);
      } else if ("203001".equals(result.getResult()) 
          || "203008".equals(result.getResult())) {
        // For codes 203001 or 203008 the login screen opens with request code 2; with a valid
        // phone the login form is first preset to that account, with password saving on and an
        // empty saved password.
        if (owner.currentPhone != null && !"".equals(owner.currentPhone) && 
            StringUtil.isPhoneNOValid(owner.currentPhone)) {
          PreferenceUtils.getInstance().SetSettingBoolean("is_save_pwd", true);
          
          // 设置默认登录名
          PreferenceUtils.getInstance().SetSettingString("useraccount", 
              owner.currentPhone);
          PreferenceUtils.getInstance().SetSettingString("userpassword", 
          ""); // 保存密码为空
          Intent intent = new Intent(owner.context, WicityValidationLoginActivity.class);
          ((WicityIndexActivity)owner.context).startActivityForResult(intent, 2);
        } else {
          Intent intent = new Intent(owner.context, WicityValidationLoginActivity.class);
          ((WicityIndexActivity)owner.context).startActivityForResult(intent, 2);
        }          
      } else {
        // Any other code also leads to registration, handled the same way as the success case.
        Intent intent = new Intent(owner.context, UserAccountRegisterActivity.class);
        if (owner.currentPhone != null && !"".equals(owner.currentPhone) 
            && StringUtil.isPhoneNOValid(owner.currentPhone)) {
          intent.putExtra("phoneNum", owner.currentPhone);
        }
        ((WicityIndexActivity)owner.context).startActivityForResult(intent, 3);
      }
    } catch(Exception e) {
      // Any exception while routing, such as a context that is not a WicityIndexActivity, shows
      // the validation-failure string instead.
      NewToast.makeToast(owner.context, 
          owner.context.getString(R.string.ad_user_account_validate_fail), NewToast.SHOWTIME).show();
    }
  }

  @Override
  public void OnError(String error) {
    // Error and cancel only close the dialog; the user stays on the current screen and sees no
    // message.
    if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
      owner.progressDialog.dismiss();
    }
  }

  @Override
  public void OnCancel() {
    if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
      owner.progressDialog.dismiss();
    }
  }    
}
