/*
 * Drives the reply list's two gestures and calls the comment loader with the fixed value "3" and a
 * size of 15. Refresh passes 0, and load-more passes the adapter's current count. Each gesture
 * sets hasLoaded first so the response callback can tell which one ran.
 */
package com.obvalin.universitycommunity;

final class BigPictureLoadMoreListener implements XListView.OnRefreshListener {
    final BigPictureActivity activity;

    BigPictureLoadMoreListener(BigPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        this.activity.hasLoaded = false;
        this.activity.commentLoader.loadComments(this.activity, this.activity.objectId, "3", 0, 15);
    }

    @Override
    public final void onLoadMore() {
        this.activity.hasLoaded = true;
        // With 15 replies shown, for example, load-more passes 15 where refresh passes 0.
        this.activity.commentLoader.loadComments(this.activity, this.activity.objectId, "3", this.activity.replyAdapter.getCount(), 15);
    }
}
