package com.cmcc.wificity.sjgo.checkout;

import android.widget.CompoundButton;

/** The order-confirm dialog's confirm button works only while the agreement is ticked. */
final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {

	final CheckoutFragment fragment;

	AgreementCheckListener(CheckoutFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		fragment.confirmDialog.confirmButton.setClickable(isChecked);
		fragment.confirmDialog.confirmButton.setEnabled(isChecked);
	}
}
