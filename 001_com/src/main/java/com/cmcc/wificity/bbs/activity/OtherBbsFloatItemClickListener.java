package com.cmcc.wificity.bbs.activity;

import com.cmcc.wificity.bbs.widget.BBSTabBar;

final class OtherBbsFloatItemClickListener implements BBSTabBar.OnBBSFloatItemClickListener {
	final BBSOtherBBSActivity activity;

	OtherBbsFloatItemClickListener(BBSOtherBBSActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void OnBBSFloatItemClick(int pos) {
		activity.posText = pos + "";
		// Resets paging and drops the adapter and list, so the chosen category loads fresh from
		// page 1.
		activity.page = 1;
		activity.adapter = null;
		activity.posts = null;
		activity.loadPage(activity.posText, activity.page);
	}
}
