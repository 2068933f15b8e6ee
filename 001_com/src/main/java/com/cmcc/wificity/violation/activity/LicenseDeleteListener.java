/*
 * Handles the web load callbacks of a license deletion, showing a progress message on start and
 * closing it on every outcome. A result map whose suc is "1" counts as success: it sets
 * LicenseManagerActivity.IsLoadData1, broadcasts a RefreshPage intent of type "2" and reloads the
 * list. Any other suc value shows a failure toast.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cylalix.wicity.core.Log;

import java.util.Map;

final class LicenseDeleteListener implements AbstractWebLoadManager.OnWebLoadListener {

    final LicenseManagerActivity activity;

    LicenseDeleteListener(LicenseManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnCancel() {
        activity.dismissProgress();
    }

    @Override
    public void OnError(String err) {
        activity.dismissProgress();
        // A null error text ends the progress without a toast.
        if (err != null) {
            NewToast.makeToast(activity.getApplicationContext(), err,
                    NewToast.SHOWTIME).show();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void OnPaserComplete(Object t) {
        Map<String, String> map = (Map<String, String>) t;
        activity.dismissProgress();
        if (map != null) {
            // Any value other than "1", including a missing key, leads to the failure toast.
            if ("1".equals(map.get("suc"))) {
                LicenseManagerActivity.IsLoadData1 = true;
                NewToast.makeToast(activity.getApplicationContext(), "删除成功!",
                        NewToast.SHOWTIME).show();
                Intent intent = new Intent("RefreshPage");
                intent.putExtra("type", "2");
                activity.context.sendBroadcast(intent);
                activity.loadLicenseList();
            } else {
                NewToast.makeToast(activity.getApplicationContext(), "删除失败!",
                        NewToast.SHOWTIME).show();
            }

        } else {
            // With no map there is no toast at all; only a log line is written.
            Log.e("---->>", "map t ==null");
        }
    }

    @Override
    public void OnStart() {
        activity.showProgressWithMessage("正在删除...");
    }

}
