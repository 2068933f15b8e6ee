/*
 * Shared helpers for the bus module: mutable static endpoints and settings, and a lazily built
 * image display configuration. They also include tokens encrypted with Des.encrypt, the device's
 * local address, and a launcher that opens an application or plugin from a packed descriptor
 * string. Both token builders read the user id from the same preference store as
 * RequestEntityBuilder. getLocalIp feeds both buildSessionToken and those request bodies.
 */
package com.cmcc.wificity.smartbus.b;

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
import com.pelvirex.plugin.proxy.ProxyManager2;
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

import org.json.JSONException;
import org.json.JSONObject;

public final class SmartBusUtils {
    /**
     * Built once, on the first call to getImageOptions, and then shared by every caller.
     */
    private static DisplayImageOptions imageOptions;
    public static String serverUrl = "http://203.0.113.10:1080/";
    public static String indexUrl = serverUrl + "index.php";
    /**
     * The token and version query values are read from preferences only once, when the class is
     * initialised. A later login or upgrade is not reflected unless the field is reassigned.
     */
    public static String proxyUrl = "http://203.0.113.11:18083/mkt/service/proxy/?t="
            + PreferenceUtils.getInstance().getSettingStr("usertokenId", "") + "&v="
            + PreferenceUtils.getInstance().getSettingStr("app_version_code", "");
    public static String appId = "YOUR_APP_ID";
    public static String adUrl = "http://203.0.113.12:9001/app_adManage/ad/in!ads.action?accessType=01&appid=YOUR_APP_ID&code=";
    public static Integer adInterval = 5;
    public static String encryptKey = "YOUR_KEY";

    public static DisplayImageOptions getImageOptions() {
        // Images are cached in memory and on disk and decoded as RGB_565, which uses two bytes per
        // pixel instead of four.
        if (imageOptions == null) {
            imageOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory()
                    .cacheOnDisc()
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
        }
        return imageOptions;
    }

    /**
     * 生成公共参数token
     */
    public static String buildClientToken(Context context) {
        // The plain text is six comma-separated fields: the literal Android, the current local
        // time as yyyy-MM-dd HH:mm:ss, the device id, the model, "android" plus the OS release,
        // and the stored user id. The user id is empty when none is stored. Calls in different
        // seconds therefore encrypt different plain texts.
        String token = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateString = format.format(new Date());
            String plain = new StringBuilder()
                    .append("Android").append(",")
                    .append(dateString).append(",")
                    .append(PhoneUtils.getDeviceId(context)).append(",")
                    .append(Build.MODEL).append(",")
                    .append("android" + Build.VERSION.RELEASE).append(",")
                    .append(PreferenceUtils.getInstance().getSettingStr("user_userId", "")).toString();
            // Any exception is printed and the method returns an empty string, so an empty token
            // signals failure.
            token = Des.encrypt(plain, "KEY_HERE");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }

    /**
     * Returns null for null or empty input, and for text that is not a valid JSON object, instead
     * of throwing.
     */
    private static JSONObject toJsonObject(String json) {
        JSONObject object = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                object = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return object;
    }

    private static String appPackage = "com.cmcc.wificity";

    /**
     * values packs fields joined by the separator below: app id, app key, business name, package,
     * class and an optional JSON object of extras. Fewer than five fields, or any other exception,
     * ends in the error toast instead of a launch.
     */
    public static void openApp(Context context, String values) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String[] datas = values.split("∮∮");
            String packageName = datas[3];
            final String oldPackageName = "com.cylalix.wicity.chongqing";
            // Occurrences of the name held in oldPackageName, in both the package and the class,
            // are rewritten to appPackage before use.
            packageName = packageName.replace(oldPackageName, appPackage);

            String className = datas[4];
            className = className.replace(oldPackageName, appPackage);
            // A class starting with a dot is relative to the package: package com.x with class
            // .Main launches com.x.Main.
            if (className.startsWith(".")) {
                intent.setClassName(packageName, packageName + className);
            } else {
                intent.setClassName(packageName, className);
            }

            intent.putExtra("businessname", datas[2]);
            intent.putExtra("PAPPID", datas[0]);
            intent.putExtra("PAPPKEY", datas[1]);

            Map<String, String> param = new HashMap<String, String>();

            // Extras are parsed only when exactly six fields are present. With seven or more, the
            // JSON field is ignored and a plain activity launch follows.
            if (datas.length == 6) {
                String json = datas[5];

                if (json.contains("\\")) {
                    json = json.replace("\\", "");
                }

                JSONObject object = toJsonObject(json);
                if (object != null) {
                    // Every key becomes both an intent extra and a param entry, with values
                    // converted to strings. param later decides the plugin routing and fills the
                    // plugin bundle.
                    Iterator<String> iterator = object.keys();

                    if (iterator != null) {
                        while (iterator.hasNext()) {
                            String data = iterator.next();
                            intent.putExtra(data, object.optString(data));
                            param.put(data, object.optString(data));
                        }
                    }
                }

                // appisplugin 1 starts the plugin through LauncherLoader, and 12 hands the intent
                // to ProxyManager2 as app_ plus the app id. Any other value, or an absent key,
                // falls through to a normal startActivity.
                if (param.containsKey("appisplugin") && "1".equals(param.get("appisplugin"))) {
                    // While a logout is in progress, the call returns without launching anything.
                    if(AppUtils.isLoggingOut) {
                        return;
                    }

                    String pappId = datas[0];
                    String apk_package = datas[3]; // 插件包名
                    String apk_className = datas[4]; // 插件类名(包名+。+类名)
                    apk_package = apk_package.replace(oldPackageName, appPackage);
                    apk_className = apk_className.replace(oldPackageName, appPackage);
                    if (apk_className.startsWith(".")) // apk_className 有 2 种表现形式其中一种是 .xxxxx
                    {
                        apk_className = apk_package + apk_className; // 所以对此补全类路径。
                    }

                    // When the plugin is not installed, its APK is first unpacked from the asset
                    // plugin/app_<id>.apk. Either way, the plugin is started with a bundle holding
                    // every param entry plus PAPPID.
                    if (Utility.isAppInstalled(pappId)) {
                        Bundle bundle = new Bundle();
                        String extra = apk_className;
                        for (String key : param.keySet()) {
                            bundle.putString(key, param.get(key));
                        }
                        bundle.putString("PAPPID", pappId);
                        LauncherLoader.startLauncherActivity(context, pappId, extra,bundle);
                        return;
                    } else {
                        // 不存在，释放apk
                        AppUtils.unzipAsset(context, "plugin/app_" + pappId + ".apk", pappId);
                        Bundle bundle = new Bundle();
                        String extra = apk_className;
                        for (String key : param.keySet()) {
                            bundle.putString(key, param.get(key));
                        }
                        bundle.putString("PAPPID", pappId);
                        LauncherLoader.startLauncherActivity(context, pappId, extra,bundle);
                        return;
                    }

                } else if (param.containsKey("appisplugin") && "12".equals(param.get("appisplugin"))) {

                    if (AppUtils.isLoggingOut) {
                        return;
                    }

                    intent.putExtra("extra.class", className);
                    ProxyManager2.getInstance().loadApp("app_" + datas[0], intent);
                    return;
                }
            }

            context.startActivity(intent);
        } catch (Exception localException) {
            // 参数有误
            NewToast.makeToast(context.getApplicationContext(), "参数有误，无法进入应用", NewToast.SHOWTIME).show();
        }
    }

    /**
     * @return the local IP
     */
    public static String getLocalIp() {
        // Returns the first non-loopback address found while walking every interface in
        // enumeration order, which may be an IPv6 address. It returns an empty string if none is
        // found or the interfaces cannot be listed.
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 生成sessiontoken
     */
    public static String buildSessionToken(Context context) {
        // The plain text joins seven fields with ~: stored user id, device id, model, "android"
        // plus OS release, an always-empty field, the local address and the stored phone number,
        // e.g. u~d~m~androidR~~ip~p. Any exception yields an empty string.
        String token = "";
        try {
            String plain = new StringBuilder()
                    .append(PreferenceUtils.getInstance().getSettingStr("user_userId", "")).append("~")
                    .append(PhoneUtils.getDeviceId(context)).append("~")
                    .append(Build.MODEL).append("~")
                    .append("android" + Build.VERSION.RELEASE).append("~")
                    .append("~")
                    .append(getLocalIp())
                    .append("~")
                    .append(PreferenceUtils.getInstance().getSettingStr("phone", "")).toString();
            token = Des.encrypt(plain, "KEY_HERE");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }

}
