/*
 * Turns the car violation query reply into a new CarQueryResponse on the activity's
 * carViolationInfo and sends 519, which makes the handler draw it and show the query layout. Every
 * failure sends 520. A reply is accepted only when "resultCode" is exactly "200", and an optional
 * "errorMsg" is passed to the handler in the bundle. There is no separate branch for empty data.
 */
package com.calnolor.account;

import android.os.Bundle;
import android.os.Message;

import com.calnolor.account.connection.UcConnect;
import com.calnolor.account.model.CarQueryResponse;

import org.json.JSONObject;

final class ViolationQueryCallback implements UcConnect.ResultCallback {
  final MainActivity activity;
  
  ViolationQueryCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(String result) {
    // Every reply, including null, is printed before any check.
    System.out.println("违章查询接口数据:"+result);
    if(result==null){
        Message msg = new Message();
        msg.what = 520;
        activity.mainHandler.handleMessage(msg);
    }else{
        try{
            String errmsg = null;
            String data = null;
            JSONObject obj = new JSONObject(result);
            String rcode = null;
            if (obj.has("resultCode")){
                rcode = obj.getString("resultCode");
            }
            if (obj.has("data")){
                data = obj.getString("data");
            }
            if(rcode==null||"".equals(rcode)||!"200".equals(rcode)){ //服务器返回错误码
                Message msg = new Message();
                msg.what = 520;
                if (obj.has("errorMsg")){
                    errmsg = obj.getString("errorMsg");
                    Bundle bund = new Bundle();
                    bund.putString("errorMsg", errmsg);
                    msg.setData(bund);
                }
                activity.mainHandler.handleMessage(msg);
            }else{//服务器返回正常
                // A missing, empty or non-object data field fails to parse and sends 520 below.
                JSONObject datajs = new JSONObject(data);
                activity.carViolationInfo = new CarQueryResponse();
                activity.carViolationInfo.parse(datajs);
                Message msg = new Message();
                msg.what = 519;
                activity.mainHandler.handleMessage(msg);
            }
        }catch(Exception e){
            // The exception is printed and 520 is sent without a bundle, so the handler shows its
            // default toast and hides the query layout.
            System.out.println(e);
            Message msg = new Message();
            msg.what = 520;
            activity.mainHandler.handleMessage(msg);
        }
    }
  }
}
