/*
 * Parses the reply of the pay-address request and reports the outcome to PayActivity's handler. A
 * usable reply stores the address in activity.pendingOrder and sends 0x0125; every other outcome
 * sends 0x0126. Each message is passed to handleMessage directly rather than posted, so the
 * handler code runs at once on the thread that calls onResult.
 */
package com.calnolor.account;

import android.os.Bundle;
import android.os.Message;

import com.calnolor.account.connection.UcConnect;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取支付地址返回
 * 
 * 
 */
final class PayUrlResponseCallback implements
        UcConnect.ResultCallback {

    final PayActivity activity;
    
    PayUrlResponseCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        // A null result stands for a failed connection; the message carries no Bundle, so the
        // handler shows its no-response text.
        if (result == null) {
            Message msg = new Message();
            // 连接异常
            msg.what = 0x0126;
            activity.myHandler.handleMessage(msg);
            return;
        }
        try {
            // Example: {"resultCode":"500","errorMsg":"x"} makes the handler toast x, while
            // {"resultCode":"200","data":""} makes it toast the fallback text.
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
            // 0x0126.
            if (resultCode != null && !"".equals(resultCode)
                    && "200".equals(resultCode)) {
                // 返回的数据不为空
                if (data != null && !"".equals(data)) {
                    // Stored before the message is sent, because the handler reads pendingOrder as
                    // the page url.
                    activity.pendingOrder=data;  
                    Message msg = new Message();
                    // 返回url地址
                    msg.what = 0x0125;
                    activity.myHandler.handleMessage(msg);
                } else {
                    Message msg = new Message();
                    msg.what = 0x0126;
                    activity.myHandler.handleMessage(msg);
                }
            } else {
                // 没有返回数据
                Message msg = new Message();
                // 连接异常
                msg.what = 0x0126;
                // 其他错误
                if (json.has("errorMsg")) {
                    // errorMsg is attached only on this non-200 path; the 200-with-empty-data path
                    // sends no Bundle.
                    String errorMsg = json.getString("errorMsg");
                    Bundle bd = new Bundle();
                    bd.putString("errorMsg", errorMsg);
                    msg.setData(bd);
                }
                activity.myHandler.handleMessage(msg);
            }
        } catch (JSONException e) {
            // Only JSON errors are caught here, and they are reported as 0x0126.
            System.out.println("getURL:" + e);
            Message msg = new Message();
            msg.what = 0x0126;
            activity.myHandler.handleMessage(msg);
        }
    }

}
