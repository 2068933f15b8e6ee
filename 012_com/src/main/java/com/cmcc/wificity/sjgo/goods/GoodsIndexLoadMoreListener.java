/*
 * Loads the next page of goods for a GoodsIndexActivity while more pages remain, and otherwise
 * tells the user everything is loaded.
 */
package com.cmcc.wificity.sjgo.goods;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.cylalix.pulltorefresh.library.y;

final class GoodsIndexLoadMoreListener implements y {
    
    final GoodsIndexActivity activity;

    GoodsIndexLoadMoreListener(GoodsIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // With totalPage 3, pages 1 and 2 advance to 2 and 3; at page 3, or before any result has
        // arrived, the all-loaded toast is shown instead.
        if (activity.resultBean != null && activity.page < activity.resultBean.getTotalPage()) {
            ++activity.page;
            activity.loadGoods();
        } else {
            CustomToast.createWithText(activity.getActivity(),
                    activity.getString(R.string.all_loaded)).show();
            activity.refreshView.a();
            activity.refreshView.b();
        }
    }
    
}
