/*
 * Back action that finishes only the title bar's mContext, which must be an Activity.
 */
package com.cmcc.wificity.views;

import android.app.Activity;
import android.view.View;

final class YyghBackOnlyClickListener implements
		android.view.View.OnClickListener {
	final YYGHTitleView titleView ;
	YyghBackOnlyClickListener(YYGHTitleView view) {
		titleView = view;
	}

	public final void onClick(View v) {
		((Activity) titleView.mContext).finish();
	}
}
