/*
 * Opens the in-app browser activity once a token request for HomeFragment finishes, choosing its
 * start URL from the reply. A reply whose "flag" equals "00-00", ignoring case, opens
 * ApiConfig.tokenUrl with "&token=" and the "TOKEN" value appended. Any other flag, a JSON parse
 * error or a request failure opens ApiConfig.defaultUrl instead. Each path starts the same
 * activity through the host activity's proxy, with the same title and isWap set to true, and
 * dismisses the loading indicator first.
 */
package com.cmcc.wificity.sjgo.order;

import android.content.Intent;

import com.cmcc.wificity.sjgo.activity.SJGOBrowserWapActivity;
import com.cmcc.wificity.sjgo.utils.ApiConfig;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.pelvirex.plugin.ProxyActivity;
import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

final class TokenCallback extends AjaxCallBack<Object> {

    final HomeFragment fragment;

    TokenCallback(HomeFragment fg) {
        fragment = fg;
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
        LoadingUtil.dismiss();

        String widgetUuid = ApiConfig.defaultUrl;
        Intent intent = new Intent(fragment.getActivity(), SJGOBrowserWapActivity.class);
        intent.putExtra("StartWidgetUUID", widgetUuid);
        intent.putExtra("TITLE", "Mo生活");
        intent.putExtra("isWap", true);
        ProxyActivity.getProxy(fragment.getActivity()).startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        LoadingUtil.show(fragment.getActivity());
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        LoadingUtil.dismiss();

        String jsonstr = result.toString();

        try {
            JSONObject js = new JSONObject(jsonstr);
            // optString returns an empty string for a missing key. Without a TOKEN the URL
            // therefore ends in "&token=", and the flag check alone still decides which URL is
            // opened.
            String token = js.optString("TOKEN");
            String flag = js.optString("flag");
            // urlStr is built before the flag is checked, but only the 00-00 branch uses it.
            String urlStr = ApiConfig.tokenUrl + "&token=" + token;

            if ("00-00".equalsIgnoreCase(flag)) {
                String widgetUuid = urlStr;
                Intent intent = new Intent(fragment.getActivity(), SJGOBrowserWapActivity.class);
                intent.putExtra("StartWidgetUUID", widgetUuid);
                intent.putExtra("TITLE", "Mo生活");
                intent.putExtra("isWap", true);
                ProxyActivity.getProxy(fragment.getActivity()).startActivity(intent);
            } else {
                String widgetUuid = ApiConfig.defaultUrl;
                Intent intent = new Intent(fragment.getActivity(), SJGOBrowserWapActivity.class);
                intent.putExtra("StartWidgetUUID", widgetUuid);
                intent.putExtra("TITLE", "Mo生活");
                intent.putExtra("isWap", true);
                ProxyActivity.getProxy(fragment.getActivity()).startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            String widgetUuid = ApiConfig.defaultUrl;
            Intent intent = new Intent(fragment.getActivity(), SJGOBrowserWapActivity.class);
            intent.putExtra("StartWidgetUUID", widgetUuid);
            intent.putExtra("TITLE", "Mo生活");
            intent.putExtra("isWap", true);
            ProxyActivity.getProxy(fragment.getActivity()).startActivity(intent);
        }
    }
}
