package com.cmcc.wificity.sjgo.checkout;

import android.app.Dialog;
import android.view.View;

/** The youth offer's notice read: its form follows, or (without the offer) its shop opens. */
final class YouthNoticeClickListener implements View.OnClickListener {

	final CheckoutFragment fragment;
	private final Dialog dialog;
	private final boolean apply;

	YouthNoticeClickListener(CheckoutFragment fragment, Dialog dialog, boolean apply) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.apply = apply;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (apply) {
			CheckoutFragment.showYouthApplyDialog(fragment);
		} else {
			CheckoutFragment.openYouthPhoneShop(fragment);
		}
	}
}
