/*
 * Click handler that calls shareVote on AAVoteActivity for any view it is attached to.
 */
package com.cmcc.wificity.zactivityarea;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {
    final AAVoteActivity activity;

    ResetClickListener(AAVoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.shareVote();
    }
}
