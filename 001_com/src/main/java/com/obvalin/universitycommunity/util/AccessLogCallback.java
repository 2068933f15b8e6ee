/*
 * Handles the server reply to an access-log upload sent by AccessLogReporter. It parses the reply
 * as JSON and prints either the whole reply or the server's error message to standard output.
 * Nothing is passed back to the caller.
 */
package com.obvalin.universitycommunity.util;

import com.obvalin.universitycommunity.connection.UcConnect;

import org.json.JSONException;
import org.json.JSONObject;

final class AccessLogCallback implements UcConnect.ResponseCallback {
    final AccessLogReporter owner;

    AccessLogCallback(AccessLogReporter report) {
        owner = report;
    }

    @Override
    public final void onResult(String result) {
        // A null result is printed as an empty reply. A reply with no "resultCode" key is parsed
        // and then ignored without any output.
        if (result != null) {

            try {
                JSONObject json = new JSONObject(result);
                if (json.has("resultCode")) {
                    if ("200".equals(json.getString("resultCode"))) {
                        System.out.println("统计返回:" + json.toString());
                    } else {
                        System.out.println("统计请求失败" + json.getString("errorMsg"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            System.out.println("统计返回为空");
        }

    }

}
