package com.cmcc.wificity.sjgo.checkout;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

/** Submits the youth-offer form: its two inputs go into the order's atUnit and message. */
final class YouthSubmitClickListener implements View.OnClickListener {

	final CheckoutFragment fragment;
	private final EditText addressInput;
	private final EditText extraInput;
	private final Dialog dialog;

	YouthSubmitClickListener(CheckoutFragment fragment, EditText addressInput, EditText extraInput, Dialog dialog) {
		this.fragment = fragment;
		this.addressInput = addressInput;
		this.extraInput = extraInput;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		fragment.atUnit = addressInput.getText().toString();
		fragment.orderMessage = extraInput.getText().toString();
		CheckoutFragment.submitYouthInfo(fragment, dialog);
	}
}
