package com.cmcc.wificity.area10088.soft.activity.buy;

import android.view.View;

/** 更多信息: the phone's policy, parameters, comments and after-sales pages. */
final class MoreInfoClickListener implements View.OnClickListener {
	private final PhoneDetailActivity activity;

	MoreInfoClickListener(PhoneDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PhoneMoreInfoActivity.enterIn(activity, PhoneMoreInfoActivity.TAB_INDEX_RULE, activity.phoneDetail);
	}
}
