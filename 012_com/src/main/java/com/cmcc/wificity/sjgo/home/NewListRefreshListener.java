/*
 * Pull-down refresh for the new list: it clears the new rows, resets the page number to 1 and
 * reloads. loadBillboard follows the checked radio, so this targets the new list while that tab is
 * checked.
 */
package com.cmcc.wificity.sjgo.home;

import com.cylalix.pulltorefresh.library.OnRefreshListener;

/**
 * 新品上市下拉刷新
 */
final class NewListRefreshListener implements OnRefreshListener {
    final BillboardFragment owner;

    NewListRefreshListener(BillboardFragment billboardFragment) {
        this.owner = billboardFragment;
    }

    @Override
    public final void onRefresh() {
        owner.newItems.clear();
        owner.newPageNo = 1;
        owner.loadBillboard();
    }
}
