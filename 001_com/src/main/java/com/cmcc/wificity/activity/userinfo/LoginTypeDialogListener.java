package com.cmcc.wificity.activity.userinfo;

import android.content.DialogInterface;
import android.content.Intent;

/** Account type chosen in the login dialog's "forgot password": 0 phone, 1 e-mail. */
final class LoginTypeDialogListener implements DialogInterface.OnClickListener {

	final LoginDialogActivity activity;

	LoginTypeDialogListener(LoginDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent().setClassName(activity, "com.cmcc.wificity.activity.WicityResetPasswordActivity");
		intent.putExtra("LoginTYPE", String.valueOf(which));
		activity.startActivity(intent);
	}
}
