/*
 * Load-more handler for the new list. It requests the next page while the last page info says more
 * pages remain. Otherwise it shows an all-loaded toast and stops both refresh spinners.
 */
package com.cmcc.wificity.sjgo.home;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.cylalix.pulltorefresh.library.OnLoadMoreListener;

/**
 * 新品上市加载更多
 */
final class NewListLoadMoreListener implements OnLoadMoreListener {
    final BillboardFragment owner;

    NewListLoadMoreListener(BillboardFragment billboardFragment) {
        this.owner = billboardFragment;
    }

    @Override
    public final void onLoadMore() {
        // Example: current page 1 of 3 sets newPageNo to 2. A null newPage is treated as fully
        // loaded.
        if (owner.newPage != null
                && owner.newPage.getCurrentPage() < owner.newPage
                        .getTotalPage()) {
            owner.newPageNo++;
            owner.loadBillboard();
        } else {
            CustomToast
                    .createWithText(owner.getActivity(),
                            owner.getString(R.string.has_loaded_all))
                    .show();
            // Both spinners are stopped here because no request will finish them.
            owner.newRefresh.finishHeaderRefresh();
            owner.newRefresh.finishFooterRefresh();
        }
    }

}
