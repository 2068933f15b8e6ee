/*
 * Click handler for one ad page. It first opens the ad's target and then posts an ad_syn_req JSON
 * report for the same ad through an EmptyAdParser, whose listener ignores the reply. Opening uses
 * the adapter's jumpByRule when the ad has an Android rule, and otherwise starts a WAP browser
 * activity. Exceptions on the opening path are swallowed.
 */
package com.cmcc.wificity.newad;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.UnsupportedCharsetException;

final class AdClickListener implements View.OnClickListener {
    final NewAdPagerAdapter pagerAdapter;
    private final NewAdDetail detail;
    AdClickListener(NewAdPagerAdapter pagerAdapter, NewAdDetail detail) {
        this.pagerAdapter = pagerAdapter;
        this.detail = detail;
    }
    @Override
    public final void onClick(View v) {
        final Context context = pagerAdapter.context;
        // The ad is opened before the report is built, so navigation does not wait on the network
        // call.
        openAd(context);

        EmptyAdParser parser = new EmptyAdParser(context, "http://203.0.113.10:7091/ads/api");
        JSONObject jsonObject = new JSONObject();
        try {
        	jsonObject.put("service_name", "ad_syn_req");
        	jsonObject.put("ad_code", detail.ad_code);
        	jsonObject.put("location_no", detail.location_no);
        	jsonObject.put("area_code", AdPrefs.getInstance(context).getCityCode());
        	jsonObject.put("user_id", AdPrefs.getInstance(context).getString("user_userId"));
        	jsonObject.put("platform", "3");
        	jsonObject.put("ucode", DeviceInfo.getUcode(context));
        	// Prefixes android to the OS field unless the release string already contains it in
        	// any case; e.g. release 10 gives android10.
        	if (Build.VERSION.RELEASE.toUpperCase().indexOf("ANDROID") != -1)
        		jsonObject.put("operation", Build.VERSION.RELEASE);// 操作系统
        	else
        		jsonObject.put("operation", "android" + Build.VERSION.RELEASE);
        	jsonObject.put("client_version", DeviceInfo.getClientVersion(context)); // 终端版本号
            StringEntity entity = new StringEntity(jsonObject.toString(), "UTF-8");
            parser.setListener(new EmptyRequestListener(pagerAdapter));
            parser.post(entity, "application/json");
        }
        catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    // 按跳转规则或网页地址打开广告
    private void openAd(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // A non-empty rule that is not the literal text null, in any case, takes priority over
            // the WAP link.
            if(detail.android_jump_rule != null && !detail.android_jump_rule.equals("") && !detail.android_jump_rule.equalsIgnoreCase("null")){
            	
            	pagerAdapter.jumpByRule(context, detail.android_jump_rule);
            }
            else{
                String url=detail.wap_jump_rule;
               
                // An empty URL, a null URL or the literal null opens nothing.
                if (url != null && !url.equals("") && !url.equals("null")) {
                    // Links under this prefix need a logged-in user. Without login, the login
                    // activity opens instead and the ad page is not shown.
                    if(url.startsWith("http://hd.example/cj/")){
                        if(!AdPrefs.getInstance(context).isLoggedIn()){
                            AdPrefs.getInstance(context);
                            Intent loginIntent = AdPrefs.newIntent();
                            loginIntent.setClassName(context, "com.cmcc.wificity.activity.WicityValidationLoginActivity");
                            context.startActivity(loginIntent);
                            return;
                        }
                        String userid = AdPrefs.getInstance(context).getString("user_userId");
                        // Appends userid as the first query parameter when the URL has no question
                        // mark, and otherwise adds it to the existing ones; e.g. a/x?id=1 becomes
                        // a/x?id=1&userid=U.
                        if(url.lastIndexOf("?") == -1){
                            url = url + "?userid="+userid;
                        }else{
                            url = url + "&userid="+userid;
                        }
                    }
                    intent.setClassName(context, "com.cmcc.wificity.activity.BrowserWapActivity");
                    // The URL goes out under the StartWidgetUUID key and the ad's app name under
                    // TITLE.
                    intent.putExtra("StartWidgetUUID", url);
                    intent.putExtra("TITLE", detail.app_name);
                    context.startActivity(intent);
                }
            }
            
        }
        catch (Exception e) {
        }
    }
}
