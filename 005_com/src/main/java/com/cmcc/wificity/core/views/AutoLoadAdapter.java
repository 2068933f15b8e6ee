/*
 * Base adapter for endless lists that fetch further pages with an HTTP GET. The list view calls
 * startLoadMore when its end is reached. That call marks the adapter busy, shows the loading
 * footer through the ListStateListener and requests buildUrl. OldLoadCallBack and OldLoadTask then
 * call loadItems, append the result with mergeListData and choose the footer state. OldLoadTask
 * shares loadingMore and loadRequest with this class and clears both when a load ends, so only one
 * request runs at a time.
 */
package com.cmcc.wificity.core.views;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ArrayAdapter;

import com.cylalix.wicity.core.afinal.FinalHttp;

import java.util.List;

public abstract class AutoLoadAdapter<T> extends ArrayAdapter<T> {
	public static final String TAG = AutoLoadAdapter.class.getSimpleName();
	
	/**
	 * Shared by every subclass; OldLoadTask compares each loaded batch with this size to decide
	 * whether more pages exist.
	 */
	public static int APP_COUNT_PER_PAGE = 20;
	ListStateListener listViewStateListener;
	/**
	 * Starts false, so startLoadMore does nothing until setHasMoreData(true) is called.
	 */
	private boolean hasMoreData;
    boolean loadingMore;
    OldLoadRequest loadRequest;
    /**
     * Item count just before the latest batch was merged; the list uses it to reselect the last
     * old row.
     */
    int countBeforeLoad;
	
	protected AutoLoadAdapter() {
		super(null, 0);
	}
	
	public static int getAppCountPerPage() {
	    return APP_COUNT_PER_PAGE;
    }

	void hideLoadingView() {
		if (listViewStateListener != null) {
            listViewStateListener.hideLoadingView();
		}
	}
	
	void mergeListData(List<T> list) {
		countBeforeLoad = getCount();
		if (list != null) {
			int size = list.size();
			for (int index = 0; index < size; index++) {
				add(list.get(index));
			}
		}
	}
	 
	/**
	 * Returns true if any network that ConnectivityManager reports is connected, and false when
	 * the service or its list is unavailable.
	 */
	public static boolean isNetworkAvailable(Context context) {
		boolean hasNetwork = false;// 网络是否可用
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
			if (networkInfos != null) {
				for (int i = 0; i < networkInfos.length; i++) {
					if (networkInfos[i].isConnected()) {
						hasNetwork = true;
					}
				}
			}
		}
		return hasNetwork;
	}
	
	void notifyNetworkStateChange(boolean isNetworkAvailable) {
		if (listViewStateListener != null) {
            listViewStateListener.onNetworkStateChange(isNetworkAvailable);
		}
	}

	void showRetryView() {
		if (listViewStateListener != null) {
            listViewStateListener.showRetryView();
		}
	}
	
	void showRetryView(int countBeforeLoad) {
		if (listViewStateListener != null) {
            listViewStateListener.showRetryView(countBeforeLoad);
        }
    }
	
	public abstract List<T> loadItems();
	public abstract String buildUrl();

	public final void startLoadMore(final int firstVisibleItem, final int visibleItemCount,
            final int totalItemCount) {
        // loadingMore and loadRequest stay set until OldLoadTask finishes, so repeated triggers
        // from scrolling and selection are dropped.
        if (!loadingMore && hasMoreData
                && this.loadRequest == null) {
            this.loadRequest = new OldLoadRequest(this, firstVisibleItem, visibleItemCount, totalItemCount);
            // Set before the loading footer is shown, because showing it selects the last row, and
            // that selection may reach startLoadMore again.
            this.loadRequest.adapter.loadingMore = true;
            AutoLoadAdapter<?> adapter = this.loadRequest.adapter;
            if (adapter.listViewStateListener != null) {
                adapter.listViewStateListener.showLoadingView();
            }
            FinalHttp fh = new FinalHttp();
            fh.get(this.loadRequest.adapter.buildUrl(), new OldLoadCallBack(this.loadRequest));
        }
    }
	
	public final void setListViewStateListener(final ListStateListener listViewStateListener) {
        this.listViewStateListener = listViewStateListener;
    }
	
	public final void setHasMoreData(final boolean hasMore) {
        this.hasMoreData = hasMore;
    }
}
