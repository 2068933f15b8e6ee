/*
 * Pull-to-refresh and load-more callbacks for the campus-style photo list; both request pages of 8
 * through the activity's listRequest.
 */
package com.obvalin.universitycommunity;

final class CampusStyleDetailListListener implements XListView.OnRefreshListener {
    final CampusStyleDetailActivity activity;

    CampusStyleDetailListListener(CampusStyleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        // needReload true marks an append, and the next page starts at the number of items already
        // shown.
        activity.needReload = true;
        activity.listRequest.loadPhotoPage(activity, 
                activity.adapter.itemCount(), 8);
    }

    @Override
    public final void onRefresh() {
        // A refresh restarts at offset 0 with needReload false.
        activity.needReload = false;
        activity.listRequest.loadPhotoPage(activity, 
                0, 8);
    }
}
