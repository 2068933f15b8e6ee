/*
 * Extends an ArrayAdapter with paged, scroll-driven loading over HTTP GET. A scroll handler calls
 * startLoadMore, and LoadMoreManager then requests computeUrl with the current item count through
 * FinalHttp. The callback hands the response text, or "" on failure, to LoadMoreTask, which runs
 * the subclass's loadMoreItem off the UI thread, then appends the items, refreshes the list and
 * decides whether more pages remain. mIsLoadingMore and mLoadMoreManager together let only one
 * load run at a time and are cleared when the task finishes or is cancelled. The optional
 * ListViewStateListener is told about loading, retry and network state.
 */
package com.cmcc.wificity.plus.core.views;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ArrayAdapter;

import com.cylalix.wicity.core.afinal.FinalHttp;
import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

import java.util.List;

public abstract class AbstractAutoLoadOldAdapter<T> extends ArrayAdapter<T> {

    public static final String TAG = AbstractAutoLoadOldAdapter.class.getSimpleName();

    /**
     * Default page size, shared by every instance and used whenever mAppCountPerPage has not been
     * set.
     */
    public static int APP_COUNT_PER_PAGE = 20;

    private Integer mAppCountPerPage;

    private boolean mHasMoreData = true;

    private boolean mIsLoadingMore;
    /**
     * Item count just before the last merge, passed to showRetryView(int) as the index where the
     * newest items begin.
     */
    int mcount;
    
    private LoadMoreManager mLoadMoreManager;
    
    ListViewStateListener mListViewStateListener;


    public AbstractAutoLoadOldAdapter(Context context, List<T> list) {
        super(context, 0, list);

        // A first list shorter than one page means nothing more to fetch, so startLoadMore does
        // nothing until hasMoreData is set again.
        if (list.size() < getAppCountPerPage()) {
            setHasMoreData(false);
        }        
    
    }
    

    /**
     * Receives the number of items already shown, which serves as the offset of the next page.
     */
    public abstract String computeUrl(int start);

    /**
     * Runs on a background thread; returning null marks the load as failed.
     */
    public abstract List<T> loadMoreItem(String reponse);

    public int getAppCountPerPage() {
        return mAppCountPerPage != null ? mAppCountPerPage : APP_COUNT_PER_PAGE;
    }

    public void setAppCountPerPage(int size) {
        mAppCountPerPage = size;
    }

    public boolean hasMoreData() {
        return mHasMoreData;
    }

    public void setHasMoreData(boolean hasMoreData) {
        mHasMoreData = hasMoreData;
    }

    public boolean isLoadingMore() {
        return mIsLoadingMore;
    }

   

    public void startLoadMore(int firstVisibleItem,int visibleItemCount, int totalItemCount) {
        // Starts only when no load is in flight, more data is expected and the previous manager
        // has been released.
        if (mIsLoadingMore == false && hasMoreData() && mLoadMoreManager == null) {
            mLoadMoreManager = new LoadMoreManager(firstVisibleItem,visibleItemCount, totalItemCount);
            mLoadMoreManager.execute();
        }

    }

    private void mergeListData(List<T> list) {        
     mcount=getCount();
        if(list!=null){
            for (int i = 0, size = list.size(); i < size; i++) {
                add(list.get(i));
            }
        }

    }

    private void refreshAdapter() {
      notifyDataSetChanged();
    }

    private void showLoadingView() {
        if (mListViewStateListener != null) {
            mListViewStateListener.showLoadingView();
        }
    }

    private void hideLoadingView() {
        if (mListViewStateListener != null) {
            mListViewStateListener.hideLoadingView();
        }
    }

    private void showRetryView() {
        if (mListViewStateListener != null) {
            mListViewStateListener.showRetryView();
        }
    }
    private void showmRetryView() {
        if (mListViewStateListener != null) {
            mListViewStateListener.showRetryView(mcount);
        }
    }

    private void notifyNetworkStateChange(boolean isNetworkAvailable) {
        if (mListViewStateListener != null) {
            mListViewStateListener.onNetworkStateChange(isNetworkAvailable);
        }
    }

    public void setListViewStateListener(ListViewStateListener listViewStateListener) {
        mListViewStateListener = listViewStateListener;
    }

    private class LoadMoreManager {

        private final int mFitstVisibleItem;
        private final int mVisibleItemCount;
        private final int mTotalItemCount;

        public LoadMoreManager(int firstVisibleItem,int visibleItemCount, int totalItemCount) {
            mFitstVisibleItem = firstVisibleItem;
            mVisibleItemCount = visibleItemCount;
            mTotalItemCount = totalItemCount;
       
        }
        public void execute() {
            mIsLoadingMore = true;
            showLoadingView();
            
            FinalHttp finalHttp = new FinalHttp();
            // mTotalItemCount, the total count at scroll time, becomes the start offset for the
            // URL.
            finalHttp.get(computeUrl(mTotalItemCount), new AjaxCallBack<Object>() {

                @Override
                public void onFailure(Throwable t, String strMsg) {

                    super.onFailure(t, strMsg);
                    if(t!=null){
                        // A failure with a throwable still goes through LoadMoreTask, with empty
                        // text, so the task can clear the loading state.
                        new LoadMoreTask().execute(""); 
                    }
                }

                @Override
                public void onSuccess(Object t) {
                    super.onSuccess(t);
                    if (t!=null) {

                        new LoadMoreTask().execute(t.toString());
                    } else {
                       new LoadMoreTask().execute("");    
                    }

                }
            });

        }

    }

    private class LoadMoreTask extends AsyncTask<String, Void, List<T>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<T> doInBackground(String... params) {

            return loadMoreItem(params[0]);
        }

        @Override
        protected void onPostExecute(List<T> list) {
            hideLoadingView();
            mergeListData(list);
            refreshAdapter();
            // A null result shows the retry view, reports the current network state and stops
            // further paging.
            if (list == null) {
                Log.d(TAG, "*****more list is null******");

                boolean hasNetwork = isNetworkAvailable(getContext());

                showRetryView();
                notifyNetworkStateChange(hasNetwork);
                setHasMoreData(false);
            } else if (list.size() < getAppCountPerPage()) {

                // A short page ends paging; with 20 per page, 12 new items set hasMoreData to
                // false.
                Log.d(TAG, "*****more list size less than 10******");

                setHasMoreData(false);
                showmRetryView();
                
            } else {
            
            	showmRetryView();
                setHasMoreData(true);
                
            }
            // Clearing both flags last lets the next startLoadMore go ahead.
            mIsLoadingMore = false;
            mLoadMoreManager = null;
            
        }

        @Override
        protected void onCancelled() {

            mIsLoadingMore = false;
            mLoadMoreManager = null;
            super.onCancelled();
        }

    }

    /**
     * Returns true when any network reports connected; a missing service or network array gives
     * false.
     */
    public boolean isNetworkAvailable(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm == null) {
            return false;
        } else {

            NetworkInfo[] nis = cm.getAllNetworkInfo();
            if (nis != null) {

                boolean isNew = false;

                for (int index = 0; index < nis.length; index++) {
                    if (nis[index].isConnected()) {
                        isNew = true;
                    }
                }

                return isNew;
            } else {
                return false;
            }
        }

    }


}
