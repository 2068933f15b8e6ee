/*
 * Shows the type popup below the clicked view, or dismisses it if it is already showing, so
 * repeated clicks alternate.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

final class SearchTypeToggleListener implements View.OnClickListener {
	
	final SearchActivity activity;

	SearchTypeToggleListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		} else {
			activity.popupWindow.showAsDropDown(v);
		}
	}
}
