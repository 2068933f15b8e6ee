/*
 * Loads the next page for an AutoLoadPostAdapter in the background. On the UI thread it merges the
 * page into the adapter and decides whether more pages remain.
 */
package com.cmcc.wificity.core.views;

import android.os.AsyncTask;

import com.cylalix.wicity.core.Log;

import java.util.List;

final class LoadMoreTask extends AsyncTask {

    final AutoLoadPostAdapter owner;

    LoadMoreTask(AutoLoadPostAdapter autoLoadPostAdapter) {
        super();
        owner = autoLoadPostAdapter;
    }

    LoadMoreTask(AutoLoadPostAdapter autoLoadPostAdapter, byte unused) {
        this(autoLoadPostAdapter);
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // The varargs array itself must be a String[], as when execute is called with a String[].
        // Its first entry is passed to loadMoreItem.
        return owner.loadMoreItem(((String[]) params)[0]);
    }

    @Override
    protected final void onCancelled() {
        owner.mIsLoadingMore = false;
        owner.mLoadMoreManager = null;
        super.onCancelled();
    }

    @Override
    protected final void onPostExecute(Object result) {
        List list = (List) result;
        owner.hideLoadingView();
        owner.mergeListData(list);
        owner.notifyDataSetChanged();
        // An empty page means no more data, and with no network it also shows the retry view. A
        // short page, say 7 items with 10 per page, also ends paging. A full or null result keeps
        // paging open.
        if (list != null && list.size() == 0){
            Log.d(AutoLoadPostAdapter.TAG, "*****more list is null******");
            if (!owner.isNetworkAvailable(owner.getContext())) {
                owner.showRetryView();
            }
            owner.setHasMoreData(false);
        }
        else if(list != null && list.size() < owner.getAppCountPerPage()){
            Log.d(AutoLoadPostAdapter.TAG, "*****more list size less than 10******");

            owner.setHasMoreData(false);
        }
        else{
            owner.setHasMoreData(true);
        }
        // Clears the same two fields as onCancelled, whichever way the task ends.
        owner.mIsLoadingMore = false;
        owner.mLoadMoreManager = null;
    }

    @Override
    protected final void onPreExecute() {
    }


}
