/*
 * Click handler that finishes the title view's context, which must be an Activity or the cast in
 * onClick throws.
 */
package com.cmcc.wificity.sjgo.view;

import android.app.Activity;
import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	
	final TitleView titleView;
	
	CloseClickListener(TitleView titleView) {
		this.titleView = titleView;
	}
	
	@Override
	public final void onClick(View v) {
		((Activity) titleView.context).finish();
	}
}
