/*
 * Sends a support vote, marked "1", for the current picture. It does so only when the user is
 * logged in and has not yet voted either way.
 */
package com.obvalin.universitycommunity;

import android.view.View;

import com.cmcc.wificity.R;

final class ViewPicturePraiseListener implements View.OnClickListener {
    final ViewPictureActivity activity;

    ViewPicturePraiseListener(ViewPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.checkLogin()) {
            // The tags on the two count views record whether each kind of vote was already cast; a
            // tag whose text parses as true blocks a new vote.
            Object support = this.activity.supportCountView.getTag();
            Object against = this.activity.againstCountView.getTag();
            // Vote only if neither a support nor an against vote was given yet.
            if ((support == null || !Boolean.parseBoolean(support.toString()))
                    && (against == null || !Boolean.parseBoolean(against.toString()))) {
                // If a vote was already cast, the click does nothing and shows no message.
                this.activity.showProgress(null, this.activity.getString(R.string.uc_wait));
                this.activity.commentLoader.saveShowmark(this.activity, this.activity.currentImageId, "1", this.activity.userId);
            }
        }
    }
}
