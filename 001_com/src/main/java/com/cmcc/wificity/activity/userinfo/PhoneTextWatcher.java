/*
 * Keeps DynamicPhoneActivity's clear button in step with the phone input as its text changes.
 */
package com.cmcc.wificity.activity.userinfo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class PhoneTextWatcher implements TextWatcher {
	final DynamicPhoneActivity phoneActivity;
	PhoneTextWatcher(DynamicPhoneActivity phoneActivity) {
		this.phoneActivity = phoneActivity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Visibility here depends only on whether the field is empty, not on focus. Only
		// onTextChanged does anything; the other two callbacks are required by TextWatcher and
		// stay empty.
		if (phoneActivity.phoneInput.getText() == null
				|| "".equals(phoneActivity.phoneInput.getText()
						.toString())) {
			phoneActivity.clearButton.setVisibility(View.INVISIBLE);
		} else {
			phoneActivity.clearButton.setVisibility(View.VISIBLE);
		}
	}
}
