/*
 * Static helpers shared across the app. Two methods extract a plugin zip, from a file path or from
 * the APK's assets, into a folder named by the appid under the Coreapi dex directory. Others parse
 * integers leniently, look up package versions and running services, and find a local IP address.
 * The exit flow starts in exitApp, which may first ask for confirmation, then runs ExistDialog on
 * a new thread, which updates the login flags, clears stored user data in Logout and finishes the
 * Activity in ExitApp. The public static flags and Activity lists are shared mutable state that
 * other classes read and change.
 */
package com.cmcc.wificity.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.login.LoginUtils;
import com.cmcc.wificity.plus.core.utils.ImageUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cylalix.wicity.core.api.Coreapi;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Tools {

    public static boolean pageFlag = true; //广场推荐页面刷新
    public static boolean UerInfoFlag = false; //个人信息页面刷新
    public static boolean IsFirstLauncher=true;
    /**
     * 个人专区列表
     */
    public static ArrayList<Activity> userList = new ArrayList<Activity>();

    /**
     * 图片列表
     */
    public static ArrayList<Activity> photoList = new ArrayList<Activity>();

    /**
     * 活动列表
     */
    public static ArrayList<Activity> activityList = new ArrayList<Activity>();

    /**
     * 同城活动列表
     */
    public static ArrayList<Activity> cityActivitiesList = new ArrayList<Activity>();

    /**
     * 登录列表
     */
    public static ArrayList<Activity> loginList = new ArrayList<Activity>();

    /**
     * Extracts each entry of the zip at plugin_path into dexDirectory/appid, writing files through
     * a 2048-byte buffer and creating folders for directory entries. An existing file with the
     * same name is deleted before it is written. IOExceptions are printed and swallowed, so the
     * caller gets no signal when an install is partial.
     */
    public static void installPlugin(Context context, String plugin_path,
                                     String appid) {
        String dex_directory = Coreapi.getDexDirectory();
        String directory = dex_directory + File.separator + appid;
        File file = new File(directory);
        if (!file.exists()) {
            file.mkdirs();
        } else {
            file.delete();
        }
        // Runs in both branches so the target folder exists before any entry is written.
        file.mkdirs();
        // 解压文件
        try {
            FileInputStream fis = new FileInputStream(new File(plugin_path));
            ZipInputStream zip_in = new ZipInputStream(fis);
            ZipEntry zip_entry = zip_in.getNextEntry();

            while (zip_entry != null) {
                String file_name = zip_entry.getName();
                String plug_filename = directory + File.separator + file_name;

                File plug_file = new File(plug_filename);
                // An entry whose resolved path falls outside the target folder, such as one named
                // ../x, is skipped, and reading moves on to the next entry.
                if (!isInsideDirectory(directory, plug_file)) {
                    zip_in.closeEntry();
                    zip_entry = zip_in.getNextEntry();
                    continue;
                }
                if (plug_file.exists()) {
                    plug_file.delete();
                }

                if (!zip_entry.isDirectory()) {
                    FileOutputStream fos = new FileOutputStream(plug_filename);
                    BufferedOutputStream bos = new BufferedOutputStream(fos,
                            2048);
                    int count = 0;
                    byte data[] = new byte[2048];
                    // read returns -1 at the end of the current entry, not of the whole archive,
                    // so each pass of this loop copies exactly one file.
                    while ((count = zip_in.read(data, 0, 2048)) != -1) {
                        bos.write(data, 0, count);
                    }
                    bos.flush();
                    bos.close();
                } else {
                    plug_file.mkdirs();
                }
                zip_in.closeEntry();
                zip_entry = zip_in.getNextEntry();
            }
            zip_in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same extraction as installPlugin, except that plugin_path names a file inside the APK
     * assets, opened through the AssetManager.
     */
    public static void installPluginFromAssert(Context context,
                                               String plugin_path, String appid) {
        String dex_directory = Coreapi.getDexDirectory();
        String directory = dex_directory + File.separator + appid;
        File file = new File(directory);
        if (!file.exists()) {
            file.mkdirs();
        } else {
            file.delete();
        }
        file.mkdirs();
        // 解压文件
        try {
            InputStream fis = context.getAssets().open(plugin_path);
            ZipInputStream zip_in = new ZipInputStream(fis);
            ZipEntry zip_entry = zip_in.getNextEntry();

            while (zip_entry != null) {
                String file_name = zip_entry.getName();
                String plug_filename = directory + File.separator + file_name;

                File plug_file = new File(plug_filename);
                if (!isInsideDirectory(directory, plug_file)) {
                    zip_in.closeEntry();
                    zip_entry = zip_in.getNextEntry();
                    continue;
                }
                if (plug_file.exists()) {
                    plug_file.delete();
                }

                if (!zip_entry.isDirectory()) {
                    FileOutputStream fos = new FileOutputStream(plug_filename);
                    BufferedOutputStream bos = new BufferedOutputStream(fos,
                            2048);
                    int count = 0;
                    byte data[] = new byte[2048];
                    while ((count = zip_in.read(data, 0, 2048)) != -1) {
                        bos.write(data, 0, count);
                    }
                    bos.flush();
                    bos.close();
                } else {
                    plug_file.mkdirs();
                }
                zip_in.closeEntry();
                zip_entry = zip_in.getNextEntry();
            }
            zip_in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares canonical paths, which resolve .. segments and symbolic links. Appending the
     * separator stops a sibling such as /dex/app1x from matching the base /dex/app1. The folder
     * itself also counts as inside.
     */
    private static boolean isInsideDirectory(String directory, File file) throws IOException {
        String base = new File(directory).getCanonicalPath();
        String target = file.getCanonicalPath();
        return target.equals(base) || target.startsWith(base + File.separator);
    }

    /**
     * Returns 0 for null, empty or blank input, and also for any text Integer.parseInt rejects,
     * printing the exception in that case. The blank check trims the input but the parse does not,
     * so "42" gives 42 while " 42" gives 0.
     */
    public static int parseStrToInt(String str) {
        int result = 0;
        if (str != null && !str.trim().equals("")) {
            try {
                result = Integer.parseInt(str);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * @param context
     * @param serviceName 是包名+服务的类名 （例如：com.example.app.TestService）
     * @return true代表正在运行，false代表服务没有正在运行
     */

    public static boolean isRunning(Context context, String serviceName) {
        // Asks for up to Integer.MAX_VALUE running services, which in effect means all of them.
        // Stops at the first service whose component class name equals serviceName exactly.
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(Integer.MAX_VALUE);
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().toString()
                    .equals(serviceName)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    /**
     * 获取versionName
     */
    public static String getVersionName(Context context) {
        // Reads this app's own versionName and returns an empty string if the package lookup
        // fails.
        PackageManager manager;
        PackageInfo info = null;
        manager = context.getPackageManager();
        String version = "";
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }

    /**
     * Returns the versionCode of the named installed package, or 0 when no such package is
     * installed.
     */
    public static int getAppVersion(Context context, String packageName) {
        PackageManager manager;
        PackageInfo info = null;
        manager = context.getPackageManager();
        int version = 0;
        try {
            info = manager.getPackageInfo(packageName, 0);
            version = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }

    /**
     * When the "ifnotshow" value in the "exithint" preferences is 0 or missing, a confirm dialog
     * appears, and only its OK button goes on to ExistDialog. Cancel just closes the dialog. Any
     * other stored value skips the dialog and exits at once.
     */
    public static void exitApp(final Context context) {
        final SharedPreferences preferences = context.getSharedPreferences(
                "exithint", Activity.MODE_PRIVATE);
        int tag = preferences.getInt("ifnotshow", 0);
        if (tag == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.app_exit_tips).setPositiveButton(R.string.ok,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ExistDialog(context);
                        }
                    }).setNegativeButton(R.string.cancel, null).create().show();
        } else {
            ExistDialog(context);
        }
    }

    /**
     * Does the logout and exit work on a new thread. If the user was logged in at exit,
     * is_auto_login is set to true before is_login is cleared, so that is_auto_login records that
     * a session was open.
     */
    private static void ExistDialog(final Context context) {
        Thread handleThread = new Thread() {
            @Override
            public void run() {
                super.run();
                boolean is_login = PreferenceUtils.getInstance().getSettingBool("is_login", false);
                if (is_login) {
                    PreferenceUtils.getInstance().SetSettingBoolean("is_auto_login", true);
                }
                PreferenceUtils.getInstance().SetSettingBoolean("is_login", false);
                Logout(context);
                ExitApp(context);
            }
        };
        handleThread.start();
    }

    /**
     * Blanks the stored profile and session strings and clears the lottery login flags. The saved
     * account name and passwords are cleared only when is_save_pwd is false. That setting defaults
     * to true, so they are kept unless it was turned off.
     */
    private static void Logout(Context context) {
        // 清空用户信息
        PreferenceUtils.getInstance().SetSettingString("user_ticket", "");
        PreferenceUtils.getInstance().SetSettingString("phone", "");
        PreferenceUtils.getInstance().SetSettingString("mail", "");
        PreferenceUtils.getInstance().SetSettingString("username", "");
        PreferenceUtils.getInstance().SetSettingString("userType", "");
        PreferenceUtils.getInstance().SetSettingString("userstatus", "");
        PreferenceUtils.getInstance().SetSettingString("usertokenId", "");
        PreferenceUtils.getInstance().SetSettingString("ticket", "");
        PreferenceUtils.getInstance().SetSettingString("userSex", "");
        PreferenceUtils.getInstance().SetSettingString("userLoginCity", "");
        PreferenceUtils.getInstance().SetSettingString("userlogourl", "");
        PreferenceUtils.getInstance().SetSettingString("userLoginBirthday", "");
        PreferenceUtils.getInstance().SetSettingString("userLoginSign", "");
        PreferenceUtils.getInstance().SetSettingString("userLoginLike", "");
        PreferenceUtils.getInstance().SetSettingString("userLoginBlood", "");

        boolean savepwd = PreferenceUtils.getInstance().getSettingBool("is_save_pwd", true);
        if (!savepwd) {
            PreferenceUtils.getInstance().SetSettingString("useraccount", "");
            PreferenceUtils.getInstance().SetSettingString("userpassword", "");
            LoginUtils.getInstance(context).SetSettingString("cpt_userpwd", "");
        }
        PreferenceUtils.getInstance().SetSettingString("user_userId", "");
        PreferenceUtils.getInstance().SetSettingBoolean("is_login", false);


        // 彩票模块
        PreferenceUtils.getInstance().SetSettingBoolean("cpt_isLogin", false);
        PreferenceUtils.getInstance().SetSettingBoolean("cpt_KTing", false);
    }

    /**
     * The context must be an Activity. After it is finished, all images held by ImageUtils are
     * released and a garbage collection is requested.
     */
    public static void ExitApp(Context context) {
        Activity mActivity = (Activity) context;
        mActivity.finish();
        ImageUtils.getInstance().releaseImageAll();
        System.gc();

    }

    /**
     * Walks every network interface and returns the host address of the first non-loopback address
     * it finds, which may be IPv4 or IPv6 depending on enumeration order. Returns null when there
     * is no such address or the interfaces cannot be listed.
     */
    public static String getLocalIpAddress() {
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
        } catch (SocketException ex) {
            Log.e("WifiPreference IpAddress", ex.toString());
        }
        return null;
    }
}
