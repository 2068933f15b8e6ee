/*
 * Delete-button handler bound to one row of the saved-account list. It closes the popup, removes
 * that row's username from the cache database, then asks the activity to rebuild the list.
 */
package com.cmcc.wificity.activity;

import android.view.View;

import com.cmcc.wificity.activity.userinfo.bean.UserLoginInfoBean;
import com.cmcc.wificity.cache.CacheDatabase;

final class DeleteAccountClickListener implements View.OnClickListener {
    /**
     * The adapter is the route to its owning activity. The bean is the row this button belongs to.
     */
    final WicityValidationLoginActivity.LoginHistoryAdapter adapter;
    private final UserLoginInfoBean bean;

    DeleteAccountClickListener(WicityValidationLoginActivity.LoginHistoryAdapter loginHistoryAdapter, UserLoginInfoBean userLoginInfoBean) {
        this.adapter = loginHistoryAdapter;
        this.bean = userLoginInfoBean;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.activity.accountPopup.dismiss();
        CacheDatabase.getInstance(this.adapter.activity).deleteUserLogin(this.bean.getUsername());
        this.adapter.activity.refreshAccountList();
    }
}
