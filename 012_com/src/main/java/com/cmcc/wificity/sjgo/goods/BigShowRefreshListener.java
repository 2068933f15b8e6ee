/*
 * Implements the n callbacks for the big-show goods list. a stamps the current date and time into
 * a last-updated label, empties goodsList and reloads from page 1, while b moves to the next page.
 * Both hand off to the activity's loadData, which works from the shared pageNumber.
 */
package com.cmcc.wificity.sjgo.goods;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.cmcc.wificity.sjgo.R;
import com.cylalix.pulltorefresh.library.PullToRefreshBase;
import com.cylalix.pulltorefresh.library.n;

final class BigShowRefreshListener implements n<ListView> {
    final BigShowGoodsListActivity activity;

    BigShowRefreshListener(BigShowGoodsListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void a(PullToRefreshBase<ListView> refreshView)
    {
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.a(true, false).setLastUpdatedLabel(activity.getString(R.string.setting_dialog_checking, new Object[] {
            label
        }));
        activity.goodsList.clear();
        activity.pageNumber = 1;
        activity.loadData();
    }

    @Override
    public final void b(PullToRefreshBase<ListView> pulltorefreshbase)
    {
        // The page is raised before loading, and BigShowRequestCallback.OnError lowers it again if
        // the request fails.
        activity.pageNumber = activity.pageNumber + 1;
        activity.loadData();
    }
}
