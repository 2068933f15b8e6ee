/*
 * Parses the activity info reply into a new ActivityResponse on the activity and sends 521, after
 * which the handler draws the first tab and shows the activity layout. Any failure sends 528. The
 * reply is JSON with a "resultCode" that must be exactly "200", a "data" string holding a JSON
 * object, and, on error, an optional "errorMsg" carried to the handler in the bundle.
 */
package com.calnolor.account;

import android.os.Bundle;
import android.os.Message;

import com.calnolor.account.connection.UcConnect;
import com.calnolor.account.model.ActivityResponse;

import org.json.JSONObject;

final class InfoQueryCallback implements UcConnect.ResultCallback {
  final MainActivity activity;
  
  InfoQueryCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(String result) {
    // The raw reply is printed on every call, including null, without a debug check.
    System.out.println("接口数据:"+result);
    if(result==null){
        Message msg = new Message();
        msg.what = 528;
        activity.mainHandler.handleMessage(msg);
    }else{
        // Parse errors send 528 with no log.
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
            // A reply such as {"resultCode":"404","errorMsg":"x"} sends 528 with "x" in the
            // bundle, and the handler toasts that text.
            if(rcode==null||"".equals(rcode)||!"200".equals(rcode)){ //服务器返回错误码
                Message msg = new Message();
                msg.what = 528;
                if (obj.has("errorMsg")){
                    errmsg = obj.getString("errorMsg");
                    Bundle bund = new Bundle();
                    bund.putString("errorMsg", errmsg);
                    msg.setData(bund);
                }
                activity.mainHandler.handleMessage(msg);
            }else{//服务器返回正常
                // Success with empty data sends 528.
                if(data==null||"".equals(data)){
                    Message msg = new Message();
                    msg.what = 528;
                    activity.mainHandler.handleMessage(msg);
                }else{
                    JSONObject datajs = new JSONObject(data);
                    // The field is replaced before parse runs, so a parse error leaves
                    // activityInfo holding the new object while 528 is sent.
                    activity.activityInfo = new ActivityResponse();
                    activity.activityInfo.parse(datajs);
                    Message msg = new Message();
                    msg.what = 521;
                    activity.mainHandler.handleMessage(msg);
                }
            }
        }catch(Exception e){
            Message msg = new Message();
            msg.what = 528;
            activity.mainHandler.handleMessage(msg);
        }
    }
  }
}
