/*
 * Closes the current screen when the back control of a ViolationTitleNew is clicked, by finishing
 * the Activity passed in as context.
 */
package com.cmcc.wificity.violation.views;

import android.app.Activity;
import android.content.Context;
import android.view.View;

final class TitleNewBackClickListener implements android.view.View.OnClickListener {

	final ViolationTitleNew titleView;
	private final Context context;
	
	TitleNewBackClickListener(ViolationTitleNew titleView, Context context) {
		this.titleView = titleView;
		this.context = context;
	}
	
	/**
	 * The context must be an Activity, or the cast throws ClassCastException at click time.
	 */
	@Override
	public final void onClick(View view) {
		((Activity) context).finish();
	}

}
