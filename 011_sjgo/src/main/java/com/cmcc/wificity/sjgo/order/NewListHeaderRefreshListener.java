/*
 * Pull-down refresh for the new list. Clearing newItems and resetting newPage to 1 before
 * loadBillboard makes the reply start a new list instead of being appended to the old one.
 */
package com.cmcc.wificity.sjgo.order;

import com.cylalix.pulltorefresh.library.OnHeaderRefreshListener;

final class NewListHeaderRefreshListener implements OnHeaderRefreshListener {

    final RankingFragment page;

    NewListHeaderRefreshListener(RankingFragment fragment) {
        page = fragment;
    }

    @Override
    public void onHeaderRefresh() {
        page.newItems.clear();
        page.newPage = 1;
        page.loadBillboard(); // Load Data
    }
}
