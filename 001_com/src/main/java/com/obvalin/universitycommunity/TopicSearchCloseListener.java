/*
 * Closes the search screen by finishing TopicSearchActivity when its close control is clicked.
 */
package com.obvalin.universitycommunity;

import android.view.View;

final class TopicSearchCloseListener implements View.OnClickListener {

    final TopicSearchActivity activity;

    TopicSearchCloseListener(TopicSearchActivity topicSearchActivity) {
        activity = topicSearchActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        activity.finish();
    }
}
