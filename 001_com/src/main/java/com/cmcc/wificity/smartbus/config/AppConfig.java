/*
 * Holds the app's static service settings, plus helpers for image loading options, encrypted
 * device and user strings, the local IP, and launching another app or plugin from a packed
 * parameter string. openAppWithParams is the main path. It splits its input into app id, key,
 * business name, package and class, rewrites the package prefix to this app's package and copies
 * optional JSON extras onto the launch intent. It then starts a plain activity, a LauncherLoader
 * plugin (type "1") or a PluginManager plugin (type "12"). Both encrypt methods read
 * PreferenceUtils and PhoneUtils and return "" if anything in their try block throws.
 */
package com.cmcc.wificity.smartbus.config;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.pelvirex.plugin.core.PluginManager;
import com.cylalix.wicity.core.api.LauncherLoader;
import com.cylalix.wicity.core.api.Utility;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用配置类
 */
public final class AppConfig {
    /**
     * 服务器的基础地址
     */
    public static String baseUrl = "http://203.0.113.199:1080/";
    /**
     * 首页地址
     */
    public static String indexUrl = baseUrl + "index.php";
    /**
     * 代理服务地址
     */
    public static String proxyUrl = "http://203.0.113.198:18083/mkt/service/proxy/?t=" + PreferenceUtils.getInstance().getSettingStr("usertokenId", "") + "&v="
            + PreferenceUtils.getInstance().getSettingStr("app_version_code", "");
    /**
     * 应用ID
     */
    public static String appId = "YOUR_APP_ID";

    /**
     * 广告地址
     */
    public static String adUrl = "http://203.0.113.196:9001/app_adManage/ad/in!ads.action?accessType=01&appid=YOUR_APP_ID&code=";
    public static Integer maxRetry = 5;
    /**
     * 密匙
     */
    public static String secretKey = "YOUR_SECRET_KEY";
    /**
     * 包名
     */
    private static String packageName = "com.cmcc.wificity";
    /**
     * getImageOptions builds this lazily, and every caller then shares the same instance.
     */
    private static DisplayImageOptions imageOptions;

    /**
     * 获取图片配置
     */
    public static DisplayImageOptions getImageOptions() {
        if (imageOptions == null) {
            // Caches in memory and on disk and decodes as RGB_565, which uses two bytes per pixel
            // instead of four and has no alpha.
            imageOptions = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc()
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
        }
        return imageOptions;
    }

    /**
     * 加密设备信息业务Id
     */
    public static String encryptDeviceInfo(Context context) {
        String encryptedDeviceStr = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Produces "Android,<time>,<device id>,<model>,android<release>,<user id>", with the
            // time at second precision, so the plaintext changes every second.
            String deviceId = sdf.format(new Date()) + "," + PhoneUtils.getDeviceId(context);
            String deviceInfo = "Android," + deviceId + "," + android.os.Build.MODEL + ","
                    + "android" + android.os.Build.VERSION.RELEASE + "," + PreferenceUtils.getInstance().getSettingStr("user_userId", "");

            encryptedDeviceStr = Des.encrypt(deviceInfo, "YOUR_DES_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedDeviceStr;
    }

    /**
     * 将字符串转成json对象
     */
    private static JSONObject parseJsonObject(String jsonData) {
        JSONObject json = null;
        // Empty input and malformed JSON both yield null, which openAppWithParams treats as having
        // no extras.
        if (!TextUtils.isEmpty(jsonData)) {
            try {
                json = new JSONObject(jsonData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    /**
     * 打开应用
     */
    public static void openAppWithParams(Context context, String intentData) {
        try {
            String appId = "";
            String appKey = "";
            String businessName = "";
            String PackageName = "";
            String ClassName = "";
            String extraParams = null;

            Intent localIntent = new Intent();
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Fields are separated by "∮∮". With fewer than five parts the index access throws,
            // and the catch below shows the error toast instead of launching.
            String[] params = intentData.split("∮∮");
            appId = params[0];
            appKey = params[1];
            businessName = params[2];
            // The hard-coded package prefix is rewritten to this app's package in both names, so
            // parameters written for that package open the matching classes here.
            PackageName = params[3].replace("com.cylalix.wicity.chongqing", packageName);
            ClassName = params[4].replace("com.cylalix.wicity.chongqing", packageName);

            // A class name starting with "." is relative: package "a.b" with class ".ui.Main"
            // becomes "a.b.ui.Main".
            if (ClassName.startsWith(".")) {
                localIntent.setClassName(PackageName, PackageName + ClassName);
            } else {
                localIntent.setClassName(PackageName, ClassName);
            }

            localIntent.putExtra("businessname", businessName);
            localIntent.putExtra("PAPPID", appId);
            localIntent.putExtra("PAPPKEY", appKey);

            Map<String, String> mapIntent = new HashMap<String, String>();

            // Only exactly six parts carry extras; with seven or more parts this block is skipped
            // and the plain intent is launched.
            if (params.length == 6) {
                extraParams = params[5];

                // 检查 json 是否包含转义符
                if (extraParams.contains("\\")) {
                    // Removing every backslash turns an escaped payload such as {\"k\":\"v\"} into
                    // {"k":"v"}, and it also drops any backslash that belongs inside a value.
                    extraParams = extraParams.replace("\\", "");
                }
                JSONObject json = parseJsonObject(extraParams);

                if (json != null) {
                    Iterator<String> it = json.keys();
                    if (it != null) {
                        String key;
                        while (it.hasNext()) {
                            key = it.next();
                            // Every JSON value is stored as a string via optString, both on the
                            // intent and in mapIntent; the plugin branches below copy mapIntent
                            // into a Bundle.
                            localIntent.putExtra(key, json.optString(key));
                            mapIntent.put(key, json.optString(key));
                        }
                    }
                }

                //判断应用是否为插件工程转换的
                if (mapIntent.containsKey("appisplugin") && "1".equals(mapIntent.get("appisplugin"))) {
                    // When AppUtils blocks plugin launches, the call returns without launching and
                    // without a toast.
                    if (AppUtils.pluginLaunchBlocked) {
                        return;
                    }
                    String mAppId = appId;
                    String mPackageName = params[3].replace("com.cylalix.wicity.chongqing", packageName);
                    String mClassName = params[4].replace("com.cylalix.wicity.chongqing", packageName);
                    if (mClassName.startsWith(".")) {
                        mClassName = mPackageName + mClassName;
                    }
                    // If the plugin is not installed, its apk is first extracted from assets at
                    // plugin/app_<id>.apk. Both branches then start it through LauncherLoader with
                    // the JSON extras plus PAPPID.
                    if (com.cylalix.wicity.core.api.Utility.isAppInstalled(mAppId)) {
                        // 应用已安装
                        Bundle bd = new Bundle();
                        String className = mClassName;
                        Set<String> set = mapIntent.keySet();
                        for (String key : set) {
                            bd.putString(key, mapIntent.get(key));
                        }
                        bd.putString("PAPPID", mAppId);
                        LauncherLoader.startLauncherActivity(context, mAppId, className, bd);
                        return;
                    } else {
                        // 需要从本地apk文件中取插件
                        AppUtils.unzipAsset(context, "plugin/app_" + mAppId + ".apk", mAppId);
                        Bundle bd = new Bundle();
                        String className = mClassName;
                        Set<String> set = mapIntent.keySet();
                        for (String key : set) {
                            bd.putString(key, mapIntent.get(key));
                        }
                        bd.putString("PAPPID", mAppId);
                        LauncherLoader.startLauncherActivity(context, mAppId, className, bd);
                        return;
                    }
                } else if (mapIntent.containsKey("appisplugin") && "12".equals(mapIntent.get("appisplugin"))) {
                    if (AppUtils.pluginLaunchBlocked) {
                        return;
                    }
                    // Type "12" plugins receive the resolved class name as extra.class and are
                    // started by PluginManager under "app_" plus the first field.
                    localIntent.putExtra("extra.class", ClassName);
                    PluginManager.getInstance().startPlugin("app_" + params[0], localIntent);
                    return;
                }
            }

            // Reached for non-plugin targets. An unresolvable class makes startActivity throw
            // ActivityNotFoundException, which the catch turns into the toast.
            context.startActivity(localIntent);

        } catch (Exception e) {
            NewToast.makeToast(context.getApplicationContext(), "参数有误，无法进入应用", NewToast.SHOWTIME).show();
        }
    }

    /**
     * 获取本机IP
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> mEnumeration = NetworkInterface.getNetworkInterfaces();
                 mEnumeration.hasMoreElements(); ) {
                NetworkInterface intf = mEnumeration.nextElement();
                for (Enumeration<InetAddress> enumIPAddr = intf.getInetAddresses();
                     enumIPAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIPAddr.nextElement();
                    // Returns the first non-loopback address in interface enumeration order, which
                    // may be IPv6 or belong to any interface. Returns "" when none is found or
                    // enumeration throws SocketException.
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * 加密用户信息业务Id
     */
    public static String encryptUserInfo(Context context) {
        String encryptedUserStr = "";
        try {
            // Joins the user id, device id, model, "android" plus release, local IP and saved
            // phone number with "~" before DES encryption.
            String userInfo = PreferenceUtils.getInstance().getSettingStr("user_userId", "") + "~" + PhoneUtils.getDeviceId(context) + "~" + Build.MODEL
                    + "~" + "android" + Build.VERSION.RELEASE + "~" + "" + "~" + getLocalIpAddress() + "~" + PreferenceUtils.getInstance().getSettingStr("phone", "");
            encryptedUserStr = Des.encrypt(userInfo, "YOUR_DES_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedUserStr;
    }
}
