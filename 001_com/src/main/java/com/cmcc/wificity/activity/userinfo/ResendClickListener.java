/*
 * On click, opens DynamicLoginActivity for a result with request code 101 and the phone number as
 * the "PhoneNumber" extra. SendCodeResultListener does the same after a successful send.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.Intent;
import android.view.View;

final class ResendClickListener  implements View.OnClickListener {
	final DynamicPhoneSendCodeActivity sendCodeActivity;
	ResendClickListener(DynamicPhoneSendCodeActivity activity) {
		sendCodeActivity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(sendCodeActivity, DynamicLoginActivity.class);
		intent.putExtra("PhoneNumber", sendCodeActivity.phoneNumber);
		sendCodeActivity.startActivityForResult(intent, 101);
	}
}
