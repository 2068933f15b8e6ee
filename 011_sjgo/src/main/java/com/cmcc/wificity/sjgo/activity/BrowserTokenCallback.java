/*
 * Handles the reply to a token request for the browser activity. A loading indicator covers the
 * request, and a failure shows an error message. On success, the TOKEN from the JSON reply goes
 * into a portal URL along with a return URL, and the WebView loads it only when the reply's flag
 * is 00-00.
 */
package com.cmcc.wificity.sjgo.activity;

import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

final class BrowserTokenCallback extends AjaxCallBack<Object> {
    final SJGOBrowserWapActivity activity;

    BrowserTokenCallback(SJGOBrowserWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
        LoadingUtil.dismiss();
        activity.showMessage("网络请求失败");
    }

    @Override
    public void onStart() {
        super.onStart();
        LoadingUtil.show(activity.getActivity());
    }

    @Override
    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        LoadingUtil.dismiss();
        String url = "http://portal.example/jsp/province/cq.jsp?token=";

        try {
            JSONObject tokenObject = new JSONObject(obj.toString());
            String token = tokenObject.optString("TOKEN");
            String flag = tokenObject.optString("flag");
            // The return URL is the lastUrl captured from a login request, appended as it is; when
            // none was captured, the WebView's current URL is URL-encoded and used instead.
            if (StringUtils.isEmpty(activity.lastUrl)) {
                url = url + token + "&rurl=" + URLEncoder.encode(activity.webView.getUrl());
            } else {
                url = url + token + "&rurl=" + activity.lastUrl;
            }
            if ("00-00".equalsIgnoreCase(flag)) {
                activity.webView.loadUrl(url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.showMessage("网络请求失败");
        }
    }

}
