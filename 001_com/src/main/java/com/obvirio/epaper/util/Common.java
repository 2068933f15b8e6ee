/*
 * Holds stateless static helpers for the rest of the app. They cover network checks through
 * ConnectivityManager, the running task and service lists from ActivityManager, the preferred APN
 * row, external storage state, an MD5 hex digest, logging a stream's contents without consuming
 * it, and sending SMS either through the SMS app or directly through SmsManager. Each method reads
 * system services through the Context it is given, and none keeps state between calls.
 */
package com.obvirio.epaper.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.telephony.SmsManager;

import com.obvirio.epaper.log.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class Common {

    private static final Uri DEFAULT_APN_URI = Uri.parse("content://telephony/carriers/preferapn");

    private static final String CMMM_NAME = "cmmm";

    /**
     * True when either the Wi-Fi or the mobile network is both available and connected. This
     * differs from isNetworkConnected, which looks only at the currently active network.
     */
    public static boolean checkNetWorkState(Context context) {
        return isWifiAvailable(context) || isMobileAvailable(context);
    }

    public static boolean checkWifiState(Context context) {
        ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return (wifi.isAvailable() && wifi.isConnected());

    }

    public static boolean isActivityRunning(Context context, String activityName) {
        boolean isRunning = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the two most recent tasks are inspected, so an activity deeper in the task list is
        // reported as not running.
        List<RunningTaskInfo> taskList = am.getRunningTasks(2);

        for (int i = 0; i < taskList.size(); i++) {
            RunningTaskInfo ti = taskList.get(i);
            // A match on either the root activity or the visible top activity of a task counts as
            // running.
            if (ti.baseActivity.getClassName().equals(activityName) || ti.topActivity.getClassName().equals(activityName)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    /**
     * Returns true only when some row of the preferred APN table has an apn value equal to
     * CMMM_NAME, ignoring case, and Wi-Fi is not connected at that moment. A missing cursor yields
     * false.
     */
    public static boolean isCMMMDefaultAPNAvailable(Context context) {
        boolean isCMMMDefaultAPNAvilable = false;
        String[] projection = new String[]{"_id, apn, type, current"};
        Cursor mCursor = context.getContentResolver().query(DEFAULT_APN_URI, projection, null, null, null);
        while (mCursor != null && mCursor.moveToNext()) {
            String currentAPN = mCursor.getString(mCursor.getColumnIndex("apn"));
            if (CMMM_NAME.toLowerCase().equals(currentAPN.toLowerCase())) {
                if (!checkWifiState(context)) {
                    isCMMMDefaultAPNAvilable = true;
                    break;
                }
            }
        }
        // The cursor is closed after the loop on both the match path and the no-match path,
        // because the match only breaks out of the loop.
        if (mCursor != null) {
            mCursor.close();
        }
        return isCMMMDefaultAPNAvilable;
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isMobileAvailable(Context context) {
        ConnectivityManager mgrConn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = mgrConn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return ((info != null) && info.isAvailable() && info.isConnected());
    }

    /**
     * 检查网络是否已经连接
     *
     * @param context
     * @return <b>Boolean</b> : </br> true:<b>网络已经连接</b></br> false:<b>网络没有连接</b>
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnected());
    }

    /**
     * 判断服务是否开启
     */
    public static boolean isServiceRunning(Context context, String ServiceName) {
        ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Integer.MAX_VALUE asks for every running service, so the linear scan sees the full list
        // rather than a truncated one.
        List<RunningServiceInfo> runningService = myManager.getRunningServices(Integer.MAX_VALUE);

        if (runningService.size() > 0) {
            for (int i = 0; i < runningService.size(); i++) {
                // ServiceName must be a fully qualified class name, as produced by
                // Class.getName(), because it is compared to ComponentName.getClassName().
                if (runningService.get(i).service.getClassName().equals(ServiceName)) {
                    return true;
                }
            }
            return false;
        }

        return false;
    }

    public static boolean isWifiAvailable(Context context) {
        ConnectivityManager mgrConn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = mgrConn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return ((info != null) && info.isAvailable() && info.isConnected());
    }

    /**
     * MD5摘要算法
     *
     * @param str
     * @return 摘要后的十六进制字符串
     * @throws java.io.UnsupportedEncodingException
     * @throws java.security.NoSuchAlgorithmException
     */
    public static String md5(String str) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // Lowercase digits make the result lowercase hex. A 16-byte MD5 digest always gives 32
        // characters.
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

        MessageDigest md = MessageDigest.getInstance("MD5");
        // The digest is taken over the GBK encoding of str, so the same text hashed as UTF-8
        // elsewhere yields a different value for non-ASCII characters.
        md.update(str.getBytes("gbk"));
        byte[] array = md.digest();

        char tempArr[] = new char[array.length * 2];
        int k = 0;

        for (int i = 0; i < array.length; i++) {
            byte b = array[i];
            // The byte is sign-extended to an int before the shift, so the mask keeps only the
            // high nibble. For example, byte 0xAB becomes 0xFFFFFFAB, and >>> 4 then & 0xf gives
            // 0xA, written as 'a'. The next line gives 'b'.
            tempArr[k++] = hexDigits[b >>> 4 & 0xf];
            tempArr[k++] = hexDigits[b & 0xf];
        }
        return new String(tempArr);
    }

    /**
     * Reads the whole stream into memory, logs it decoded as UTF-8, and returns a fresh stream
     * over the same bytes. Callers must use the returned stream, because the argument is left
     * fully consumed.
     */
    public static InputStream printInputStream(InputStream inputStream) throws IOException {
        int len = -1;
        byte[] buffer = new byte[1024];

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        while ((len = inputStream.read(buffer)) != -1) {
            baos.write(buffer, 0, len);
        }

        byte[] data = baos.toByteArray();
        String input = new String(data, "UTF-8");
        Log.debug(input);
        InputStream cleanInputStream = new ByteArrayInputStream(data);

        return cleanInputStream;
    }

    public static void sendSMSBySys(Context context, String number, String message) {
        Uri uri = Uri.parse("smsto:" + number);
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        // FLAG_ACTIVITY_NEW_TASK lets this start the SMS app from a non-Activity context such as a
        // service or receiver.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("sms_body", message);
        context.startActivity(i);
    }

    public static void sendSMSBySys(String number, String message) {
        SmsManager manager = SmsManager.getDefault();

        // Messages over 70 characters are split by divideMessage, and each part goes out as a
        // separate, independent SMS. No sent or delivery intents are passed, so the result of
        // sending is not reported.
        if (message.length() > 70) {
            ArrayList<String> list = manager.divideMessage(message);
            for (String text : list) {
                manager.sendTextMessage(number, null, text, null, null);
            }
        } else {
            manager.sendTextMessage(number, null, message, null, null);
        }

    }
}
