/*
 * Implements EdgeScrollListener.PageEdgeListener for HomeCategoryActivity. An edge hit moves
 * currentIndex one category forward or back and loads that category, or shows a toast at the first
 * or last category. restoreTouch reattaches the activity's touchListener to the list.
 */
package com.cmcc.wificity.activity;

import android.widget.Toast;

final class HomeCategoryPageListener implements EdgeScrollListener.PageEdgeListener {

    final HomeCategoryActivity activity;

    HomeCategoryPageListener(HomeCategoryActivity homecategoryactivity) {
        activity = homecategoryactivity;
    }

    @Override
    public final void nextCategory() {
        if (activity.currentIndex == activity.categories.size() - 1) {
            Toast.makeText(activity,
                    "\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u4e2a\u5206\u7c7b\u4e86\u2026\u2026", Toast.LENGTH_LONG).show();
        } else {
            // The scroll listener is detached before the index changes and the next category
            // loads, which stops edge events from the list being replaced.
            activity.listView.setOnScrollListener(null);
            activity.currentIndex = activity.currentIndex + 1;
            activity.loadCategory(activity.currentIndex);
        }
    }

    @Override
    public final void previousCategory() {
        if (activity.currentIndex == 0)
            Toast.makeText(activity,
                    "\u5df2\u7ecf\u662f\u7b2c\u4e00\u4e2a\u5206\u7c7b\u4e86\u2026\u2026", Toast.LENGTH_LONG).show();
        else {
            activity.listView.setOnScrollListener(null);
            activity.currentIndex = activity.currentIndex - 1;
            activity.loadCategory(activity.currentIndex);
        }
    }

    @Override
    public final void restoreTouch() {
        activity.listView.setOnTouchListener(activity.touchListener);
    }
}
