/*
 * Reloads a SmallShowGoodsGridActivity's tagged goods from scratch: the goods list is emptied and
 * page reset to 1 before loadTagGoods is called.
 */
package com.cmcc.wificity.sjgo.goods;

import com.cylalix.pulltorefresh.library.z;

final class SmallShowGoodsRefreshListener implements z {
    
    final SmallShowGoodsGridActivity activity;

    SmallShowGoodsRefreshListener(SmallShowGoodsGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.goodsList.clear();
        activity.page = 1;
        activity.loadTagGoods();
    }
    
}
