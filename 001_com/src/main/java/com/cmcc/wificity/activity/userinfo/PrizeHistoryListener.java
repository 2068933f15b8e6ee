/*
 * Loads the prize-history list into PrizeHistoryActivity. A non-empty list is handed to
 * showHistory. An error, a null list or an empty list each show a toast and reveal the empty-hint
 * view with a fixed text. Progress is shown on start and dismissed on every ending callback.
 */
package com.cmcc.wificity.activity.userinfo;

import android.view.View;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.List;

/**
 * 中奖历史记录的回调监听器
 */
final class PrizeHistoryListener implements AbstractWebLoadManager.OnWebLoadListener{
    final PrizeHistoryActivity activity;

    PrizeHistoryListener(PrizeHistoryActivity activity2) {
        this.activity = activity2;
    }

    public final void OnStart() {
        PrizeHistoryActivity.showProgress(this.activity);
    }

    public final void OnError(String errMsg) {
        PrizeHistoryActivity.dismissProgress(this.activity);
        NewToast.makeToast(this.activity.getApplicationContext(), errMsg, NewToast.SHOWTIME).show();
        // The same hint text is set here and in the empty-result branch, so both cases look alike
        // apart from the toast wording.
        this.activity.emptyHintView.setText("\u60a8\u8fd11\u4e2a\u6708\u6682\u65e0\u4e2d\u5956\u7eaa\u5f55");
        this.activity.emptyHintView.setVisibility(View.VISIBLE);
    }

	public final void OnPaserComplete(Object result) {
        List joinHistoryList = (List) result;
        PrizeHistoryActivity.dismissProgress(this.activity);
        // Size 0 counts as empty, e.g. a parsed list with no entries falls to the else branch.
        if (joinHistoryList != null && joinHistoryList.size() > 0) {
            PrizeHistoryActivity.showHistory(this.activity, joinHistoryList);
        } else {
            NewToast.makeToast(this.activity.getApplicationContext(), "\u6682\u65e0\u5386\u53f2\u8bb0\u5f55", NewToast.SHOWTIME).show();
            this.activity.emptyHintView.setText("\u60a8\u8fd11\u4e2a\u6708\u6682\u65e0\u4e2d\u5956\u7eaa\u5f55");
            this.activity.emptyHintView.setVisibility(View.VISIBLE);
        }
    }

    public final void OnCancel() {
        PrizeHistoryActivity.dismissProgress(this.activity);
    }
}
