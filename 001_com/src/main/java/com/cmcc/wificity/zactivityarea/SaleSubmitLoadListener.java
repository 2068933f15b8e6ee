/*
 * Receives the callbacks of the comment submission from AASaleActivity. Start shows the progress
 * dialog, and cancel, error and completion dismiss it. On completion, a ResultHeadBean with return
 * code "000000" clears defaultComment and replyCmtId, empties the box, reloads the comments and
 * hides the keyboard. A null bean or any other code only shows a toast and leaves the typed text
 * in place.
 */
package com.cmcc.wificity.zactivityarea;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.plus.core.zactivityarea.bean.ResultHeadBean;

final class SaleSubmitLoadListener implements
        AbstractWebLoadManager.OnWebLoadListener {
    SaleSubmitLoadListener(AASaleActivity aasaleactivity) {
        activity = aasaleactivity;
    }

    public final void OnCancel() {
        activity.dismissProgressDialog();
    }

    public final void OnError(String s) {
        activity.dismissProgressDialog();
        NewToast.makeToast(activity.context, "", NewToast.SHOWTIME)
                .show();
    }

    public final void OnPaserComplete(Object obj) {
        ResultHeadBean resultheadbean = (ResultHeadBean) obj;
        activity.dismissProgressDialog();
        if (resultheadbean != null
                && "000000".equals(resultheadbean
                .getReturnCode())) {
            NewToast.makeToast(activity.context, "", NewToast.SHOWTIME)
                    .show();
            // defaultComment is cleared before the box is emptied, so the text watcher finds no
            // default text and does not reset the box a second time.
            activity.defaultComment = "";
            activity.replyCmtId = "";
            activity.commentEdit.setText(activity.defaultComment);
            activity.loadComments();
            activity.hideSoftInput();
        } else {
            NewToast.makeToast(activity.context, "", NewToast.SHOWTIME)
                    .show();
        }
    }

    public final void OnStart() {
        activity.showProgressDialog();
    }

    final AASaleActivity activity;
}
