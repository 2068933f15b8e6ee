/*
 * Endless-list adapter that fetches each further page with an HTTP POST. startLoadMore marks the
 * adapter busy, shows the loading footer through its ListStateListener and posts buildHttpEntity's
 * body to buildUrl, with PostLoadCallBack receiving the response. Until mIsLoadingMore and
 * mLoadMoreManager are cleared again, later startLoadMore calls do nothing.
 */
package com.cmcc.wificity.core.views;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ArrayAdapter;

import com.cylalix.wicity.core.afinal.FinalHttp;

import java.util.List;

import org.apache.http.HttpEntity;

@SuppressWarnings("unused")
public abstract class AutoLoadPostAdapter<T> extends ArrayAdapter<T> {
	public static final String TAG = AutoLoadPostAdapter.class.getSimpleName();

	/**
	 * Static, so setAppCountPerPage changes the page size for every AutoLoadPostAdapter at once.
	 */
	public static int APP_COUNT_PER_PAGE = 20;
	private boolean mHasMoreData = true;
	private ListStateListener mListViewStateListener;
	boolean mIsLoadingMore;
	PostLoadRequest mLoadMoreManager;
	
	
	/**
	 * objects must not be null, since its size is read. A first page smaller than the page size,
	 * e.g. 15 items against 20, turns off further loading.
	 */
	public AutoLoadPostAdapter(Context context, List<T> objects) {
		super(context, 0, objects);
		if (objects.size() < getAppCountPerPage()) {
			setHasMoreData(false);
		}
	}
	
	public boolean isLoadingMore() {
        return mIsLoadingMore;
    }
	
	public void startLoadMore(final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
		if (!mIsLoadingMore && hasMoreData() && mLoadMoreManager == null) {
			mLoadMoreManager = new PostLoadRequest(this, firstVisibleItem, visibleItemCount, totalItemCount);
			mLoadMoreManager.adapter.mIsLoadingMore = true;
			mLoadMoreManager.adapter.showLoadingView();
			FinalHttp fh = new FinalHttp();
			// totalItemCount comes from the list's onScroll at trigger time, so it can include a
			// footer row.
			fh.post(mLoadMoreManager.adapter.buildUrl(), mLoadMoreManager.adapter.buildHttpEntity(mLoadMoreManager.totalItemCount),
                    null, new PostLoadCallBack(mLoadMoreManager));
		}
	}
	
	public boolean hasMoreData() {
		return mHasMoreData;
	}
	
	public void setHasMoreData(boolean hasMoreData) {
		this.mHasMoreData = hasMoreData;
	}
	
	public int getAppCountPerPage() {
        return APP_COUNT_PER_PAGE;
    }

    public void setAppCountPerPage(int appCountPerPage) {
        AutoLoadPostAdapter.APP_COUNT_PER_PAGE = appCountPerPage;
    }
    
    public void setListViewStateListener(ListStateListener listViewStateListener) {
		this.mListViewStateListener = listViewStateListener;
	}
    
    final void hideLoadingView() {
		if (mListViewStateListener != null) {
			mListViewStateListener.hideLoadingView();
		}
	}
    
    /**
     * Appends in order, and a null list adds nothing; unlike the GET adapter, it keeps no count of
     * rows from before the merge.
     */
    final void mergeListData(List<T> list) {
		if (list != null) {
			int size = list.size();
			for (int index = 0; index < size; index++) {
				add(list.get(index));
			}
		}
	}
    
    /**
     * True when any network that ConnectivityManager reports is connected.
     */
    public boolean isNetworkAvailable(Context context) {
        boolean hasNetwork = false;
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
    
    private void notifyNetworkStateChange(boolean isNetworkAvailable) {
        if (mListViewStateListener != null) {
            mListViewStateListener.onNetworkStateChange(isNetworkAvailable);
        }
    }

    final void showRetryView() {
        if (mListViewStateListener != null) {
            mListViewStateListener.showRetryView();
        }
    }

    private void refreshAdapter() {
        notifyDataSetChanged();
    }
    
    void showLoadingView() {
        if (mListViewStateListener != null) {
            mListViewStateListener.showLoadingView();
        }
    }
    
    /**
     * Receives the list's total row count at trigger time, so the subclass can request the next
     * page.
     */
    public abstract HttpEntity buildHttpEntity(int totalItemCount);
    public abstract String buildUrl();
    /**
     * Takes a response string and returns the items to append.
     */
    public abstract List<T> loadMoreItem(String response);
}
