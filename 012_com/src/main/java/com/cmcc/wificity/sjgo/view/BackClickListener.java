/*
 * Click handler that finishes the Activity given at construction; the title view it also keeps is
 * not used in onClick.
 */
package com.cmcc.wificity.sjgo.view;

import android.app.Activity;
import android.view.View;

final class BackClickListener implements View.OnClickListener {
	
	private final Activity activity;
	final TitleView titleView;
	
	BackClickListener(TitleView titleView, Activity activity) {
		this.titleView = titleView;
		
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
