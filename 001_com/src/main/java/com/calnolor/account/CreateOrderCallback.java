/*
 * Reads the order creation reply and stores the new order id and return URL on the activity. It
 * then sends 531 so the handler opens the pay page, or 532 for every failure. The reply is JSON
 * whose "resultCode" must equal "200" and whose "data" string holds a JSON object with an optional
 * "obj" string, which is itself parsed as JSON. The raw reply is printed only when
 * UserInfoCache.debug is set.
 */
package com.calnolor.account;

import android.os.Bundle;
import android.os.Message;

import com.calnolor.account.common.UserInfoCache;
import com.calnolor.account.connection.UcConnect;

import org.json.JSONObject;

final class CreateOrderCallback implements UcConnect.ResultCallback {
  final MainActivity activity;
  
  CreateOrderCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(String result) {
    if (UserInfoCache.debug) {
        System.out.println("创建订单:" + result);
    }
    if (result == null) { // 没有数据
        Message msg = new Message();
        msg.what = 532;
        activity.mainHandler.handleMessage(msg);
    } else {
        try {
            String errmsg = null;
            String data = null;
            JSONObject obj = new JSONObject(result);
            String rcode = null;
            if (obj.has("resultCode")) {
                rcode = obj.getString("resultCode");
            }
            if (obj.has("data")) {
                data = obj.getString("data");
            }
            if (rcode == null || "".equals(rcode)
                    || !"200".equals(rcode)) { // 服务器返回错误码
                Message msg = new Message();
                msg.what = 532;
                if (obj.has("errorMsg")) {
                    errmsg = obj.getString("errorMsg");
                    Bundle bund = new Bundle();
                    bund.putString("errorMsg", errmsg);
                    msg.setData(bund);
                }
                activity.mainHandler.handleMessage(msg);
            } else {// 服务器返回正常
                // Success with empty data is reported as 532.
                if (data == null || "".equals(data)) {
                    Message msg = new Message();
                    msg.what = 532;
                    activity.mainHandler.handleMessage(msg);
                } else {
                    JSONObject datajs = new JSONObject(data);
                    // If "obj" is missing, or "orderId" is missing from it, 531 is still sent and
                    // pendingOrderNo keeps whatever value it held before. The handler rejects only
                    // a null or empty id.
                    if (datajs.has("obj")) {
                        // getString returns the value as a string, so "obj" parses here whether it
                        // arrives as a nested object or as JSON text.
                        JSONObject objinfo = new JSONObject(
                                datajs.getString("obj"));
                        if (objinfo.has("orderId")) {
                            activity.pendingOrderNo = objinfo
                                    .getString("orderId");
                        }
                        if (objinfo.has("backUrl")) {
                            activity.pendingPayUrl = objinfo
                                    .getString("backUrl");
                        }

                    }
                    Message msg = new Message();
                    msg.what = 531;
                    activity.mainHandler.handleMessage(msg);
                }
            }
        } catch (Exception e) {
            // Malformed JSON is printed and reported as 532.
            System.out.println(e);
            Message msg = new Message();
            msg.what = 532;
            activity.mainHandler.handleMessage(msg);
        }
    }
  }
}
