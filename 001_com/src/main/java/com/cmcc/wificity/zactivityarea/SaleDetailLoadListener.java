package com.cmcc.wificity.zactivityarea;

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

    public final void OnError(String s) {
        activity.dismissProgressDialog();
        NewToast.makeToast(activity.context, "", 3000)
                .show();
    }

    public final void OnPaserComplete(Object obj) {
        AADetailSaleInfoBean aadetailsaleinfobean = (AADetailSaleInfoBean) obj;
        activity.dismissProgressDialog();
        if (aadetailsaleinfobean != null
                && "000000".equals(aadetailsaleinfobean
                .getReturnCode())) {
            activity.salesLayout.setVisibility(0);
            activity.findViewById(R.id.nodata).setVisibility(8);
            activity.showDetail(aadetailsaleinfobean);
        } else {
            activity.salesLayout.setVisibility(8);
            activity.findViewById(R.id.nodata).setVisibility(0);
        }
    }

    public final void OnStart() {
        activity.showProgressDialog();
        activity.salesLayout.setVisibility(8);
    }

    final AASaleActivity activity;
}
