/*
 * On each scroll state change, decides whether the list keeps its footer by comparing the loaded
 * item count with the request's page limit.
 */
package com.obvalin.wifipre;

import android.view.View;
import android.widget.AbsListView;

final class FooterScrollListener implements AbsListView.OnScrollListener {
	final ActivityBoardActivity activity;
	FooterScrollListener(ActivityBoardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// Fewer items than one page, e.g. 7 with limit 10, removes the footer; 10 or more shows
		// its first child.
		if (activity.itemCount < activity.request.getLimit()) { 
			activity.listView.removeFooterView(activity.footerView);
		}
		else {
			activity.footerView.getChildAt(0).setVisibility(View.VISIBLE);
		}
	}

}
