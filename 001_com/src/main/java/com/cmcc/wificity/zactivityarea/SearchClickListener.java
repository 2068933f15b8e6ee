/*
 * Click handler that calls showEmoticons on AAVoteActivity, whatever view was tapped.
 */
package com.cmcc.wificity.zactivityarea;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
    final AAVoteActivity activity;

    SearchClickListener(AAVoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showEmoticons();
    }
}
