/*
 * Implements the n callbacks for the category goods grid. a stamps the current date and time into
 * the last-updated label and calls reloadGoods, while b loads the next page through requestGoods
 * only when more pages remain.
 */
package com.cmcc.wificity.sjgo.goods;

import android.text.format.DateUtils;
import android.widget.GridView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.cylalix.pulltorefresh.library.PullToRefreshBase;
import com.cylalix.pulltorefresh.library.n;

final class CateGoodsRefreshListener implements n<GridView> {
    final CateGoodsListActivity activity;

    CateGoodsRefreshListener(CateGoodsListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void a(PullToRefreshBase<GridView> refreshView)
    {
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.a(true, false).setLastUpdatedLabel(activity.getString(R.string.setting_dialog_checking, new Object[] {
            label
        }));
        activity.reloadGoods();
    }

    @Override
    public final void b(PullToRefreshBase<GridView> pulltorefreshbase)
    {
        // Paging stops when no result has arrived yet or when the current page has reached the
        // total. For example, pageNumber 3 with totalPage 3 shows the load-complete toast, while
        // pageNumber 2 becomes 3 and is requested.
        if(activity.resultBean == null || activity.pageNumber >= activity.resultBean.getTotalPage())
        {
            CustomToast.createWithText(activity.getActivity(), activity.getString(R.string.kdcs_index_load_complete)).show();
            activity.goodsGridView.i();
        } else
        {
            activity.pageNumber = 1 + activity.pageNumber;
            activity.requestGoods();
        }
    }
}
