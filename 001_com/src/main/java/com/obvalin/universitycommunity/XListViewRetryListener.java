/*
 * Starts another load-more on the list view each time the view it is set on is clicked.
 */
package com.obvalin.universitycommunity;

import android.view.View;

final class XListViewRetryListener implements View.OnClickListener {
    final XListView listView;

    XListViewRetryListener(XListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onClick(View v) {
        this.listView.startLoadMore();
    }
}
