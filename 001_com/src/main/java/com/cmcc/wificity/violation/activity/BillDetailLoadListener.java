/*
 * Handles the result of the bill-detail request for CarHistoryActivity. It records in that
 * activity's static fields whether a bill can be shown. On cancel, error and completion it calls
 * activity.startLoad(), so the next load runs however this one ended.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.bean.ViolationBillDetail;

/**
 * 车辆账户余额请求结果处理监听器
 * 
 */
final class BillDetailLoadListener implements
        AbstractWebLoadManager.OnWebLoadListener {
    /**
     * 监听器所属对象
     */
    final CarHistoryActivity activity;

    /**
     * 构造监听器的实例
     * 
     * @param carHistoryActivity
     *            监听器所属的Activity对象实例
     */
    BillDetailLoadListener(CarHistoryActivity carHistoryActivity) {
        activity = carHistoryActivity;
    }

    @Override
    public void OnCancel() {
        activity.startLoad();
    }

    @Override
    public void OnError(String arg0) {
        activity.startLoad();
        NewToast.makeToast(activity.getApplicationContext(), "账单获取失败", NewToast.SHOWTIME)
        .show();
    }

    @Override
    public void OnPaserComplete(Object result) {
        ViolationBillDetail cbean = (ViolationBillDetail) result;
        if (cbean != null) {
            // Only an isdisplay value of exactly "1" stores the bill; any other value marks it
            // unavailable. A null result leaves both static fields as they were.
            if (cbean.isdisplay.equals("1")) {
                CarHistoryActivity.billDetail = cbean;
                CarHistoryActivity.isBillAvaliabe = true;
            } else {
                CarHistoryActivity.isBillAvaliabe = false;
            }
        }
        activity.startLoad();
    }

    @Override
    public void OnStart() {
        activity.showProgress();
    }
}
