/*
 * Handles a tap on one ad page built by AdPagerAdapter, and uses the adapter's context for every
 * call. A tap first sends a request to the ad's logging URL through StringContentParser, with its
 * callbacks going to a ManagerCallbackAdapter. It then opens the ad's target. A field counts as
 * present only if it is not null, not empty and not the text "null" in any case, so "NULL" is
 * skipped.
 */
package com.cmcc.wificity.sjgo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.cmcc.wificity.entity.AdBean;
import com.cmcc.wificity.sjgo.response.StringContentParser;
import com.cmcc.wificity.sjgo.utils.AppLauncher;
import com.pelvirex.plugin.ProxyActivity;

final class AdClickListener implements OnClickListener {
    private final AdBean ad;
    final AdPagerAdapter adapter;

    AdClickListener(AdPagerAdapter adapter, AdBean ad) {
        this.adapter = adapter;
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {
        // 可能有用来统计的链接需要访问
        if (ad.getUrl_log() != null && !ad.getUrl_log().equals("") && !ad.getUrl_log().equalsIgnoreCase("null")) {
            // The "&" join expects the logging URL to carry a query string already; the encrypted
            // device info is appended as the analysis parameter.
            StringContentParser parser = new StringContentParser(adapter.context, ad.getUrl_log() + "&analysis="
                    + AppLauncher.getEncryptedDeviceInfo(adapter.context));
            parser.setManagerListener(new ManagerCallbackAdapter(this));
            parser.startManager();
        }

        // 跳转对应的页面上
        if (ad.getClient_rule() != null && !ad.getClient_rule().equals("")
                && !ad.getClient_rule().equalsIgnoreCase("null")) {
            // The client rule wins: when it is present the url is ignored even if set, and when
            // neither is present the tap opens nothing.
            AppLauncher.startBusinessActivity(adapter.context, ad.getClient_rule());
        } else {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (ad.getUrl() != null && !ad.getUrl().equals("") && !ad.getUrl().equalsIgnoreCase("null")) {
                String url = ad.getUrl();
                intent.setClassName(adapter.context, "com.cmcc.wificity.activity.BrowserWapActivity");
                intent.putExtra("StartWidgetUUID", url + "&analysis="
                        + AppLauncher.getEncryptedDeviceInfo(adapter.context));
                intent.putExtra("TITLE", ad.getName());
                // The browser intent is started from the activity that
                // ProxyActivity.getRemoteActivity2 returns for the adapter's context.
                Activity activity = ProxyActivity.getRemoteActivity2(adapter.context);
                activity.startActivity(intent);
            }
        }
    }
}
