/*
 * Closes the search screen when its back control is clicked, without starting a search.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

final class SearchBackClickListener implements View.OnClickListener {
	
	final SearchActivity activity;

	SearchBackClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
