/*
 * Passes the car-detail request's progress to CarDetailActivity: the progress indicator shows on
 * start and is dismissed on every end, and a non-null parsed ViolationResult goes to showChatList.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.violation.bean.ViolationResult;

/**
 * 车辆详情数据回掉处理监听器
 */
final class CarDetailLoadListener implements
        AbstractWebLoadManager.OnWebLoadListener {
    /**
     * 监听器所属的Activity
     */
    final CarDetailActivity activity;

    /**
     * 构造监听器
     * 
     * @param carDetailActivity
     *            创建监听器的Activity
     */
    CarDetailLoadListener(CarDetailActivity carDetailActivity) {
        activity = carDetailActivity;
    }

    @Override
    public void OnCancel() {
        activity.dismissProgress();
    }

    @Override
    public void OnError(String arg0) {
        activity.dismissProgress();
    }

    @Override
    public void OnPaserComplete(Object result) {
        ViolationResult newBean = (ViolationResult) result;
        // Progress is dismissed before the null check, so a null result still clears the indicator
        // and does nothing else.
        activity.dismissProgress();
        if (newBean != null) {
            activity.showChatList(newBean);
        }
    }

    @Override
    public void OnStart() {
        activity.showProgress();
    }
}
