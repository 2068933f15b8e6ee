package com.obvalin.wifitraffic.way;

import android.view.View;

/** The detail screen's next button: the crossing after, up to the last. */
class NextPageListener implements View.OnClickListener {
	private final ShowWayDetailInfoActivity activity;

	NextPageListener(ShowWayDetailInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int index = activity.viewPager.getCurrentItem();
		if (index < activity.pageViews.size() - 2) {
			activity.viewPager.setCurrentItem(index + 1);
		}
	}
}
