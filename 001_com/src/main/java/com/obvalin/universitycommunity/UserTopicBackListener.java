/*
 * Closes the user topic screen by finishing the activity when its back control is clicked.
 */
package com.obvalin.universitycommunity;

import android.view.View;

final class UserTopicBackListener implements View.OnClickListener {
    final UserTopicActivity activity;

    UserTopicBackListener(UserTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
