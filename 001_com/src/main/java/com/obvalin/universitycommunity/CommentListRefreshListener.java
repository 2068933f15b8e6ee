/*
 * Paging callbacks for a topic's comment list. They request 15 comments at a time, with type "3",
 * through commentRequest.
 */
package com.obvalin.universitycommunity;

final class CommentListRefreshListener implements XListView.OnRefreshListener {
    final CommentActivity activity;

    CommentListRefreshListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        // loadingMore makes CommentResponseListener append, and the offset is the number of
        // comments already held.
        activity.loadingMore = true;
        activity.commentRequest.loadComments(activity, activity.topicId, "3",
                activity.commentAdapter.getCount(), 15);
    }

    @Override
    public final void onRefresh() {
        // A refresh reloads from offset 0, and the reply replaces the list.
        activity.loadingMore = false;
        activity.commentRequest.loadComments(activity, activity.topicId, "3", 0, 15);
    }
}
