/*
 * Loads the next page of the hot list when its footer is pulled, as long as the last result
 * reports more pages.
 */
package com.cmcc.wificity.sjgo.order;

import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.cylalix.pulltorefresh.library.OnFooterRefreshListener;

final class HotListFooterLoadListener implements OnFooterRefreshListener {

    final RankingFragment page;

    HotListFooterLoadListener(RankingFragment fragment) {
        page = fragment;
    }

    @Override
    public void onFooterRefresh() {
        // Paging stops when hotResult is null or currentPage has reached totalPage; for example,
        // page 3 of 3 shows a dialog. Both refresh states are then ended here, because no request
        // is sent that would end them.
        if (page.hotResult != null && page.hotResult.getCurrentPage() < page.hotResult.getTotalPage()) {
            page.hotPage++;
            page.loadBillboard(); // Load Data
        } else {
            MessageDialog.create(page.getActivity(), page.getString(2131165219)).show();
            page.hotRefreshView.onHeaderRefreshComplete();
            page.hotRefreshView.onFooterRefreshComplete();
        }
    }
}
