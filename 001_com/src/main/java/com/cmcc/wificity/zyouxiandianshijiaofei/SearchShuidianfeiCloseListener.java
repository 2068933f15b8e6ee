/*
 * Click handler that closes the water and electricity fee search screen by finishing its activity.
 */
package com.cmcc.wificity.zyouxiandianshijiaofei;

import android.view.View;

final class SearchShuidianfeiCloseListener implements View.OnClickListener {
	final SearchShuidianfeiActivity activity;
	
	SearchShuidianfeiCloseListener(SearchShuidianfeiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
