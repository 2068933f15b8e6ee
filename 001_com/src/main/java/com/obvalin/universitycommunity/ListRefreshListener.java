/*
 * Connects the XListView pull-to-refresh and load-more gestures to OthersDataActivity.loadData,
 * passing the activity's page field as the offset.
 */
package com.obvalin.universitycommunity;

final class ListRefreshListener implements XListView.OnRefreshListener {
    final OthersDataActivity activity;

    ListRefreshListener(OthersDataActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        // Continues from the current offset, which OthersDataHandler advances by 15 after each
        // loaded page.
        this.activity.loadData(this.activity.page);
    }

    @Override
    public final void onRefresh() {
        // Pull-to-refresh resets the offset and reloads from the start.
        this.activity.page = 0;
        this.activity.loadData(this.activity.page);
    }

}
