/*
 * Closes the picture viewer by finishing TopicViewPictureActivity when its close control is
 * clicked.
 */
package com.obvalin.universitycommunity;

import android.view.View;

final class TopicViewPictureCloseListener implements View.OnClickListener {

    final TopicViewPictureActivity activity;

    TopicViewPictureCloseListener(TopicViewPictureActivity topicViewPictureActivity) {
        activity = topicViewPictureActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        activity.finish();
    }
}
