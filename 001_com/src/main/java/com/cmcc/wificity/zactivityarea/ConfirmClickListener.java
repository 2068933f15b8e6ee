/*
 * Click handler that forwards any tap on its view to AAVoteActivity.submitVote, whatever view was
 * clicked.
 */
package com.cmcc.wificity.zactivityarea;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final AAVoteActivity activity;

    ConfirmClickListener(AAVoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.submitVote();
    }
}
