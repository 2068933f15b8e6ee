package com.cmcc.wificity.bbs.activity;

import android.view.View;

import com.cmcc.wificity.bbs.net.RequestHelper;

/** "1": the user has voted already, so the results show in place of the ticks. */
final class VoteStatCallback implements RequestHelper.RequestCallback<Object> {
    final BBSVoteDetailActivity activity;

    VoteStatCallback(BBSVoteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        BBSVoteDetailActivity.markVoteStatLoaded(activity, true);
        if ("1".equals(obj)) {
            BBSVoteDetailActivity.showVoteResult(activity);
            activity.submitButton.setVisibility(View.GONE);
            activity.voteLabelView.setVisibility(View.GONE);
        }
    }
}
