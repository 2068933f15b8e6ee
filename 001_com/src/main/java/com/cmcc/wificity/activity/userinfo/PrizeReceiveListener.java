/*
 * Handles the prize claim request for GetPrizeDetailActivity: a progress dialog is shown when the
 * request starts and dismissed on completion, error or cancel. Only a parsed bean whose returnCode
 * equals 000000 produces the success toast and closes the activity; any other result leaves the
 * screen open without a message.
 */
package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.activity.bean.PrizeExchangeBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

/**
 * 领取奖品
 */
final class PrizeReceiveListener implements AbstractWebLoadManager.OnWebLoadListener {
    final GetPrizeDetailActivity activity;

    PrizeReceiveListener(GetPrizeDetailActivity getPrizeDetailActivity) {
        activity = getPrizeDetailActivity;
    }

    @Override
    public final void OnStart() {
        GetPrizeDetailActivity.showProgressDialog(activity);
    }

    @Override
    public final void OnPaserComplete(Object obj) {
        PrizeExchangeBean bean = (PrizeExchangeBean) obj;
        GetPrizeDetailActivity.dismissProgressDialog(activity);
        if (bean != null && bean.returnCode.equals("000000")) {
            NewToast.makeToast(activity.getApplicationContext(), "领取成功", NewToast.SHOWTIME)
                    .show();
            activity.finish();
        }
    }

    @Override
    public final void OnError(String msg) {
        // Errors only close the dialog; no toast is shown.
        GetPrizeDetailActivity.dismissProgressDialog(activity);
    }

    @Override
    public final void OnCancel() {
        GetPrizeDetailActivity.dismissProgressDialog(activity);
    }
}
