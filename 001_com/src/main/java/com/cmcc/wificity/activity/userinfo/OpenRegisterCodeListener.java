/*
 * Opens the verification-code screen, passing along the confirm screen's QQ-login flag and phone
 * number.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.Intent;
import android.view.View;

final class OpenRegisterCodeListener implements View.OnClickListener {

	final UserRegisterConfirmActivity activity;

	OpenRegisterCodeListener(UserRegisterConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 传递QQ登录标识和手机号
		Intent intent = new Intent(activity, UserRegisterCodeActivity.class);
		// The extras are read when the click happens, so they carry the screen's current values.
		intent.putExtra("isQQLogin", activity.isQQLogin);
		intent.putExtra("PhoneNumber", activity.phoneNumber);
		activity.startActivity(intent);
	}
}
