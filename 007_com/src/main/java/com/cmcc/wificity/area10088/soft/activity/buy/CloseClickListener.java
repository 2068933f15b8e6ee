package com.cmcc.wificity.area10088.soft.activity.buy;

import android.view.View;

/** The form's back button: closes it, handing back the phone if the order changed it. */
final class CloseClickListener implements View.OnClickListener {
	private final CreateOrderActivity activity;

	CloseClickListener(CreateOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.close();
	}
}
