/*
 * Handles the reply to adding a vehicle from CarDetailActivity, where adding is a step on the way
 * to the payment page. The five known codes and a null map all continue to startPayPage, so the
 * add result alone does not stop payment. OnStart shows progress, and every other callback closes
 * it first.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.Map;

/**
 * 车辆添加返回
 */
final class CarDetailAddResultListener implements AbstractWebLoadManager.OnWebLoadListener {

    final CarDetailActivity activity;

    CarDetailAddResultListener(CarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnPaserComplete(Object obj) {
        Map<String, String> infoMap = (Map<String, String>) obj;
        activity.dismissProgress();
        // Codes 0, 1, 2, -1 and -2 end with startPayPage, and only "1" shows no toast. Unknown
        // codes neither toast nor finish.
        if (infoMap != null) {
            String result = infoMap.get("RESULT");
            if ("0".equals(result)) {// 添加成功
                NewToast.makeText(activity, "添加成功!", 3000).show();
                activity.startPayPage();
            } else if ("1".equals(result)) {// 重复添加
                // A duplicate means the vehicle is already stored, so the flow goes on without a
                // message.
                activity.startPayPage();
            } else if ("2".equals(result)) {// 已有五个车牌
                NewToast.makeText(activity, "已有5个车牌信息，不能继续添加!", 3000)
                        .show();
                activity.startPayPage();
            } else if ("-1".equals(result)) {// 添加失败
                NewToast.makeText(activity, "添加失败!", 3000).show();
                activity.startPayPage();
            } else if ("-2".equals(result)) {// 车辆信息输入错误，请输入正确的车辆信息
                NewToast.makeText(activity, "车辆信息输入错误,请输入正确的车辆信息!",
                        3000).show();
                activity.startPayPage();
            }
        } else {
            // Even when parsing gives no map, the user is still moved on to the payment page.
            NewToast.makeText(activity, "接口异常!", 3000).show();
            activity.startPayPage();
        }
    }

    @Override
    public void OnError(String response) {
        // Errors close progress but do not call startPayPage.
        activity.dismissProgress();
        if (response != null) {
            NewToast.makeToast(activity, response, NewToast.SHOWTIME).show();
        }
    }

    @Override
    public void OnStart() {
        activity.showProgress();
    }

    @Override
    public void OnCancel() {
        activity.dismissProgress();
    }
}
