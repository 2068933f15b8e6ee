/*
 * Receives the account-information reply for the advert pager: when the result code is "0" it
 * passes the reply to the adapter's showAccountInfo to fill the banner texts, and on error it
 * shows a network-error toast.
 */
package com.cmcc.wificity.adapter;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.useraccount.model.AccountInfoResp;

final class AccountInfoListener implements AbstractWebLoadManager.OnWebLoadListener<AccountInfoResp> {
	final AdvertPagerAdapter owner;

  AccountInfoListener(AdvertPagerAdapter advertPagerAdapter) {
      this.owner = advertPagerAdapter;
      
  }
	public void OnStart() {

	}

	public void OnPaserComplete(AccountInfoResp result) {
      if ("0".equals(result.result)) {
        owner.showAccountInfo(result);
      }
	}

	public void OnError(String msg) {
		NewToast.makeToast(owner.context, "网络异常", NewToast.SHOWTIME).show();

	}

	public void OnCancel() {
	}

}
