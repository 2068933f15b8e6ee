package com.cmcc.wificity.area10088.soft.activity.buy;

import android.view.View;

final class GiftBackListener implements View.OnClickListener {
	private final GiftDetailActivity activity;

	GiftBackListener(GiftDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
