/*
 * Opens the search screen when the search button in the focus page's title bar is tapped, using
 * the fragment's context; no extras are passed.
 */
package com.cmcc.wificity.bbs.home;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.activity.SearchActivity;

final class HotFocusSearchClickListener implements View.OnClickListener {
	final HotFocusFragment fragment;
	HotFocusSearchClickListener(HotFocusFragment fragment) {
		this.fragment = fragment;
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.context, SearchActivity.class));
	}
}
