package com.cmcc.wificity.bbs.activity;

import android.view.View;

/** Opens or closes the picture/smiley panel under the reply box. */
final class VoteShowMoreClickListener implements View.OnClickListener {
    final BBSVoteDetailActivity activity;

    VoteShowMoreClickListener(BBSVoteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inputMethodManager.hideSoftInputFromWindow(activity.replyEdit.getWindowToken(), 0);
        if (activity.moreContainer.getVisibility() == View.VISIBLE) {
            BBSVoteDetailActivity.hideMoreView(activity);
        } else {
            int pictures = activity.floorIndex == 0 ? View.VISIBLE : View.GONE;
            activity.imageButton0.setVisibility(pictures);
            activity.imageButton1.setVisibility(pictures);
            activity.moreContainer.setVisibility(View.VISIBLE);
        }
    }
}
