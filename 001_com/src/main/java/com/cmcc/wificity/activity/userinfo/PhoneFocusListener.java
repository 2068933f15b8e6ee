/*
 * Shows the phone activity's clear button only while the phone input has focus and holds text.
 * Losing focus, or an empty or null text, hides it.
 */
package com.cmcc.wificity.activity.userinfo;

import android.view.View;

final class PhoneFocusListener implements View.OnFocusChangeListener {
	final DynamicPhoneActivity phoneActivity;
	PhoneFocusListener(DynamicPhoneActivity phoneActivity) {
		this.phoneActivity = phoneActivity;
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus && phoneActivity.phoneInput.getText() != null
				&& !"".equals(phoneActivity.phoneInput.getText().toString())) {
			phoneActivity.clearButton.setVisibility(View.VISIBLE);
		} else {
			phoneActivity.clearButton.setVisibility(View.INVISIBLE);
		}
	}
}
