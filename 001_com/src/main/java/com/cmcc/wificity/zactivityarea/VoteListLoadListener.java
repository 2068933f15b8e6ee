/*
 * Loads comments for AAVoteActivity inside its progress dialog and ends the pull-to-refresh on
 * error or completion. A completed result is passed to showComments.
 */
package com.cmcc.wificity.zactivityarea;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.List;

final class VoteListLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final AAVoteActivity activity;

    VoteListLoadListener(AAVoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void OnCancel() {
        AAVoteActivity.dismissProgress(this.activity);
    }

    @Override
    public final void OnError(String message) {
        AAVoteActivity.dismissProgress(this.activity);
        // The refresh view is released on error and completion but not on cancel.
        this.activity.refreshView.finishRefresh();
        NewToast.makeToast(this.activity.context, "", NewToast.SHOWTIME).show();

    }

    @Override
    public final void OnPaserComplete(Object result) {
        // The raw List is cast without a check and handed unchanged to showComments.
        List list = (List) result;
        AAVoteActivity.dismissProgress(this.activity);
        this.activity.refreshView.finishRefresh();
        this.activity.showComments(list);
    }

    @Override
    public final void OnStart() {
        AAVoteActivity.showProgress(this.activity);
    }
}
