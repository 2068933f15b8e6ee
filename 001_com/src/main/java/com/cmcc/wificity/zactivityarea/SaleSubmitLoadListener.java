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
        AASaleActivity.access$3200(activity);
    }

    public final void OnError(String s) {
        AASaleActivity.access$3200(activity);
        NewToast.makeToast(activity.context, "", 3000)
                .show();
    }

    public final void OnPaserComplete(Object obj) {
        ResultHeadBean resultheadbean = (ResultHeadBean) obj;
        AASaleActivity.access$3200(activity);
        if (resultheadbean != null
                && "000000".equals(resultheadbean
                .getReturnCode())) {
            NewToast.makeToast(activity.context, "", 3000)
                    .show();
            activity.defaultComment = "";
            activity.replyCmtId = "";
            activity.commentEdit.setText(activity.defaultComment);
            activity.loadComments();
            AASaleActivity.access$4000(activity);
        } else {
            NewToast.makeToast(activity.context, "", 3000)
                    .show();
        }
    }

    public final void OnStart() {
        AASaleActivity.access$2800(activity);
    }

    final AASaleActivity activity;
}
