/*
 * Shows an alert with the gift-fee rule text taken from the first goodsSpecs entry, so goodsSpecs
 * must hold at least one entry.
 */
package com.cmcc.wificity.sjgo.order;

import android.app.AlertDialog;
import android.view.View;

import com.cmcc.wificity.sjgo.R;

final class GiftRuleClickListener implements View.OnClickListener {
	final OrderFragment fragment;

	GiftRuleClickListener(OrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(fragment.getActivity()).setTitle("赠费规则")
				.setMessage(fragment.goodsSpecs.get(0).grantRule)
				.setPositiveButton(R.string.ok, null).create().show();
	}
}
