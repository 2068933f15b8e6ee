/*
 * Pull-down refresh for the hot list. It empties the loaded items and resets paging to page 1
 * before reloading, so the reply starts the list again instead of extending it.
 */
package com.cmcc.wificity.sjgo.order;

import com.cylalix.pulltorefresh.library.OnHeaderRefreshListener;

final class HotListHeaderRefreshListener implements OnHeaderRefreshListener {

    final RankingFragment page;

    HotListHeaderRefreshListener(RankingFragment fragment) {
        page = fragment;
    }

    @Override
    public void onHeaderRefresh() {
        page.hotItems.clear();
        page.hotPage = 1;
        page.loadBillboard(); // Load Data
    }
}
