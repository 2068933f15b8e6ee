/*
 * Connects the pull gesture of AAVoteActivity's RefreshableView to the activity's loadComments,
 * ignoring the view passed in.
 */
package com.cmcc.wificity.zactivityarea;

import com.cmcc.wificity.views.RefreshableView;

final class PullRefreshListener implements RefreshableView.RefreshListener {
    final AAVoteActivity activity;

    PullRefreshListener(AAVoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(RefreshableView refreshableView) {
        this.activity.loadComments();
    }
}
