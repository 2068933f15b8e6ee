/*
 * Shares the current picture on click. It passes the activity's title, currentImagePath and the
 * bitmap from TopicViewPictureActivity.getCachedBitmap to a new ShareHelper.
 */
package com.obvalin.universitycommunity;

import android.view.View;

import com.obvalin.universitycommunity.common.ShareHelper;

final class TopicViewPictureShareListener implements View.OnClickListener {

    final TopicViewPictureActivity activity;

    TopicViewPictureShareListener(TopicViewPictureActivity topicViewPictureActivity) {
        activity = topicViewPictureActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        (new ShareHelper(activity)).shareBitmap(activity.title, activity.currentImagePath, TopicViewPictureActivity.getCachedBitmap(activity, activity.currentImagePath));
    }
}
