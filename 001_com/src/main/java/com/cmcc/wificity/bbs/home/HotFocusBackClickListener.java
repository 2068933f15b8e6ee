/*
 * Handles the back button in the focus page's title bar by asking the fragment's refresh listener,
 * if one is set, to refresh; it closes nothing itself.
 */
package com.cmcc.wificity.bbs.home;

import android.view.View;

final class HotFocusBackClickListener implements View.OnClickListener {
	final HotFocusFragment fragment;
	HotFocusBackClickListener(HotFocusFragment fragment) {
		this.fragment = fragment;
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		if(fragment.refreshListener != null) {
			fragment.refreshListener.onRefresh();
		}
	}
}
