/*
 * Restarts a GoodsIndexActivity's goods list: it clears the loaded goods and resets page to 1
 * before calling loadGoods, so loading begins from an empty list.
 */
package com.cmcc.wificity.sjgo.goods;

import com.cylalix.pulltorefresh.library.z;

final class GoodsIndexRefreshListener implements z {
    
    final GoodsIndexActivity activity;

    GoodsIndexRefreshListener(GoodsIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.goodsList.clear();
        activity.page = 1;
        activity.loadGoods();
    }
    
}
