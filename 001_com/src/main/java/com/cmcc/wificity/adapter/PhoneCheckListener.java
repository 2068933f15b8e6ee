/*
 * Receives a phone number as a string. If it is a valid phone number, it stores it as the
 * adapter's currentPhone and sends the account-check body from buildAccountCheckEntity to
 * ServerConfig.accountUrl; the reply goes to the adapter's ValidationListener. Without a usable
 * number, registration opens instead.
 */
package com.cmcc.wificity.adapter;

import android.content.Intent;

import com.cmcc.wificity.activity.WicityIndexActivity;
import com.cmcc.wificity.login.parse.CollectionParser;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.useraccount.UserAccountRegisterActivity;
import com.cmcc.wificity.utils.ServerConfig;
import com.cylalix.wicity.core.StringUtil;

final class PhoneCheckListener implements AbstractWebLoadManager.OnWebLoadListener<String> {

  final AdvertPagerAdapter owner;

  PhoneCheckListener(AdvertPagerAdapter advertPagerAdapter) {
    this.owner = advertPagerAdapter;
  }

  @Override
  public void OnStart() {}

  @Override
  public void OnPaserComplete(String result) {
    String mobile = result;
    if (mobile != null && !"".equals(mobile) && StringUtil.isPhoneNOValid(mobile)) {
        owner.currentPhone = mobile;
        CollectionParser requestManager = 
        new CollectionParser(owner.context, ServerConfig.accountUrl);
        requestManager.setManagerListener(owner.validationListener);
        requestManager.startManager(AdvertPagerAdapter.buildAccountCheckEntity(mobile));
    } else {
      // The context must be a WicityIndexActivity, since registration is started for a result with
      // request code 3; any other context throws ClassCastException.
      Intent intent = new Intent(owner.context, 
        UserAccountRegisterActivity.class);
      ((WicityIndexActivity)owner.context).startActivityForResult(intent, 3);
    }
  }

  @Override
  public void OnError(String error) {
    NewToast.makeToast(owner.context, "网络异常", NewToast.SHOWTIME).show();
  }

  @Override
  public void OnCancel() {}
}
