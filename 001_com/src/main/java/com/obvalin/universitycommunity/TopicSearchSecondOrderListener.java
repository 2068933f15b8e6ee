/*
 * Starts a fresh search of type "2" from the search box text, like TopicSearchFirstOrderListener
 * does for type "1". It shows a toast instead when the box is empty.
 */
package com.obvalin.universitycommunity;

import android.view.View;
import android.widget.Toast;

final class TopicSearchSecondOrderListener implements View.OnClickListener {

    final TopicSearchActivity activity;

    TopicSearchSecondOrderListener(TopicSearchActivity topicSearchActivity) {
        activity = topicSearchActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        activity.searchWords = activity.searchInput.getText().toString();
        if (activity.searchWords != null && !"".equals(activity.searchWords)) {
            // sortOrder keeps the submitted text so that later load-more requests reuse it.
            activity.sortOrder = activity.searchWords;
            // A request goes out only for bbsType "1" or "2". Offset 0 makes the handler replace
            // the old results.
            if ("1".equals(activity.bbsType)) {
                activity.topicType = "2";
                activity.pageIndex = 0;
                activity.sendRequest();
            } else if ("2".equals(activity.bbsType)) {
                activity.topicType = "2";
                activity.pageIndex = 0;
                activity.sendRequest();
            }
        } else {
            Toast.makeText(activity.appContext, "\u8BF7\u8F93\u5165\u641C\u7D22\u5173\u952E\u5B57!", Toast.LENGTH_SHORT).show();
        }
    }
}
