/*
 * Toggles the user's praise on the current topic, using isPraisedByUser to choose between
 * cancelPraise and praise.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

/**
 *  点赞／取消赞
 *
 */
final class ToggleOrderClickListener implements View.OnClickListener {
    final BBSVoteDetailActivity activity;

    ToggleOrderClickListener(BBSVoteDetailActivity activity) {
        this.activity = activity;
     
    }
    @Override
    public final void onClick(View v) {
        if (activity.isPraisedByUser) {
            // 取消赞
            BBSVoteDetailActivity.cancelPraise(activity, 1, activity.post.getTopicId(), activity.praiseView);
        } else {// 点赞
            BBSVoteDetailActivity.praise(activity, 1, activity.post.getTopicId(), activity.praiseView);
        }
    }
  
}
