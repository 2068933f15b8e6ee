/*
 * Click handler that closes the search list screen by calling finish on the activity it was built
 * with.
 */
package com.cmcc.wificity.zyouxiandianshijiaofei;

import android.view.View;

final class SearchListCloseListener implements View.OnClickListener {
	final SearchListActivity activity;
	
	SearchListCloseListener(SearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
