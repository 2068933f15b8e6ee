/*
 * Checks the pay form before submitting. The phone field must hold exactly 11 characters and an
 * amount must be chosen (selectedIndex not -1). Only then does PayActivity.submitRecharge run;
 * otherwise a toast names the first missing item.
 */
package com.calnolor.account;

import android.view.View;
import android.widget.Toast;

final class PayButtonListener implements View.OnClickListener {
	final PayActivity payActivity;

	PayButtonListener(PayActivity activity) {
		this.payActivity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (this.payActivity.phoneInput.getText().length() != 11)
			Toast.makeText(this.payActivity, "请填写正确的手机号码！", Toast.LENGTH_LONG).show();
		else if (this.payActivity.selectedIndex >= 0)
			PayActivity.submitRecharge(this.payActivity);
		else
			Toast.makeText(this.payActivity, "请选择充值金额！", Toast.LENGTH_LONG).show();
	}
}
