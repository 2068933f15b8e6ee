/*
 * Drives inbox paging. onScrollStateChanged stores the scroll state in pendingCount, and onScroll
 * requests the next page when the list reaches its end while the scroll state is not idle.
 */
package com.zentezo.xxt.ui;

import android.widget.AbsListView;
import android.widget.Toast;

import com.zentezo.xxt.view.NewToast;

final class JxhdReceivedMessageScrollListener implements AbsListView.OnScrollListener {
    final JxhdReceivedMessageActivity activity;

    JxhdReceivedMessageScrollListener(JxhdReceivedMessageActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// All four must hold: the last page was full (10), loadMore is set, the scroll state is
		// non-zero, and the last item is visible. For example, first 5 plus 6 visible equals a
		// total of 11.
		if (activity.unreadCount == 10 && activity.loadMore && activity.pendingCount != 0
				&& (firstVisibleItem + visibleItemCount == totalItemCount)) {
		    
		    // At or past the maximum page count, the footer is removed once, guarded by hasMore.
		    if (activity.pageIndex >= activity.pageBean.getMaxPageSize()) {
                if (activity.hasMore) {
                    activity.listView.removeFooterView(activity.footerView);
                    NewToast.makeText(activity, "没有更多数据了",
                                Toast.LENGTH_SHORT).show();
                    activity.setLoadMoreFooter(false);
                }
            } else {
                // These fields are cleared before loading, so this block cannot fire again until
                // the handler sets them back.
                activity.loadMore = false;
                activity.unreadCount = 0;
                activity.pageIndex++;
                activity.loadPage(activity.pageIndex);
            }
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		activity.pendingCount = scrollState;
	
	}
}
