/*
 * Handles the detail request for one rank item. Progress is shown on start and hidden on every
 * outcome, and error text appears as a toast. A parsed list is stored on the item, bound to the
 * detail page, and the pager moves to item 1.
 */
package com.cmcc.wificity.violation.top;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.violation.rank.RankDetailItemBean;
import com.cmcc.wificity.violation.rank.RankListItemBean;

import java.util.List;

final class RankDetailLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final TopMapModelActivity activity;

    private final RankListItemBean rankItem;

    RankDetailLoadListener(TopMapModelActivity activity, RankListItemBean rankItem) {
        this.activity = activity;
        this.rankItem = rankItem;
    }

    @Override
    public final void OnStart() {
        this.activity.showProgress();
    }

    @Override
    public final void OnError(String errorMsg) {
        this.activity.dismissProgress();
        this.activity.showToast("" + errorMsg);
    }

    @Override
    public final void OnPaserComplete(Object obj) {
        List<RankDetailItemBean> data = (List) obj;
        this.activity.dismissProgress();
        // A null result only hides progress; the item and the current page stay unchanged.
        if (data != null) {
            this.rankItem.setDetailList(data);
            this.activity.detailPage.bindBean(this.rankItem);
            this.activity.pager.setCurrentItem(1);
        }
    }

    @Override
    public final void OnCancel() {
        this.activity.dismissProgress();
    }
}
