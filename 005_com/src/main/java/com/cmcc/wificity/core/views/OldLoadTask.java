/*
 * Finishes a GET load. doInBackground calls the adapter's loadItems off the main thread.
 * onPostExecute appends the result, refreshes the list and sets the footer and hasMoreData state,
 * then clears loadingMore and loadRequest so the next page can be requested.
 */
package com.cmcc.wificity.core.views;

import android.os.AsyncTask;
import android.util.Log;

import java.util.List;

/**
 * 加载逻辑
 */
final class OldLoadTask extends AsyncTask<String, String, List<?>> {
    final AutoLoadAdapter adapter;
   
	OldLoadTask(final AutoLoadAdapter adapter) {
        this.adapter = adapter;
    }
	
	@Override
	protected List<?> doInBackground(String... params) {
		return adapter.loadItems();
	}
	
	@Override
	protected final void onCancelled() {
        this.adapter.loadingMore = false;
        this.adapter.loadRequest = null;
        super.onCancelled();
    }
	
	@Override
	protected final void onPostExecute(List<?> list) {
		// The loading footer must go first, because showRetryView adds the retry footer only when
		// no footer is present.
		this.adapter.hideLoadingView();
		adapter.mergeListData(list);
		this.adapter.notifyDataSetChanged();
		
		if (list == null) {
			Log.d(AutoLoadAdapter.TAG, "*****more list is null******");
			boolean isNetworkAvailable = AutoLoadAdapter.isNetworkAvailable(adapter.getContext());
			this.adapter.showRetryView();
			this.adapter.notifyNetworkStateChange(isNetworkAvailable);
			this.adapter.setHasMoreData(false);
		} else {
			// A short batch, e.g. 12 items against a page size of 20, means the last page has
			// arrived.
			if (list.size() < AutoLoadAdapter.getAppCountPerPage()) {
				Log.d(AutoLoadAdapter.TAG, "*****more list size less than 10******");
				this.adapter.setHasMoreData(false);
				this.adapter.showRetryView(adapter.countBeforeLoad);
			} else {
				this.adapter.showRetryView(adapter.countBeforeLoad);
				this.adapter.setHasMoreData(true);
			}
		}
		this.adapter.loadingMore = false;
        this.adapter.loadRequest = null;
	}
	
	@Override
	protected final void onPreExecute() {
	}
}
