/*
 * Pull-to-refresh callback that marks the activity as loading and requests page 1 of the current
 * category, passing 2 as the third argument.
 */
package com.zentezo.xxt.ui;

import com.zentezo.xxt.view.PullToRefreshListView;

final class EduNewsRefreshListener implements PullToRefreshListView.OnRefreshListener {
    final EduNewsListActivity activity;

    EduNewsRefreshListener(EduNewsListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loading = true;
        activity.loadLvNewsData(activity.categoryId, 1, 2);
    }
}
