/*
 * Reports the result of deleting a utility account. It sends 518 when the reply's "resultCode"
 * equals "200", so the handler resets the bill views and reloads the home bills. Otherwise it
 * sends 517, with the optional "errorMsg" in the bundle. It reads no "data" field, so a success
 * needs nothing but the code.
 */
package com.calnolor.account;

import android.os.Bundle;
import android.os.Message;

import com.calnolor.account.common.UserInfoCache;
import com.calnolor.account.connection.UcConnect;

import org.json.JSONException;
import org.json.JSONObject;

final class DeleteWaterAccountCallback implements UcConnect.ResultCallback {
  final MainActivity activity;
  
  DeleteWaterAccountCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(String result) {
    if (UserInfoCache.debug) {
        System.out.println("删除水电气账户:" + result);
    }
    // A null reply sends 517 with no bundle, which the handler shows as its default no-response
    // toast.
    if (result == null) {
        Message msg = new Message();
        msg.what = 517;
        activity.mainHandler.handleMessage(msg);
    } else {
        // 解析返回数据
        try {
            String errmsg = null;
            JSONObject obj = new JSONObject(result);
            String rcode = null;
            if (obj.has("resultCode")) {
                rcode = obj.getString("resultCode");
            }
            if (rcode == null || "".equals(rcode)
                    || !"200".equals(rcode)) { // 服务器返回错误码
                Message msg = new Message();
                msg.what = 517;
                if (obj.has("errorMsg")) {
                    errmsg = obj.getString("errorMsg");
                    Bundle bund = new Bundle();
                    bund.putString("errorMsg", errmsg);
                    msg.setData(bund);
                }
                activity.mainHandler.handleMessage(msg);

            } else {
                Message msg = new Message();
                msg.what = 518; // 更新信息
                activity.mainHandler.handleMessage(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Message msg = new Message();
            msg.what = 517;
            activity.mainHandler.handleMessage(msg);
        }

    }
  }
}
