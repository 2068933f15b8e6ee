/*
 * Closes the search-results screen on click; no other state is changed.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

final class SearchDetailBackClickListener implements View.OnClickListener {
	
	final SearchDetailActivity activity;

	SearchDetailBackClickListener(SearchDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
