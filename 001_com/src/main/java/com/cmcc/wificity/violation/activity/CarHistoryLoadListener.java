/*
 * Handles the car-history request for CarHistoryActivity. A parsed list of ViolationHistoryBean
 * years is flattened into one list of ViolateInfoBean records and passed to buildYearGroups. On
 * error, null is passed instead, and any error text is shown as a toast.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

import com.cmcc.wificity.weizhangchaxun.bean.ViolateInfoBean;
import com.cmcc.wificity.weizhangchaxun.bean.ViolationHistoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆记录请求结果处理监听器
 * 
 */
final class CarHistoryLoadListener implements
        AbstractWebLoadManager.OnWebLoadListener {
    /**
     * 监听器所属Activity
     */
    final CarHistoryActivity activity;

    /**
     * 构造按新监听器实例
     * 
     * @param carHistoryActivity
     *            监听器所属Activity
     */
    CarHistoryLoadListener(CarHistoryActivity carHistoryActivity) {
        activity = carHistoryActivity;
    }

    @Override
    public void OnCancel() {
        activity.dismissProgress();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void OnError(String arg0) {
        activity.dismissProgress();
        // Calling buildYearGroups with null on failure still rebuilds the year groups, the same
        // way a null parse result does.
        activity.buildYearGroups((List) null);
        // A null message shows no toast; otherwise the message is shown as given.
        if (arg0 != null) {
            NewToast.makeToast(activity.getApplicationContext(), arg0 + "",
                    NewToast.SHOWTIME).show();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void OnPaserComplete(Object result) {
        // The manager answers the years with their violations; buildYearGroups takes the
        // violations themselves, newest first as the years come. A null result reaches it as null.
        List<ViolateInfoBean> list = null;
        if (result != null) {
            list = new ArrayList<ViolateInfoBean>();
            for (ViolationHistoryBean year : (List<ViolationHistoryBean>) result) {
                // Years with a null record list are skipped, so a non-null result always gives a
                // list, possibly empty, never null. For example, years with 3 and 2 records give
                // one list of 5.
                if (year.getViolateInfoBeans() != null) {
                    list.addAll(year.getViolateInfoBeans());
                }
            }
        }
        activity.dismissProgress();
        activity.buildYearGroups(list);
    }

    @Override
    public void OnStart() {
        // empty method
    }
}
