/*
 * Parses the user-center counts reply and hands two counts to the activity. The body is JSON with
 * a resultCode and a "data" string that itself holds JSON. Its messageCount and letterCount values
 * are passed on. Each failure path passes "0" and "0" instead. On every path the adapter is then
 * set and the loading dialog closed.
 */
package com.obvalin.universitycommunity;

import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;

import org.json.JSONObject;

final class UserCenterResponseCallback implements UcConnect.ResponseCallback {
    final UserCenterActivity activity;

    UserCenterResponseCallback(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String data) {
        String messageCount;
        String wishCount;
        System.out.println("接口数据:" + data);
        if (data == null) {
            this.activity.getData("0", "0");
            Toast.makeText(this.activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
        } else if (data != null) {
            try {
                JSONObject object = new JSONObject(data);
                // A missing key yields null rather than an exception, and the checks below treat
                // that null like a failed call.
                String resultCode = object.has("resultCode") ? object.getString("resultCode") : null;
                String subObject = object.has("data") ? object.getString("data") : null;
                if (resultCode == null || "".equals(resultCode) || !"200".equals(resultCode)) {
                    this.activity.getData("0", "0");
                    Toast.makeText(this.activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
                } else if (subObject == null || "".equals(subObject)) {
                    this.activity.getData("0", "0");
                    Toast.makeText(this.activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
                } else {
                    // The data value is read as a string and parsed again. For example, inner text
                    // {"messageCount":"3","letterCount":"1"} leads to getData("3", "1").
                    JSONObject dataObject = new JSONObject(subObject);
                    if (dataObject.has("messageCount")) {
                        messageCount = dataObject.getString("messageCount");
                    } else {
                        messageCount = null;
                    }
                    // A missing key in the inner object passes null, not "0".
                    if (dataObject.has("letterCount")) {
                        wishCount = dataObject.getString("letterCount");
                    } else {
                        wishCount = null;
                    }
                    this.activity.getData(messageCount, wishCount);
                }
            } catch (Exception e) {
                this.activity.getData("0", "0");
                e.printStackTrace();
            }
        }
        this.activity.setAdapter();
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
    }
}
