/*
 * Handles the add-license button on the license manager screen. While fewer than five licenses
 * exist it opens the add screen; otherwise it shows a notice dialog whose only button dismisses
 * it.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.violation.views.ViolationDialog;

final class AddLicenseClickListener implements View.OnClickListener {
    final LicenseManagerActivity activity;

    AddLicenseClickListener(LicenseManagerActivity licenseManagerActivity) {
        activity = licenseManagerActivity;
    }

    @Override
    public final void onClick(View v) {
        // This static flag is cleared on every tap, before either branch runs.
        LicenseManagerActivity.IsLoadData1 = false;
        // 判断司机驾驶证个数，允许添加5个
        if (activity.currentIndex < 5) {
            Intent add = new Intent(activity.context,
                    LicenseAddActivity.class);
            add.putExtra("count", activity.currentIndex);
            activity.startActivity(add);
        } else {
            ViolationDialog.Builder builder = new ViolationDialog.Builder(
                    activity.context);
            builder.title = "提示";
            builder.message = "已有5个驾证信息，不能继续添加";
            builder.setPositiveButton("我知道了", -1,
                    new AcknowledgeClickListener(this));
            builder.create().show();
        }

    }
}
