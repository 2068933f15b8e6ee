/*
 * Handles a tap on a promoted entry in HomeHuoDongDetail. It first reports the click through
 * LocalCountUtil. It then either launches an app component described by the item's android URL or
 * opens the item's action URL in BrowserWapActivity. The android URL is split into fields that set
 * the target class and the PAPPID, PAPPKEY and businessname extras. An optional JSON field adds
 * more extras and can send the launch through LauncherLoader or PluginManager instead of
 * startActivity. Web URLs under one fixed prefix require a login and get the user id appended.
 */
package com.cmcc.wificity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cmcc.wificity.plus.core.utils.LocalCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.AppUtils;
import com.pelvirex.plugin.core.PluginManager;
import com.cylalix.wicity.core.api.LauncherLoader;
import com.cylalix.wicity.core.api.Utility;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

final class ActivityEntryClickListener implements View.OnClickListener {
    final HomeHuoDongDetail detail;

    ActivityEntryClickListener(HomeHuoDongDetail owner) {
        this.detail = owner;
    }
    @Override
    public final void onClick(View v) {
        String androidUrl = null;
        LocalCountUtil.sendActiveMsLocalPage(detail.context, detail.item.getAdid(), "1", "", "A6");
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null, empty or literal "null" android URL sends the tap to the web branch below.
        if (detail.item.getAndroidUrl() != null && !detail.item.getAndroidUrl().equals("") && !detail.item.getAndroidUrl().equalsIgnoreCase("null")) {
            try {
                // Fields: appId, appKey, business name, package, class, optional JSON extras
                String[] splits = detail.item.getAndroidUrl().split("∮∮");
                // Fewer than five fields throws and ends in the toast below. The
                // com.cylalix.wicity.chongqing prefix is rewritten, so com.cylalix.wicity.chongqing.news
                // becomes com.cmcc.wificity.news.
                String pack = splits[3].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
                androidUrl = splits[4].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
                // A leading dot makes the class name relative to the package. For example, package
                // com.cmcc.wificity.news with ".Main" gives com.cmcc.wificity.news.Main.
                if (androidUrl.startsWith(".")) {
                    intent.setClassName(pack, pack + androidUrl);
                } else {
                    intent.setClassName(pack, androidUrl);
                }

                intent.putExtra("businessname", splits[2]);
                intent.putExtra("PAPPID", splits[0]);
                intent.putExtra("PAPPKEY", splits[1]);
                Map<String, String> paramsMap = new HashMap<String, String>();
                // Extras are read only when there are exactly six fields. With seven or more, the
                // JSON is ignored and a plain launch follows.
                if (splits.length == 6) {
                    String data = splits[5];
                    // Backslashes are stripped before parsing, so {\"a\":\"1\"} becomes {"a":"1"}.
                    if (data.contains("\\")) {
                        data = data.replace("\\", "");
                    }
                    JSONObject jsonObject = HomeHuoDongDetail.parseJsonParams(data);
                    if (jsonObject != null) {
                        Iterator<String> keys = jsonObject.keys();
                        if (keys != null) {
                            while (keys.hasNext()) {
                                String key = keys.next();
                                // Each key goes both into the intent and into paramsMap. optString
                                // turns every value into a string.
                                intent.putExtra(key, jsonObject.optString(key));
                                paramsMap.put(key, jsonObject.optString(key));
                            }
                        }
                    }
                    // appisplugin "1" launches through LauncherLoader and returns without
                    // startActivity. When plugins are disabled, the tap does nothing.
                    if (paramsMap.containsKey("appisplugin") && "1".equals(paramsMap.get("appisplugin"))) {
                        if (!AppUtils.pluginDisabled) {
                            String PAPPID = splits[0];
                            String pack1 = splits[3].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
                            androidUrl = splits[4].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
                            if (androidUrl.startsWith(".")) {
                                androidUrl = pack1 + androidUrl;
                            }
                            // If the plugin is not installed, its APK is first extracted from the
                            // bundled asset plugin/app_<PAPPID>.apk.
                            if (!Utility.isAppInstalled(PAPPID)) {
                                AppUtils.unzipAsset(detail.context, "plugin/app_" + PAPPID + ".apk", PAPPID);
                            }
                            String action = new StringBuilder(String.valueOf(androidUrl)).toString();
                            Bundle bd = new Bundle();
                            Set<String> names = paramsMap.keySet();
                            for (String name : names) {
                                bd.putString(name,paramsMap.get(name));
                            }
                            // PAPPID is written after the parsed params, so it replaces any param
                            // of the same name.
                            bd.putString("PAPPID", PAPPID);

                            LauncherLoader.startLauncherActivity(detail.context, PAPPID, action, bd);
                        }
                        return;
                    }else if (paramsMap.containsKey("appisplugin") && "12".equals(paramsMap.get("appisplugin"))) {
                        if (!AppUtils.pluginDisabled) {
                            intent.putExtra("extra.class",androidUrl);
                            PluginManager.getInstance().startPluginActivity("app_"+splits[0], intent);
                        }
                        return;
                    }
                }

                detail.startActivity(intent);
            } catch (Exception e) {
                // Any failure here shows the same toast instead of launching, whether a missing
                // field, a bad JSON value or a start error.
                NewToast.makeToast(detail.getApplicationContext(), "参数有误，无法进入应用", 3000).show();
            }

        } else {
            String url = detail.item.getActionurl();
            if (url.startsWith("http://hd.portal.example/cj/")) {
                // URLs with this prefix need a logged-in user. Without one, a toast is shown, the
                // login screen opens and no page is loaded.
                if (!PreferenceUtils.getInstance().getSettingBool("is_login", false)) {
                    NewToast.makeToast(detail.getApplicationContext(),"您没有登录无法使用该业务，请登录！", 3000).show();
                    Intent i = new Intent(detail, WicityValidationLoginActivity.class);
                    detail.startActivity(i);
                    return;
                } else {
                    String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
                    // The user id is added as the first query parameter when the URL has no "?"
                    // yet, otherwise after "&". For example, page?x=1 with id 42 becomes
                    // page?x=1&userid=42.
                    if(url.lastIndexOf("?") == -1){
						url = url + "?userid=" + userId;
					}else{
						url = url + "&userid=" + userId;
					}
                }
            }
            // The browser receives the URL under StartWidgetUUID and the item title under TITLE.
            intent.setClass(detail, BrowserWapActivity.class);
            intent.putExtra("StartWidgetUUID", url);
            intent.putExtra("TITLE", detail.item.getTitle());
            detail.startActivity(intent);
        }
    }
}
