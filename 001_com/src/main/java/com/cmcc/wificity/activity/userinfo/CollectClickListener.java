package com.cmcc.wificity.activity.userinfo;

import android.content.Intent;
import android.view.View;

/** The favourites bar's button: opens the screen that adds apps to the favourites (the add cell's screen). */
final class CollectClickListener implements View.OnClickListener {
	final CollectListActivity activity;

	CollectClickListener(CollectListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent().setClassName(activity, "com.cmcc.wificity.activity.CollectManagerActivity"));
	}
}
