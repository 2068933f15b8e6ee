package com.obvalin.wifitraffic.way;

import android.view.View;

/** The detail screen's back button: the crossing before, or out from the first. */
class PageBackListener implements View.OnClickListener {
	private final ShowWayDetailInfoActivity activity;

	PageBackListener(ShowWayDetailInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pageBack();
	}
}
