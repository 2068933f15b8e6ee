package com.obvalin.universitycommunity;

/**
 * Letter list paging for the current tab and user. Load-more starts at the adapter count, refresh
 * at 0; page size is left to loadLetters.
 */
final class InternalLetterListListener implements XListView.OnRefreshListener {
    final InternalLetterActivity activity;

    InternalLetterListListener(InternalLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        activity.loading = true;
        activity.collectRequest.loadLetters(activity.context,
                Integer.toString(activity.tabType), activity.userId,
                activity.adapter.getCount());
    }

    @Override
    public final void onRefresh() {
        activity.loading = false;
        activity.collectRequest.loadLetters(activity.context,
                Integer.toString(activity.tabType), activity.userId, 0);
    }
}
