/*
 * Clear-all click for the letter list. When the adapter holds letters, it empties queryText, shows
 * a progress message and asks sendRequest to delete with mode 2 for the current tab and user.
 */
package com.obvalin.universitycommunity;

import android.view.View;

final class InternalLetterClearClickListener implements View.OnClickListener {
    final InternalLetterActivity activity;

    InternalLetterClearClickListener(InternalLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.adapter.getCount() != 0) {
            // An empty queryText is what InternalLetterDeleteResponseListener reads as clear-all
            // on success.
            activity.queryText = "";
            activity.showProgress(null,
                    "\u5220\u9664\u4e2d...");
            activity.sendRequest.deleteLetters(activity.context,
                    activity.queryText, Integer.toString(activity.tabType),
                    Integer.toString(2), activity.userId);
        }
    }
}
