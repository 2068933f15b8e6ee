package com.cmcc.wificity.activity;

import android.view.View;

import com.cmcc.wificity.activity.userinfo.bean.UserLoginInfoBean;
import com.cmcc.wificity.cache.CacheDatabase;

/**
 * Removes a saved login from the account drop-down. It dismisses the popup, deletes the cached
 * login by its username, and then rebuilds the list.
 */
final class DeleteUserClickListener implements View.OnClickListener {
    final CqcValitionBindLoginActivity.BindLoginPopup parent;
    private final UserLoginInfoBean loginInfo;

    DeleteUserClickListener(CqcValitionBindLoginActivity.BindLoginPopup parent,
                            UserLoginInfoBean loginInfo) {
        this.parent = parent;
        this.loginInfo = loginInfo;
    }

    public final void onClick(View v) {
        this.parent.activity.accountPopup.dismiss();
        CacheDatabase.getInstance(this.parent.activity).deleteUserLogin(loginInfo.getUsername());
        // The list is rebuilt after the delete so that it no longer shows the removed entry.
        this.parent.activity.refreshAccountList();
    }
}
