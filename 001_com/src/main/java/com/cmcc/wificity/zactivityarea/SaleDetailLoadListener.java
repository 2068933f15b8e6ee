/*
 * Receives the callbacks of the sale detail load for AASaleActivity. Start shows the progress
 * dialog and hides salesLayout while loading, and cancel, error and completion dismiss the dialog.
 * On completion, a bean with return code "000000" shows salesLayout, hides the nodata view and
 * passes the bean to showDetail. A null bean or any other code hides the layout and shows nodata
 * instead.
 */
package com.cmcc.wificity.zactivityarea;

import android.view.View;

import com.cmcc.wificity.R;
import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zactivityarea.bean.AADetailSaleInfoBean;

final class SaleDetailLoadListener implements
        AbstractWebLoadManager.OnWebLoadListener {
    SaleDetailLoadListener(AASaleActivity aasaleactivity) {
        activity = aasaleactivity;
    }

    public final void OnCancel() {
        activity.dismissProgressDialog();
    }

    /**
     * After a cancel or an error, salesLayout stays hidden as OnStart left it, and nodata is not
     * made visible.
     */
    public final void OnError(String s) {
        activity.dismissProgressDialog();
        NewToast.makeToast(activity.context, "", NewToast.SHOWTIME)
                .show();
    }

    public final void OnPaserComplete(Object obj) {
        AADetailSaleInfoBean aadetailsaleinfobean = (AADetailSaleInfoBean) obj;
        activity.dismissProgressDialog();
        if (aadetailsaleinfobean != null
                && "000000".equals(aadetailsaleinfobean
                .getReturnCode())) {
            activity.salesLayout.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.nodata).setVisibility(View.GONE);
            activity.showDetail(aadetailsaleinfobean);
        } else {
            activity.salesLayout.setVisibility(View.GONE);
            activity.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
        }
    }

    public final void OnStart() {
        activity.showProgressDialog();
        activity.salesLayout.setVisibility(View.GONE);
    }

    final AASaleActivity activity;
}
