/*
 * Restarts loading when the retry button is clicked, using whichever adapter the owning list
 * holds. It marks the adapter as having more data, removes the retry footer, then asks for more
 * rows using the range last stored by onScroll.
 */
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
		AbstractAutoLoadPostAdapter postAdapter = owner.postAdapter;
		if (postAdapter != null) {
			postAdapter.setHasMoreData(true);
			// The retry footer is removed first because the list adds a loading footer only when
			// no footer is present.
			owner.hideRetryView();
			postAdapter.startLoadMore(owner.firstVisibleItem, owner.visibleItemCount, owner.totalItemCount);
		} else {
			AbstractAutoLoadOldAdapter oldAdapter = owner.oldAdapter;
			if (oldAdapter != null) {
				oldAdapter.setHasMoreData(true);
				owner.hideRetryView();
				oldAdapter.startLoadMore(owner.firstVisibleItem, owner.visibleItemCount, owner.totalItemCount);
			} 
		}
	}
}
