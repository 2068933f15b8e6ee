/*
 * Fills the login form from a saved account chosen in the account popup: avatar, username and
 * password. It then closes the popup.
 */
package com.cmcc.wificity.activity;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.activity.userinfo.bean.UserLoginInfoBean;

final class CqcAccountItemClickListener implements AdapterView.OnItemClickListener {
	final CqcValitionBindLoginActivity activity;

	CqcAccountItemClickListener(CqcValitionBindLoginActivity cqcValitionBindLoginActivity) {
		activity = cqcValitionBindLoginActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The popup's adapter must hold UserLoginInfoBean items, or this cast throws.
		UserLoginInfoBean loginInfo = (UserLoginInfoBean) parent.getAdapter().getItem(position);

		activity.avatarImage.setURLAsync(loginInfo.getUser_icon());
		activity.usernameEdit.setText(loginInfo.getUsername());
		activity.passwordEdit.setText(loginInfo.getPassword());

		// Dismissed only after the fields are filled, so the form already shows the chosen account
		// when the popup closes.
		activity.accountPopup.dismiss();
	}
}
