/*
 * Same paging rule as the hot list footer, applied to the new list. newPage is advanced and
 * loadBillboard called only while newResult reports a currentPage below totalPage.
 */
package com.cmcc.wificity.sjgo.order;

import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.cylalix.pulltorefresh.library.OnFooterRefreshListener;

final class NewListFooterLoadListener implements OnFooterRefreshListener {

    final RankingFragment page;

    NewListFooterLoadListener(RankingFragment fragment) {
        page = fragment;
    }

    @Override
    public void onFooterRefresh() {
        // When there is no earlier result, or the last page has been reached, a dialog is shown
        // and the header and footer states are ended here, because no callback will end them.
        if (page.newResult != null
                && page.newResult.getCurrentPage() < page.newResult.getTotalPage()) {
            page.newPage++;
            page.loadBillboard(); // Load Data
        } else {
            MessageDialog.create(page.getActivity(), page.getString(2131165219))
                    .show();
            page.newRefreshView.onHeaderRefreshComplete();
            page.newRefreshView.onFooterRefreshComplete();
        }
    }
}
