/*
 * Handles the parsed response of an unbook request for UnBookActivity. Progress is shown on start
 * and hidden on every other callback. A network error only shows a fixed network-error toast.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.ViolationMainActivity;
import com.cmcc.wificity.violation.book.MessageFragment;
import com.cmcc.wificity.weizhangchaxun.bean.ResultHeadBean;
import com.cylalix.wicity.core.StringUtil;

final class UnBookResultListener implements AbstractWebLoadManager.OnWebLoadListener {

    final UnBookActivity activity;

    UnBookResultListener(UnBookActivity unBookActivity) {
        activity = unBookActivity;
    }

    @Override
    public final void OnCancel() {
        activity.dismissProgress();

    }

    @Override
    public final void OnError(String retCode) {
        activity.dismissProgress();
        NewToast.makeToast(activity.context, "网络异常", NewToast.SHOWTIME).show();

    }

    @Override
    public final void OnPaserComplete(Object resultObj) {
        ResultHeadBean resultHeadBean = (ResultHeadBean) resultObj;
        activity.dismissProgress();

        // Success requires a non-null ResultHeadBean whose result is exactly "0". A null bean
        // falls through to the failure messages.
        if (resultHeadBean != null && "0".equals(resultHeadBean.getResult())) {
            // The shared static flag is set before onUnBookSuccess runs, so anything reached from
            // that callback already sees it as true.
            ViolationMainActivity.isUnBook = true;
            activity.onUnBookSuccess();
        } else {
            // Page type "3" gets a fixed cancel-failed toast and returns, so the server's
            // description is never shown for that page.
            if ("3".equals(MessageFragment.currentPageType)) {
                NewToast.makeToast(activity.context, "取消失败", NewToast.SHOWTIME).show();
                return;
            }
            // On other pages a non-empty server description is shown as sent. Otherwise a fixed
            // unsubscribe-failed message appears.
            if (resultHeadBean != null && !StringUtil.isNullOrEmpty(resultHeadBean.getResultDesc())) {
                NewToast.makeToast(activity.context, resultHeadBean.getResultDesc(), NewToast.SHOWTIME).show();
            } else {
                NewToast.makeToast(activity.context, "退订失败", NewToast.SHOWTIME).show();
            }
        }
    }

    @Override
    public final void OnStart() {
        activity.showProgress();
    }
}
