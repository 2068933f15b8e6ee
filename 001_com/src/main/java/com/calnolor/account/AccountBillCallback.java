/*
 * Turns the server reply for the home bill query into a handler message. Code 529 means the data
 * object was parsed into the activity's homeBillInfo, and code 530 covers every failure. The reply
 * is read as JSON with a "resultCode" that must equal the string "200", a "data" string holding a
 * nested JSON object, and an optional "errorMsg" that is forwarded in the message bundle. Messages
 * are passed straight to handleMessage, so the UI work runs on whatever thread delivers onResult.
 */
package com.calnolor.account;

import android.os.Bundle;
import android.os.Message;

import com.calnolor.account.connection.UcConnect;
import com.calnolor.account.model.AccountBillInfo;

import org.json.JSONObject;

final class AccountBillCallback implements UcConnect.ResultCallback {
  final MainActivity activity;
  
  AccountBillCallback(MainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onResult(String result) {
    // The raw reply is printed to standard output on every call, including null.
    System.out.println("接口数据:"+result);
    // A null result means there was no reply, so 530 is sent without a bundle and the handler
    // shows its default toast.
    if(result==null){
        Message msg = new Message();
        msg.what = 530;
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
            // Any resultCode other than exactly "200", such as "500" or a missing field, counts as
            // a server error.
            if(rcode==null||"".equals(rcode)||!"200".equals(rcode)){ //服务器返回错误码
                Message msg = new Message();
                msg.what = 530;
                if (obj.has("errorMsg")){
                    errmsg = obj.getString("errorMsg");
                    Bundle bund = new Bundle();
                    bund.putString("errorMsg", errmsg);
                    msg.setData(bund);
                }
                activity.mainHandler.handleMessage(msg);
            }else{//服务器返回正常
                // Success with empty data sends 530.
                if(data==null||"".equals(data)){
                    Message msg = new Message();
                    msg.what = 530;
                    activity.mainHandler.handleMessage(msg);
                }else{
                    JSONObject datajs = new JSONObject(data);
                    // A data string that is not valid JSON throws on the line above, leaving the
                    // previous homeBillInfo untouched.
                    activity.homeBillInfo = new AccountBillInfo();
                    activity.homeBillInfo.parse(datajs);
                    Message msg = new Message();
                    msg.what = 529;
                    activity.mainHandler.handleMessage(msg);
                }
            }
        }catch(Exception e){
            // On a parse error the stack trace is printed and 530 is sent.
            e.printStackTrace();
            Message msg = new Message();
            msg.what = 530;
            activity.mainHandler.handleMessage(msg);
        }
    }
  }
}
