/*
 * Fills the login form from a saved account picked in the history popup: the clicked row's bean
 * gives the avatar URL, username and password for the activity's fields, and the popup is then
 * closed.
 */
package com.cmcc.wificity.activity;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.activity.userinfo.bean.UserLoginInfoBean;

final class AccountHistoryItemClickListener implements AdapterView.OnItemClickListener {
    final WicityValidationLoginActivity activity;

    AccountHistoryItemClickListener(WicityValidationLoginActivity wicityValidationLoginActivity) {
        this.activity = wicityValidationLoginActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int arg2, long id) {
        // The adapter's items are cast to UserLoginInfoBean, and arg2 is the clicked position in
        // that adapter.
        UserLoginInfoBean bean = (UserLoginInfoBean) adapterView.getAdapter().getItem(arg2);
        this.activity.userIconView.setURLAsync(bean.getUser_icon());
        this.activity.accountEdit.setText(bean.getUsername());
        this.activity.passwordEdit.setText(bean.getPassword());
        this.activity.accountPopup.dismiss();
    }
}
