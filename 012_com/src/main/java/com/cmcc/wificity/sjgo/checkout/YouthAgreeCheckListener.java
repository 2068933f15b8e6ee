package com.cmcc.wificity.sjgo.checkout;

import android.widget.Button;
import android.widget.CompoundButton;

/** The youth-offer form's submit button is usable only while the agreement is ticked. */
final class YouthAgreeCheckListener implements CompoundButton.OnCheckedChangeListener {

	final CheckoutFragment fragment;
	private final Button button;

	YouthAgreeCheckListener(CheckoutFragment fragment, Button button) {
		this.fragment = fragment;
		this.button = button;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		button.setEnabled(isChecked);
	}
}
