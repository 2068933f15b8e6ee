/*
 * Handles a tap on the post list's retry view. It marks the adapter as having more data, drops the
 * retry view and starts a load from the list's current first visible, visible count and total
 * positions. A null adapter makes the tap a no-op.
 */
package com.cmcc.wificity.core.views;

import android.view.View;

final class PostListLoadClickListener implements View.OnClickListener {
    final AutoLoadPostListView listView;

    PostListLoadClickListener(AutoLoadPostListView autoLoadPostListView) {
        listView = autoLoadPostListView;
    }

    @Override
    public final void onClick(View view) {
        AutoLoadPostAdapter autoLoadPostAdapter = listView.loadAdapter;
        if ((autoLoadPostAdapter != null)) {
            autoLoadPostAdapter.setHasMoreData(true);
            listView.removeRetryView();
            autoLoadPostAdapter.startLoadMore(listView.firstVisibleItem, listView.visibleItemCount, listView.totalItemCount);
        }
    }
}
