/*
 * Likes or unlikes the topic itself, choosing by the activity's topicPraised flag, which
 * ActionMessageHandler updates after each successful request.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

/**
 * 点赞
 */
final class PraiseClickListener implements View.OnClickListener {

    final BBSActionDetailActivity activity;

    PraiseClickListener(BBSActionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.topicPraised) {
            // Passes flag 1, which ActionMessageHandler treats as the topic rather than a comment,
            // together with the topic id and the praise button to repaint.
            BBSActionDetailActivity.cancelPraise(activity, 1, activity.postBean.getTopicId(),
                    activity.praiseBtn);
        } else {
            BBSActionDetailActivity.praise(activity, 1,
                    activity.postBean.getTopicId(), activity.praiseBtn);
        }
    }
}
