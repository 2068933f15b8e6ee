/*
 * Handles the reply to a check run before saving in CarAddActivity: type 1 means a vehicle and
 * ends in keepCar, any other value a licence and ends in keepLicense. A "-2" result, or a request
 * error with a message, asks the user to confirm; the confirm button then saves anyway, and the
 * other button only closes the dialog. Any other result saves at once. A null map saves nothing.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.violation.views.ViolationDialog;

import java.util.Map;

final class CarAddVerifyListener implements AbstractWebLoadManager.OnWebLoadListener {
    final CarAddActivity activity;
    private final int type;

    CarAddVerifyListener(CarAddActivity carAddActivity, int type) {
        this.activity = carAddActivity;
        this.type = type;
    }

    @Override
    public void OnPaserComplete(Object data) {
        Map<String, String> result = (Map<String, String>) data;
        activity.dismissProgress();
        if (result != null) {
            String code = result.get("RESULT");
            if ("-2".equals(code)) {
                ViolationDialog.Builder builder = new ViolationDialog.Builder(activity.context);
                builder.title = "提示";
                builder.message = "我们发现你的资料填写有误，您是否确认输入的资料正确并添加管理？";
                builder.setPositiveButton("添加管理", -1, new VerifyRetryConfirmListener(this, type));
                builder.setNegativeButton("返回修改", -1, new VerifyMismatchDismissListener(this));
                builder.create().show();
            } else {
                // Every code other than "-2" counts as passing the check, including codes the
                // server does not define.
                if (type == 1) {
                    activity.keepCar();
                } else {
                    activity.keepLicense();
                }
            }
        }
    }

    @Override
    public void OnError(String result) {
        activity.dismissProgress();

        // With a null error string the progress closes and no dialog appears, so nothing is saved.
        if (result != null) {
            ViolationDialog.Builder builder = new ViolationDialog.Builder(activity.context);
            builder.title = "提示";
            builder.message = "我们目前暂无法对您的资料信息做验证，您是否确认输入的资料正确并添加管理？";
            builder.setPositiveButton("添加管理", -1,
                    new VerifyAddConfirmListener(this, type));
            builder.setNegativeButton("返回修改", -1,
                    new VerifyErrorDismissListener(this));
            builder.create().show();
        }
    }

    @Override
    public void OnCancel() {
        activity.dismissProgress();
    }

    @Override
    public void OnStart() {
        activity.showProgress();
    }
}
