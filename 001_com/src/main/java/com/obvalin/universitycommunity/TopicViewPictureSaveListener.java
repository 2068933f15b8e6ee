/*
 * Saves the current picture on click. It takes the bitmap for currentImagePath from
 * TopicViewPictureActivity.getCachedBitmap rather than loading the image again.
 */
package com.obvalin.universitycommunity;

import android.view.View;

import com.obvalin.universitycommunity.util.ImageUrlUtil;

final class TopicViewPictureSaveListener implements View.OnClickListener {

    final TopicViewPictureActivity activity;

    TopicViewPictureSaveListener(TopicViewPictureActivity topicViewPictureActivity) {
        activity = topicViewPictureActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        ImageUrlUtil.saveImage(activity, TopicViewPictureActivity.getCachedBitmap(activity, activity.currentImagePath), activity.currentImagePath);
    }
}
