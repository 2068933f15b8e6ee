/*
 * Back action that finishes every Activity in WicityApplication.yygh_activityList, skipping a null
 * or empty list, and then finishes the Activity the title bar was built in.
 */
package com.cmcc.wificity.views;

import android.app.Activity;
import android.view.View;

import com.cmcc.wificity.WicityApplication;

import java.util.List;

final class YyghBackClickListener implements
		android.view.View.OnClickListener {
	final YYGHTitleView titleView ;
	private final Activity activity;

	YyghBackClickListener(YYGHTitleView view,Activity activity) {
		titleView = view;
		this.activity = activity;
	}

	public final void onClick(View v) {
		List<Activity> activityList = WicityApplication.yygh_activityList;
		if (activityList != null && activityList.size() > 0) {
			for (Activity act : activityList) {
				act.finish();
			}
		}
		activity.finish();
	}

}
