/*
 * Receives the callbacks of the add-license web request and drives LicenseListDetailsActivity. The
 * loading dialog shows on start and closes on cancel, error or completion. A completed reply is a
 * map: on success it shows a toast, broadcasts a "RefreshPage" intent with type "2" and closes the
 * page; any other reply shows a dialog with the server's error text or a default message.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.views.ViolationDialog;

import java.util.Map;

/**
 * 添加驾驶证，接口回调类
 *
 */
final class AddLicenseLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final LicenseListDetailsActivity activity;

    AddLicenseLoadListener(LicenseListDetailsActivity licenseListDetailsActivity) {
        this.activity = licenseListDetailsActivity;
    }

    public final void OnStart() {
        // 显示进度对话框
        activity.showLoadingDialog();
    }

    public final void OnCancel() {
        // 关闭进度对话框
        activity.dismissLoadingDialog();
    }

    public final void OnPaserComplete(Object data) {
        // 取到数据后，对事件的响应
        Map licenseAdd = (Map) data;
        activity.dismissLoadingDialog();
        if (licenseAdd != null) {
            // Success needs both tests to pass: returnCode equal to "000000" and suc equal to the
            // string "1". A suc stored as a number fails equals and falls through to the error
            // dialog.
            String returnCode = (String) licenseAdd.get("returnCode");
            Object suc = licenseAdd.get("suc");
            if ("000000".equals(returnCode) && "1".equals(suc)) {
                NewToast.makeText(activity, "添加成功!", 3000).show();
                Intent mIntent = new Intent("RefreshPage");
                mIntent.putExtra("type", "2");
                activity.sendBroadcast(mIntent);
                activity.closePage();
            } else {
                String errorMsg = (String) licenseAdd.get("errorMsg");
                // An absent or empty errorMsg is replaced by the fixed input-error text, so the
                // dialog never shows a blank message.
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = "驾驶证信息输入错误,请输入正确的驾驶证信息";
                }
                ViolationDialog.Builder builder = new ViolationDialog.Builder(activity);
                builder.title = "提示";
                builder.message = errorMsg;
                builder.setPositiveButton("确定", -1, new AddLicenseOkListener(
                    this));
                builder.create().show();
            }
        } else {
            // A null result only gets a toast; no broadcast is sent and the page stays open.
            NewToast.makeText(activity, "接口异常!", 3000).show();
        }
    }

    public final void OnError(String message) {
        // 响应异常提示
        activity.dismissLoadingDialog();
        // A null message still closes the loading dialog but shows no toast.
        if (message != null) {
            NewToast.makeText(activity, message, 3000).show();
        }
    }

}
