/*
 * Pull-down refresh for the hot list: it clears the hot rows, resets the page number to 1 and
 * reloads. loadBillboard follows the checked radio, so this targets the hot list only while that
 * tab is checked.
 */
package com.cmcc.wificity.sjgo.home;

import com.cylalix.pulltorefresh.library.OnRefreshListener;

final class HotListRefreshListener implements OnRefreshListener {
    final BillboardFragment owner;

    HotListRefreshListener(BillboardFragment billboardFragment) {
        this.owner = billboardFragment;
    }

    @Override
    public final void onRefresh() {
        owner.hotItems.clear();
        owner.hotPageNo = 1;
        owner.loadBillboard();
    }
}
