/*
 * Turns a delimited app-info string into the launch of a business screen. A normal app is started
 * through the activity that ProxyActivity returns. A plugin app goes through LauncherLoader, after
 * its APK is extracted from assets when it is not installed. The class also gathers device data
 * (device id, first non-loopback IP address, stored phone) into a DES-encrypted Base64 string, and
 * getScreenSize picks a display-size method by API level. All members are static and share no
 * state; parseJson and extractPlugin serve only startBusinessActivity.
 */
package com.cmcc.wificity.sjgo.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;

import com.cmcc.wificity.sjgo.utils.base64.Base64Encoder;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.pelvirex.plugin.ProxyActivity;
import com.cylalix.wicity.core.api.Coreapi;
import com.cylalix.wicity.core.api.LauncherLoader;
import com.cylalix.wicity.core.api.Utility;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用启动逻辑
 *
 */
public final class AppLauncher {

    /**
     * Walks every interface and its addresses in enumeration order and returns the first address
     * that is not loopback, which can be IPv4 or IPv6 depending on that order. Returns an empty
     * string when none is found or when listing interfaces throws SocketException.
     */
    private static String getLocalIpAddress() {
        String result = "";
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        result = inetAddress.getHostAddress().toString();
                        return result;
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the telephony device id in lower case. A null or empty id is replaced by a random
     * UUID with its hyphens removed, so in that case each call yields a different 32-character
     * value.
     */
    public static String getDeviceId3(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = manager.getDeviceId();
        if (deviceId == null || "".equals(deviceId)) {
            UUID id = UUID.randomUUID();
            deviceId = id.toString().replaceAll("-", "");
        }
        return deviceId.toLowerCase();
    }

    /**
     * Returns null both for empty input and for text that is not a valid JSON object, so callers
     * must check for null before reading keys.
     */
    private static JSONObject parseJson(String json) {
        JSONObject jsonObj = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                jsonObj = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObj;
    }

    /**
     * Expects appinfo to split into fields in this order: app id, app key, business name, package,
     * activity name and an optional JSON string of extras. Too few fields throw
     * ArrayIndexOutOfBoundsException. That, like any other failure including an extraction error,
     * is caught below and shown as a toast instead of a launch.
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    public static void startBusinessActivity(Context context, String appinfo) {
        try {
            Intent intent = new Intent();
            //必须，不然会报： AndroidRuntimeException: Calling startActivity() from outside of an Activity context requires the FLAG_ACTIVITY_NEW_TASK flag. Is this really what you want?
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The separator is two characters long, so a single occurrence of that character
            // inside a field does not split it.
            String[] sourceStrArray = appinfo.split("\u222e\u222e");

            //预先把 com.cylalix.wicity.chongqing 替换为移动渠道包名
            String pkg = sourceStrArray[3].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
            String activityName = sourceStrArray[4].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
            // A name starting with a dot is relative to the package: package a.b with .Main gives
            // a.b.Main.
            if (activityName.startsWith(".")) {
                intent.setClassName(context, pkg + activityName);
            } else {
                intent.setClassName(context, activityName);
            }
            intent.putExtra("businessname", sourceStrArray[2]);
            intent.putExtra("PAPPID", sourceStrArray[0]);
            intent.putExtra("PAPPKEY", sourceStrArray[1]);
            Map map = new HashMap();
            // Extras are read only when there are exactly six fields; with seven or more fields
            // the JSON is ignored along with the rest.
            if (sourceStrArray.length == 6) {
                String content = sourceStrArray[5];
                // All backslashes are stripped before parsing, so a backslash-escaped quote
                // becomes a plain quote the parser accepts. A backslash that belongs to a value is
                // lost as well.
                if (content.contains("\\")) {
                    content = content.replace("\\", "");
                }

                JSONObject jsonObject = parseJson(content);
                if (jsonObject != null) {
                    Iterator<String> keys = jsonObject.keys();
                    if (keys != null) {
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // Every JSON value is stored as a string, both as an intent extra for
                            // the normal path and in the map that the plugin path copies into a
                            // Bundle.
                            intent.putExtra(key, jsonObject.optString(key));
                            map.put(key, jsonObject.optString(key));
                        }
                    }
                }
                // The value 1 routes to the plugin loader and returns before the normal start. The
                // value 14 only adds an extra and still falls through to the normal start. Any
                // other value takes the normal path unchanged.
                if (map.containsKey("appisplugin")) {
                    if ("1".equals(map.get("appisplugin"))) {//适配外部插件现有机制
                        String appId = sourceStrArray[0];
                        String pkg2 = sourceStrArray[3].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
                        String activityName2 = sourceStrArray[4].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
                        if (activityName2.startsWith(".")) {
                            activityName2 = pkg2 + activityName2;
                        }
                        // Coreapi is initialised before the installed check and before
                        // extractPlugin, which reads Coreapi.getDexDirectory().
                        Coreapi.init(context.getApplicationContext());
                        if (Utility.isAppInstalled(appId)) {
                            Bundle bundle = new Bundle();
                            Set<String> sets = map.keySet();
                            for (String key : sets) {
                                bundle.putString(key, (String) map.get(key));
                            }
                            // PAPPID is written after the JSON values, so it overrides any PAPPID
                            // key that came from the JSON.
                            bundle.putString("PAPPID", appId);
                            LauncherLoader.startLauncherActivity(context.getApplicationContext(), appId, activityName2,
                                    bundle);
                            return;
                        } else {
                            // For app id 42 this reads the asset plugin/app_42.apk and unpacks it
                            // under the dex directory in a folder named 42. It then launches the
                            // plugin the same way as an installed one.
                            String apkPath = "plugin/app_" + appId + ".apk";
                            extractPlugin(context.getApplicationContext(), apkPath, appId);
                            Bundle bundle = new Bundle();
                            Set<String> sets = map.keySet();
                            for (String key : sets) {
                                bundle.putString(key, (String) map.get(key));
                            }
                            bundle.putString("PAPPID", appId);
                            LauncherLoader.startLauncherActivity(context.getApplicationContext(), appId, activityName2,
                                    bundle);
                            return;
                        }
                    } else if ("14".equals(map.get("appisplugin"))) {
                        // Adds the app id with an app_ prefix, the same prefix used in the plugin
                        // asset name.
                        intent.putExtra("extra.appid", "app_" + sourceStrArray[0]);
                    }
                }
            }

            // The launch goes through the activity that ProxyActivity returns for this context,
            // not through context itself.
            ProxyActivity.getRemoteActivity2(context).startActivity(intent);
        } catch (Exception e) {
            // Every exception from parsing, extraction or launching ends here, so the caller never
            // sees it; the user only gets the toast.
            e.printStackTrace();
            CustomToast.createWithText(context, "参数有误，无法进入应用").show();
        }
    }


    /**
     * Unpacks every entry of the zip stored in assets at apkPath into the dex directory, under a
     * folder named by appId. IO errors are rethrown as RuntimeException, which abandons the
     * caller's launch.
     */
    private static void extractPlugin(Context context, String apkPath, String appId) {

        String outFile = Coreapi.getDexDirectory() + File.separator + appId;
        File dirPath = new File(outFile);
        if (!dirPath.exists()) {
            dirPath.mkdirs();
        } else {
            //如果只是覆盖，则先删除
            dirPath.delete();
            dirPath.mkdirs();
        }
        InputStream fin = null;
        ZipInputStream zin = null;
        try {
            fin = context.getAssets().open(apkPath);
            zin = new ZipInputStream(fin);
            ZipEntry entry = zin.getNextEntry();
            while (entry != null) {
                // The entry name is appended as is: a directory entry creates its folder, and a
                // file entry is written at the path it names.
                String outpath = outFile + File.separator + entry.getName();
                File outEntryFile = new File(outpath);
                // An existing file at the same path is removed first, so the new entry content
                // replaces it.
                if (outEntryFile.exists()) {
                    outEntryFile.delete();
                }
                if (!entry.isDirectory()) {
                    FileOutputStream fileOutputStream = new FileOutputStream(outpath);
                    BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream, 2048);
                    try {
                        int br = 0;
                        byte[] buffer = new byte[2048];
                        // Copies the current entry in 2048-byte chunks until read returns -1,
                        // which ZipInputStream reports at the end of this entry, not at the end of
                        // the whole archive.
                        while ((br = zin.read(buffer, 0, 2048)) != -1) {
                            bos.write(buffer, 0, br);
                        }
                        bos.flush();
                    } finally {
                        bos.close();
                    }
                } else {
                    outEntryFile.mkdirs();
                }
                zin.closeEntry();// 关闭当前实体
                entry = zin.getNextEntry();
            }
            zin.close();
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            // Closing zin also closes fin underneath it, so fin is closed directly only when the
            // ZipInputStream was never created.
            try {
                if (zin != null) {
                    zin.close();
                } else if (fin != null) {
                    fin.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取屏幕尺寸
     */
    @SuppressLint("NewApi")
    public static int[] getScreenSize(Activity activity) {
        // Returns {width, height} in pixels. The getMetrics values are the result below API 13,
        // and they are the fallback when a reflective call on 13 to 16 throws. From API 17,
        // getRealMetrics overwrites them.
        int mWidth = 0; //屏幕宽度
        int mHeight = 0;//屏幕高度
        int currentapiVersion = Build.VERSION.SDK_INT;
        DisplayMetrics dm = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        mHeight = dm.heightPixels;
        mWidth = dm.widthPixels;
        //api 13以下直接获取手机分辨率
        if (currentapiVersion < Build.VERSION_CODES.HONEYCOMB_MR2) {
            mHeight = dm.heightPixels;
            mWidth = dm.widthPixels;
            //如果当前SDK版本等于13即是3.2，那么调用以下方法
        } else if (currentapiVersion == Build.VERSION_CODES.HONEYCOMB_MR2) {
            try {
                // If only getRealHeight succeeds, the height comes from it while the width keeps
                // the getMetrics value.
                mHeight = (Integer) display.getClass().getMethod("getRealHeight").invoke(display);
                mWidth = (Integer) display.getClass().getMethod("getRealWidth").invoke(display);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (currentapiVersion > Build.VERSION_CODES.HONEYCOMB_MR2 && currentapiVersion < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                mHeight = (Integer) display.getClass().getMethod("getRawHeight").invoke(display);
                mWidth = (Integer) display.getClass().getMethod("getRawWidth").invoke(display);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {//4.2以上获取手机物理分辨率
            display.getRealMetrics(dm);
            mHeight = dm.heightPixels;
            mWidth = dm.widthPixels;
        }

        return new int[]{mWidth, mHeight};
    }

    /**
     * Joins these fields with ~: a stored preference value, the device id, the model, android plus
     * the release string, an empty field, the local IP and the stored phone. The UTF-8 bytes are
     * encrypted with DES in ECB mode with PKCS5 padding, then Base64-encoded.
     */
    public static String getEncryptedDeviceInfo(Context ctx) {
        String result = "";
        try {
            String des_key = WicityIntents.getInstance(ctx).getPreferenceValue("");
            String source = des_key + "~" + getDeviceId3(ctx) + "~" + Build.MODEL + "~android"
                    + Build.VERSION.RELEASE + "~~" + getLocalIpAddress() + "~"
                    + WicityIntents.getInstance(ctx).getPhone();
            SecretKeySpec keySpec = new SecretKeySpec(
                    "YOUR_KEY".getBytes(), "DES");
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            byte[] cipherByte = cipher.doFinal(source.getBytes("UTF-8"));
            result = Base64Encoder.encode(cipherByte);
        } catch (Exception e) {
            // Any failure, including in reading preferences or building the cipher, leaves the
            // result as an empty string.
            e.printStackTrace();
        }
        return result;
    }
}
