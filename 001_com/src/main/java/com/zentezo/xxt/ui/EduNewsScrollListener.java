/*
 * Forwards scroll events to the pull-to-refresh list. When scrolling changes state and the footer
 * is the last visible row, it asks the activity for the next page.
 */
package com.zentezo.xxt.ui;

import android.widget.AbsListView;

import com.zentezo.xxt.util.CommonUtils;

final class EduNewsScrollListener implements AbsListView.OnScrollListener {
    final EduNewsListActivity activity;
    
    EduNewsScrollListener(EduNewsListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
        activity.listView.onScroll(arg0, arg1, arg2, arg3);
    }

    @Override
    public void onScrollStateChanged(AbsListView arg0, int arg1) {
        activity.listView.onScrollStateChanged(arg0, arg1);
        // The adapter must already exist here, because getItems is called on it without a null
        // check.
        if (!activity.adapter.getItems().isEmpty()) {
            boolean b = false;
            try {
                // Any exception from this lookup leaves b false, so no page is requested.
                b = (arg0.getPositionForView(activity.footerView) == arg0
                            .getLastVisiblePosition());
            } catch (Exception e) {
            }
            // The list tag works as a gate: only a tag of 1 allows a request, and it is set to 2
            // first, so later scroll events do nothing until the tag is 1 again.
            int ts = CommonUtils.parseIntOrZero(activity.listView.getTag());
            if(b && ts == 1){
                activity.listView.setTag(2);
                activity.page++;
                activity.count = 0;
                activity.loadLvNewsData(activity.categoryId, activity.page, 3);
            }
        }
    }
}
