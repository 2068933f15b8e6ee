/*
 * Load-more handler for the hot list. It requests the next page only while the last page info says
 * more pages remain. Otherwise it shows an all-loaded toast and stops both refresh spinners.
 */
package com.cmcc.wificity.sjgo.home;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.cylalix.pulltorefresh.library.OnLoadMoreListener;

final class HotListLoadMoreListener implements OnLoadMoreListener {
    final BillboardFragment owner;

    HotListLoadMoreListener(BillboardFragment billboardFragment) {
        this.owner = billboardFragment;
    }

    @Override
    public final void onLoadMore() {
        // Example: current page 2 of 5 sets hotPageNo to 3 and loads. A null page or page 5 of 5
        // falls through to the all-loaded branch.
        if (owner.hotPage != null
                && owner.hotPage.getCurrentPage() < owner.hotPage
                        .getTotalPage()) {
            owner.hotPageNo++;
            owner.loadBillboard();

        } else {
            CustomToast
                    .createWithText(owner.getActivity(),
                            owner.getString(R.string.has_loaded_all))
                    .show();
            // No request is sent in this branch, so both spinners are stopped here, or they would
            // keep spinning.
            owner.hotRefresh.finishHeaderRefresh();
            owner.hotRefresh.finishFooterRefresh();
        }
    }
}
