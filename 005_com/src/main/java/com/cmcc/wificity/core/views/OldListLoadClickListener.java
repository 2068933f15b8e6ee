/*
 * Handles a tap on the old list's retry view. It re-enables paging on the list's adapter, removes
 * the retry view and starts loading more from the list's current scroll position. With no adapter
 * the tap does nothing.
 */
package com.cmcc.wificity.core.views;

import android.view.View;

final class OldListLoadClickListener implements View.OnClickListener {
    final AutoLoadOldListView listView;

    OldListLoadClickListener(AutoLoadOldListView autoLoadOldListView) {
        listView = autoLoadOldListView;
    }

    @Override
    public final void onClick(View view) {
        AutoLoadAdapter AutoLoadAdapter = listView.loadAdapter;
        if ((AutoLoadAdapter != null)) {
            AutoLoadAdapter.setHasMoreData(true);
            listView.removeRetryView();
            AutoLoadAdapter.startLoadMore(listView.firstVisibleItem, listView.visibleItemCount, listView.totalItemCount);
        }
    }
}
