package com.cmcc.wificity.sjgo.checkout;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.sjgo.bean.PayMethodBean;

/** The way to pay chosen from the dialog: the order is made with it. */
final class PayTypeItemClickListener implements AdapterView.OnItemClickListener {

	final CheckoutFragment fragment;
	private final Dialog dialog;

	PayTypeItemClickListener(CheckoutFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dialog.dismiss();
		CheckoutFragment.createOrder(fragment, ((PayMethodBean) parent.getItemAtPosition(position)).key, false);
	}
}
