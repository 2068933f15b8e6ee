/*
 * Submits the order with "0" and false once the agreement box is checked, and otherwise shows the
 * agreement dialog. It differs from the primary listener only in the boolean.
 */
package com.cmcc.wificity.sjgo.order;

import android.view.View;

import com.cmcc.wificity.sjgo.view.MessageDialog;

final class SecondaryPayClickListener implements View.OnClickListener {
	final OrderFragment fragment;

	SecondaryPayClickListener(OrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (!fragment.payAgreeCheck.isChecked()) {
			/*
			 * 未同意免责协议
			 */
			MessageDialog.create(fragment.getActivity(), "请先阅读并同意服务协议").show();
		} else {
			fragment.submitOrderRequest("0", false);
		}
	}
}
