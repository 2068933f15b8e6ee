package com.obvalin.wifitraffic.way;

import android.content.Intent;
import android.view.View;

/** Shares the shown crossing's photo (ShareWayPhotoActivity), once the photos are loaded. */
class ShareButtonListener implements View.OnClickListener {
	private final ShowWayDetailInfoActivity activity;

	ShareButtonListener(ShowWayDetailInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int index = activity.viewPager.getCurrentItem() - 1;
		if (index < 0 || index >= activity.roadConditionList.size()) {
			return;
		}
		Intent intent = new Intent(activity, ShareWayPhotoActivity.class);
		intent.putExtra("imageUrl", activity.roadConditionList.get(index).imageUrl);
		intent.putExtra("titleName", activity.wayInfoList.get(index).crossingName);
		activity.startActivity(intent);
	}
}
