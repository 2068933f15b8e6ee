package com.cmcc.wificity.sjgo.checkout;

import android.view.View;

/** The youth offer's terms (the offer's notice). */
final class YouthAgreementClickListener implements View.OnClickListener {

	final CheckoutFragment fragment;

	YouthAgreementClickListener(CheckoutFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showMessage(fragment.activityInfoList.get(0).content);
	}
}
