/*
 * Parses the family utility bill reply into a new FamilyBillInfo stored in the activity's
 * utilityBillInfo, then sends 515 so the handler draws the bills and shows the family layout.
 * Every failure sends 516. The reply must carry a "resultCode" equal to "200" and a non-empty
 * "data" string that is itself a JSON object. On error, an optional "errorMsg" is passed in the
 * message bundle. The raw reply is printed only when UserInfoCache.debug is set.
 */
package com.calnolor.account;

import android.os.Bundle;
import android.os.Message;

import com.calnolor.account.common.UserInfoCache;
import com.calnolor.account.connection.UcConnect;
import com.calnolor.account.model.FamilyBillInfo;

import org.json.JSONObject;

//更新首页水电气
final class FamilyBillCallback implements UcConnect.ResultCallback {
  final MainActivity activity;
  
  FamilyBillCallback(MainActivity activity) {
    this.activity = activity;
  }


  @Override
  public final void onResult(String result) {
    if (UserInfoCache.debug) {
        System.out.println("家庭账单接口数据:" + result);
    }
    // A missing reply is reported as 516 with no message text, so the handler falls back to its
    // default toast.
    if (result == null) {
        Message msg = new Message();
        msg.what = 516;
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
                msg.what = 516;
                if (obj.has("errorMsg")) {
                    errmsg = obj.getString("errorMsg");
                    Bundle bund = new Bundle();
                    bund.putString("errorMsg", errmsg);
                    msg.setData(bund);
                }
                activity.mainHandler.handleMessage(msg);
            } else {// 服务器返回正常
                // Success with empty data sends 516.
                if (data == null || "".equals(data)) {
                    Message msg = new Message();
                    msg.what = 516;
                    activity.mainHandler.handleMessage(msg);
                } else {
                    JSONObject datajs = new JSONObject(data);
                    // utilityBillInfo is replaced only after data has parsed as JSON. If parse
                    // throws afterwards, the field already holds the new object while 516 is sent.
                    activity.utilityBillInfo = new FamilyBillInfo();
                    activity.utilityBillInfo.parse(datajs);
                    Message msg = new Message();
                    msg.what = 515;
                    activity.mainHandler.handleMessage(msg);
                }
            }
        } catch (Exception e) {
            // Parse errors are printed and reported as 516.
            System.out.println(e);
            Message msg = new Message();
            msg.what = 516;
            activity.mainHandler.handleMessage(msg);
        }
    }
  }
}
