/*
 * Pushes login state into the browser activity's page whenever an intent is received. With no
 * login type recorded, it loads the mo index page for the logged-in phone number. With type "1",
 * it passes the user-info JSON to the page's getLoginUserInfo script function. BrowserWebClient
 * stores the type when a page asks for login info.
 */
package com.cmcc.wificity.sjgo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cmcc.wificity.sjgo.utils.LoginManager;
import com.cmcc.wificity.sjgo.utils.StringUtils;

final class BrowserLoginReceiver extends BroadcastReceiver {
    final SJGOBrowserWapActivity activity;

    BrowserLoginReceiver(SJGOBrowserWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent data) {

        if (activity.loginType == null || "".equals(activity.loginType) || StringUtils.isEmpty(activity.loginType)) {
            String moIndex = "http://203.0.113.10:8082/ModernTaoPlugIn/area/moIndex?phone=" + LoginManager.getInstance(activity
                    .getActivity()).getPhone();
            activity.fetchPage(moIndex);
        } else {
            if (activity.loginType != null && "1".equals(activity.loginType)) {

                String userJson = activity.buildUserInfoJson();
                // The JSON is escaped so it can sit inside a single-quoted JavaScript string
                // literal; any other non-empty type does nothing.
                activity.webView.loadUrl("javascript:getLoginUserInfo('" + escapeJsString(userJson) + "')");
            }
        }

    }

    private static String escapeJsString(String value) {
        if (value == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '%' || c == '&'
                    || c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
