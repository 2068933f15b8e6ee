package com.cmcc.wificity.area10088.soft.activity.buy;

import android.content.Intent;
import android.view.View;

/** The address part of the form: choose (or add) the delivery address. */
final class AddressClickListener implements View.OnClickListener {
	private final CreateOrderActivity activity;

	AddressClickListener(CreateOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity.getActivity(), RecAddressListActivity.class), 0);
	}
}
