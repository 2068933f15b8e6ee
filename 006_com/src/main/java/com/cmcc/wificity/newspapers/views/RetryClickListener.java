package com.cmcc.wificity.newspapers.views;

import android.view.View;

import com.cmcc.wificity.plus.core.views.AbstractAutoLoadOldAdapter;
import com.cmcc.wificity.plus.core.views.AbstractAutoLoadPostAdapter;

/**
 * retryView点击侦听器
 *
 */
class RetryClickListener implements View.OnClickListener{
	
	public RetryClickListener(NewsAutoLoadOldListView owner) {
		this.owner = owner;
	}
	
	private final NewsAutoLoadOldListView owner;

	@SuppressWarnings("rawtypes")
	@Override
	public void onClick(View v) {
		// The retry footer is hidden before loading restarts, since the loading footer is only
		// added when no footer is shown. The post adapter takes precedence, as in the list view.
		AbstractAutoLoadPostAdapter tmpAdapter = owner.postAdapter;
		if (tmpAdapter != null) {
			tmpAdapter.setHasMoreData(true);
			owner.hideRetryView();
			tmpAdapter.startLoadMore(owner.firstVisibleItem, owner.visibleItemCount, owner.totalItemCount);
		} else {
			AbstractAutoLoadOldAdapter tmpAdapter1 = owner.oldAdapter;
			if (tmpAdapter1 != null) {
				tmpAdapter1.setHasMoreData(true);
				owner.hideRetryView();
				tmpAdapter1.startLoadMore(owner.firstVisibleItem, owner.visibleItemCount, owner.totalItemCount);
			} 
		}
	}
}
