package com.cmcc.wificity.area10088.soft.activity.buy;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** The order's contact row: a call to the zone's hotline about it. */
final class ContactClickListener implements View.OnClickListener {
	private final OrderDetailActivity activity;

	ContactClickListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:10088")));
	}
}
