/*
 * Handles the rank list request for a section. Progress is shown on start and hidden on
 * completion, error or cancel, and errors become toasts. The parsed list goes to the activity and
 * to the list page under the section name.
 */
package com.cmcc.wificity.violation.top;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.violation.rank.RankListItemBean;

import java.util.List;

final class RankListLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final TopMapModelActivity activity;

    private final String section;

    RankListLoadListener(TopMapModelActivity activity, String section) {
        this.activity = activity;
        this.section = section;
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
        List<RankListItemBean> data = (List) obj;
        this.activity.dismissProgress();
        // A null list is passed on as is; setData then shows the no-data layout.
        this.activity.showRankItems(data);
        this.activity.listPage.setData(this.section + "", data);
    }

    @Override
    public final void OnCancel() {
        this.activity.dismissProgress();
    }
}
