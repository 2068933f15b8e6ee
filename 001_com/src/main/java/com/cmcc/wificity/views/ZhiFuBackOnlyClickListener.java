/*
 * Back action that finishes the title bar's mContext, which must be an Activity, and nothing else.
 */
package com.cmcc.wificity.views;

import android.app.Activity;
import android.view.View;

final class ZhiFuBackOnlyClickListener implements
		android.view.View.OnClickListener {
	final ZhiFuTitleView titleView ;
	ZhiFuBackOnlyClickListener(ZhiFuTitleView titleView) {
		this.titleView = titleView;
	}

	public final void onClick(View v) {
		((Activity) titleView.mContext).finish();
	}
}
