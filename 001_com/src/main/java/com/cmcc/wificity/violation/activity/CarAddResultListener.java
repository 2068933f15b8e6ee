/*
 * Handles the reply to an add-vehicle request from CarAddActivity by reading the "RESULT" entry of
 * the parsed map. Only "0" leaves the screen: it toasts, broadcasts "RefreshPage" with type "1",
 * sets CarManagerActivity.IsLoadData, calls onAddSuccess and then finishes. Codes "1" and "-1"
 * toast and "-2" opens a one-button dialog. Code "2", unknown codes and a null map do nothing
 * beyond closing the progress that OnStart opened.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.views.ViolationDialog;

import java.util.Map;

/**
 * 车辆提交结果监听
 *
 */
final class CarAddResultListener implements AbstractWebLoadManager.OnWebLoadListener {
    final CarAddActivity activity;

    CarAddResultListener(CarAddActivity carAddActivity) {
        this.activity = carAddActivity;
    }

    @Override
    public void OnPaserComplete(Object data) {
        Map<String, String> stringMap = (Map<String, String>) data;
        activity.dismissProgress();
        if (stringMap != null) {
            String result = stringMap.get("RESULT");
            if ("0".equals(result)) {// 成功
                NewToast.makeToast(activity.getApplicationContext(), "添加成功!",
                        3000).show();
                Intent intent = new Intent("RefreshPage");
                // The type is the literal "1" here, since this screen only adds vehicles.
                intent.putExtra("type", "1");
                activity.context.sendBroadcast(intent);
                // A static flag, so it is still set after this activity finishes.
                CarManagerActivity.IsLoadData = true;
                // onAddSuccess runs before finish, while the activity is still alive.
                activity.onAddSuccess();
                activity.finish();
            } else if ("1".equals(result)) {
                NewToast.makeToast(activity.getApplicationContext(), "重复添加!",
                        3000).show();
            } else if ("2".equals(result)) {
                // 结果为2时不做处理
            } else if ("-1".equals(result)) {
                NewToast.makeToast(activity.getApplicationContext(), "添加失败!",
                        3000).show();
            } else if ("-2".equals(result)) {
                ViolationDialog.Builder builder = new ViolationDialog.Builder(activity.context);
                builder.title = "提示";
                builder.message = "车辆信息输入错误,请输入正确的车辆信息";
                // The dialog's only button just dismisses it, leaving the form open so the user
                // can correct the input.
                builder.setPositiveButton("确定", -1, new CarAddErrorDismissListener(this));
                builder.create().show();
            }
        }
    }

    @Override
    public void OnError(String result) {
        activity.dismissProgress();
        // A null error string closes the progress and shows no message at all.
        if (result != null) {
            NewToast.makeToast(activity.getApplicationContext(), result,
                    3000).show();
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
