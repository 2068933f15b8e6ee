/*
 * Parses the reply of the phone-account query into MainActivity's state. On resultCode "200" with
 * non-empty data, data is parsed again as a JSON object and filled into a new PhoneAccount stored
 * in activity.phoneAccount, and then code 0x0201 goes to mainHandler. Every other outcome sends
 * 0x0202, with the server's errorMsg attached only for a non-200 reply. MainActivityClickListener
 * opens the detail screen only while phoneAccount is non-null.
 */
package com.calnolor.account;

import android.os.Bundle;
import android.os.Message;

import com.calnolor.account.connection.UcConnect;
import com.calnolor.account.model.PhoneAccount;

import org.json.JSONObject;

/**
 * 查询手机账户返回信息
 * 
 * 
 */
final class PhoneAccountResponseCallback implements UcConnect.ResultCallback {

    final MainActivity activity;
    
    PhoneAccountResponseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        // The raw reply is printed before any check, including when it is null.
        System.out.println("接口数据:" + result);
        if (result == null) {
            Message msg = new Message();
            // 连接异常
            msg.what = 0x0202;
            // The message carries no Bundle, so the handler receives no error text for a failed
            // connection.
            activity.mainHandler.handleMessage(msg);
            return;
        }
        // Example: {"resultCode":"200","data":"{...}"} holds the account as inner JSON text, while
        // an empty data string sends 0x0202 with no Bundle.
        try {
            String resultCode = null;
            String data = null;
            // 解析返回的代码
            JSONObject json = new JSONObject(result);
            // 解析返回的描述
            if (json.has("resultCode"))
                resultCode = json.getString("resultCode");
            if (json.has("data"))
                data = json.getString("data");
            // Only "200" counts as success. A "200" with missing or empty data is reported as
            // 0x0202.
            if (resultCode != null && !"".equals(resultCode)
                    && "200".equals(resultCode)) {
                // 返回的数据不为空
                if (data != null && !"".equals(data)) {
                    // data arrives as a string and is parsed a second time. A data value that is
                    // not a JSON object throws here and ends in the catch below.
                    JSONObject rs = new JSONObject(data);
                    // 存储手机账户数据
                    activity.phoneAccount = new PhoneAccount();
                    activity.phoneAccount.paramPhoneAccount(rs);
                    Message msg = new Message();
                    msg.what = 0x0201;
                    activity.mainHandler.handleMessage(msg);
                } else {
                    Message msg = new Message();
                    msg.what = 0x0202;
                    activity.mainHandler.handleMessage(msg);
                }
            } else {
                // 没有返回数据
                Message msg = new Message();
                // 连接异常
                msg.what = 0x0202;
                // 其他错误
                if (json.has("errorMsg")) {
                    // getString is reached only after has("errorMsg") is checked, so a reply
                    // without that key sends the message with no Bundle.
                    String errorMsg = json.getString("errorMsg");
                    Bundle bd = new Bundle();
                    bd.putString("errorMsg", errorMsg);
                    msg.setData(bd);
                }
                activity.mainHandler.handleMessage(msg);
            }
        } catch (Exception e) {
            // Parse errors are printed and reported as 0x0202.
            System.out.println(e);
            Message msg = new Message();
            msg.what = 0x0202;
            activity.mainHandler.handleMessage(msg);
        }

    }

}
