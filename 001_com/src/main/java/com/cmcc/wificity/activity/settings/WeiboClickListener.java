package com.cmcc.wificity.activity.settings;

import android.view.View;

/** The "follow us on Weibo" link of the about screen: opens the portal's Weibo page. */
final class WeiboClickListener implements View.OnClickListener {

	final AboutActivity activity;

	WeiboClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.gotoWap("http://weibo.example/wicity");
	}
}
