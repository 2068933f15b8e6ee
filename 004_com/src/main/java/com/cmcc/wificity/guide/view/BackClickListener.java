package com.cmcc.wificity.guide.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * The title bar's back button closes the page that holds the title.
 */
final class BackClickListener implements View.OnClickListener {
	final GuideTitleView titleView;
	private final Context context;

	BackClickListener(GuideTitleView titleView, Context context) {
		this.titleView = titleView;
		this.context = context;
	}

	@Override
	public final void onClick(View v) {
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
	}
}
