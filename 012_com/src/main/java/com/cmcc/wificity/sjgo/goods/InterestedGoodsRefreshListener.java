/*
 * Handles pulls on the InterestedGoodsGridActivity grid. One callback restamps the last-updated
 * label, clears the goods and reloads random goods from page 1; the other loads the next page
 * while pages remain and otherwise shows an all-loaded toast.
 */
package com.cmcc.wificity.sjgo.goods;

import android.text.format.DateUtils;
import android.widget.GridView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.cylalix.pulltorefresh.library.PullToRefreshBase;
import com.cylalix.pulltorefresh.library.n;

final class InterestedGoodsRefreshListener implements n<GridView> {
    
    final InterestedGoodsGridActivity activity;

    InterestedGoodsRefreshListener(InterestedGoodsGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(PullToRefreshBase<GridView> refreshView) {
        // The label shows the current date and time in abbreviated form and is inserted into the
        // last_update string.
        String label = DateUtils.formatDateTime(activity.getApplicationContext(),
                System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        // 更新下拉标签
        refreshView.a(true, false).setLastUpdatedLabel(activity.getString(R.string.last_update, label));
        
        activity.goodsList.clear();
        activity.page = 1;
        activity.loadRandomGoods();
    }

    @Override
    public void b(PullToRefreshBase<GridView> refreshView) {
        // A null resultBean, as before the first response, or a page at or beyond totalPage ends
        // paging with the toast.
        if (activity.resultBean != null && activity.page < activity.resultBean.getTotalPage()) {
            ++activity.page;
            activity.loadRandomGoods();
        } else {
            CustomToast.createWithText(activity.getActivity(),
                    activity.getString(R.string.all_loaded)).show();
            activity.goodsGrid.i();
        }
    }
    
}
