/*
 * Shows a full-screen splash ad from ad settings cached in preferences, then hands off to the
 * newspaper main screen and requests a fresh ad list. onCreate sets up image loading and storage
 * helpers and reads the cached ad. It either shows the ad, while a one-second timer runs, or calls
 * openMainAndLoadAd at once. openAd launches an ad's target as an app activity, a plugin or an
 * in-app web page, then posts a click report. needReload, set through setNeedReload, makes
 * onResume leave for the main screen, and onDestroy cancels the timer.
 */
package com.cmcc.wificity.newspapers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.newad.NewAdRequest;
import com.cmcc.wificity.newad.DeviceInfo;
import com.cmcc.wificity.newad.AdPrefs;
import com.cmcc.wificity.newad.AdBeanParser;
import com.cmcc.wificity.newad.EmptyAdParser;
import com.cmcc.wificity.newad.NewAdBean;
import com.cmcc.wificity.plus.core.manager.CacheFileManager;
import com.cmcc.wificity.plus.core.manager.PersistentHelper;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.cylalix.wicity.core.CacheUtils;
import com.cylalix.wicity.core.api.Coreapi;
import com.cylalix.wicity.core.api.LauncherLoader;
import com.cylalix.wicity.core.api.Utility;
import com.cylalix.wicity.core.manager.ImageManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class NewspapersMainActivity extends BaseFragmentActivity {
    /**
     * Splash views, found in onCreate; the image view gets the click listener.
     */
    ImageView adImageView;
    TextView adTitleView;
    /**
     * Both activity and context are set in onCreate from getActivity(), so they are null before
     * onCreate runs.
     */
    Activity activity;
    /**
     * Ad fields loaded from the news_ad_* preferences in onCreate; the last three are the link,
     * client rule and code that openAd expects.
     */
    String adName;
    String adUrl;
    String adClientRule;
    private ImageLoader imageLoader;
    String adCode;
    Context context;
    /**
     * Created only when the cached ad is inside its date window; stays null otherwise, which is
     * why onDestroy checks for null.
     */
    Timer timer = null;
    int retryCount = 5;
    /**
     * Read in onResume; once true, the next resume goes straight to the main screen.
     */
    boolean needReload = false;

    /**
     * Sent as location_no in the ad list request.
     */
    private String locationNo = "ADLAP5000000000000109341";

    /**
     * Scheduled at most once, in onCreate; a TimerTask cannot be scheduled twice.
     */
    private TimerTask adTimerTask = new AdTimerTask(this);

    Handler handler = new NewsHandler(this);

    /**
     * Starts the main screen through ProxyActivity with the news theme, finishes this splash, then
     * posts an ad_list_req (page 1, size 10, city code, user id, location) as a JSON body. The
     * response goes to adCallback; JSON or charset errors are printed and the request is not sent.
     */
    final void openMainAndLoadAd() {
        Intent launchIntent = new Intent(context, NewNewspapersMainActivity.class);
        launchIntent.putExtra("FLAG_APPLY_STYLE", R.style.NewsTheme);
        ProxyActivity.from(context).startActivity(launchIntent);
        // finish() only queues this activity's teardown, so the ad request below is still built
        // and posted.
        finish();

        AdBeanParser adRequest = new AdBeanParser(context, "http://203.0.113.10:7091/ads/api");
        JSONObject obj = new JSONObject();

        try {
            obj.put("service_name", "ad_list_req");
            obj.put("page_num", "1");
            obj.put("page_size", "10");
            obj.put("area_code", AdPrefs.getInstance(context).getCityCode());
            obj.put("user_id", AdPrefs.getInstance(context).getString("user_userId"));
            obj.put("location_no", locationNo);
            StringEntity entity = new StringEntity(obj.toString(), "UTF-8");
            adRequest.setListener(adCallback);
            adRequest.post(entity, "application/json");
        } catch (java.nio.charset.UnsupportedCharsetException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns null for empty text or text that is not a JSON object, so callers must null-check.
     */
    private static JSONObject parseJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                return new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private NewAdRequest.RequestListener<NewAdBean> adCallback = new AdLoadCallback(this);

    /**
     * Extracts a zip asset into a folder named outputDirectory under the dex directory, one file
     * per entry, copying through a 2048-byte buffer. Any IOException is printed and stops the
     * extraction.
     */
    static void unzipAssets(final Context context, final String assetName, final String outputDirectory) {
        String outputDir = Coreapi.getDexDirectory() + File.separator + outputDirectory;
        File f = new File(outputDir);
        if (!f.exists()) {// 判断文件夹是否存在
            f.mkdirs();
        } else {
            // An existing output folder is deleted and recreated before extraction.
            f.delete();
            f.mkdirs();
        }
        try {
            InputStream inputStream = null;
            inputStream = context.getAssets().open(assetName);
            ZipInputStream zipInputStream = new ZipInputStream(inputStream);
            ZipEntry zipEntry = zipInputStream.getNextEntry();
            while (zipEntry != null) {
                String path = outputDir + File.separator + zipEntry.getName();
                File file = new File(path);
                // A file left from an earlier extraction is deleted so the entry is written fresh.
                if (file.exists()) {
                    file.delete();
                }
                if (!zipEntry.isDirectory()) {
                    FileOutputStream fos = new FileOutputStream(path);
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fos, 2048);
                    int size = 0;
                    byte[] buffer = new byte[2048];
                    while ((size = zipInputStream.read(buffer, 0, buffer.length)) != -1) {
                        bufferedOutputStream.write(buffer, 0, size);
                    }
                    bufferedOutputStream.flush();
                    bufferedOutputStream.close();
                } else {
                    // to create folder
                    file.mkdirs();
                }
                // Closing the entry moves the stream to the next entry before getNextEntry is
                // called.
                zipInputStream.closeEntry();
                zipEntry = zipInputStream.getNextEntry();
            }
            zipInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Opens the ad target (app, plugin or web page) and reports the click
    static void openAd(NewspapersMainActivity activity, String url, String clientRule, String title, String adCode) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The literal text "null" counts as empty, as it does for url below.
        if (clientRule != null && !clientRule.equals("") && !clientRule.equalsIgnoreCase("null")) {
            try {
                // Rule parts by index: 0 app id, 1 app key, 2 business name, 3 package, 4 class,
                // and an optional 5 with JSON extras. For example, parts "10", "k", "News", "a.b",
                // ".Main" start class "a.b.Main" in package "a.b". Fewer than five parts throws,
                // and the catch below opens the main screen instead.
                String[] ruleParts = clientRule.split("\u222e\u222e");
                // One package prefix is rewritten to another in both the package and the class
                // name before use.
                String packageName = ruleParts[3].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
                String className = ruleParts[4].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
                if (className.startsWith(".")) {
                    intent.setClassName(packageName, packageName + className);
                } else {
                    intent.setClassName(packageName, className);
                }
                intent.putExtra("businessname", ruleParts[2]);
                intent.putExtra("PAPPID", ruleParts[0]);
                intent.putExtra("PAPPKEY", ruleParts[1]);
                Map<String, String> params = new HashMap<String, String>();
                // Extras are read only when the rule has exactly six parts; backslashes are
                // stripped so escaped JSON parses.
                if (ruleParts.length == 6) {
                    String extra = ruleParts[5];
                    JSONObject extraJson = parseJson(extra.contains("\\") ? extra.replace("\\", "") : extra);
                    if (extraJson != null) {
                        Iterator<String> keys = extraJson.keys();
                        if (keys != null) {
                            while (keys.hasNext()) {
                                String key = keys.next();
                                // Each extra key goes both into the intent and into params, which
                                // decides the plugin branches below.
                                intent.putExtra(key, extraJson.optString(key));
                                params.put(key, extraJson.optString(key));
                            }
                        }
                    }
                    // appisplugin "1" launches a plugin through LauncherLoader with every extra
                    // plus PAPPID in a bundle, and returns without sending the click report.
                    if (params.containsKey("appisplugin") && "1".equals(params.get("appisplugin"))) {
                        String appId = ruleParts[0];
                        String pluginPackage = ruleParts[3].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
                        String pluginClass = ruleParts[4].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
                        if (pluginClass.startsWith(".")) {
                            pluginClass = pluginPackage + pluginClass;
                        }
                        // When the plugin app is not installed, its bundled apk is extracted from
                        // assets first, into a folder named after the app id.
                        if (!Utility.isAppInstalled(appId)) {
                            // extract the bundled plugin before launching it
                            unzipAssets(activity.activity, "plugin/app_" + appId + ".apk", appId);
                        }
                        Bundle bundle = new Bundle();
                        for (String key : params.keySet()) {
                            bundle.putString(key, params.get(key));
                        }
                        bundle.putString("PAPPID", appId);
                        LauncherLoader.startLauncherActivity(activity.activity, appId, pluginClass, bundle);
                        return;
                    }
                    // appisplugin "14" tags the intent with "app_" plus the app id and starts it
                    // through ProxyActivity, again returning before the click report.
                    if (params.containsKey("appisplugin") && "14".equals(params.get("appisplugin"))) {
                        intent.putExtra("extra.appid", "app_" + ruleParts[0]);
                        ProxyActivity.from(activity.activity).startActivity(intent);
                        return;
                    }
                }
                ProxyActivity.from(activity.activity).startActivity(intent);
            } catch (Exception e) {
                activity.openMainAndLoadAd();
                return;
            }
        } else if (url != null && !url.equals("") && !url.equalsIgnoreCase("null")) {
            intent.setClassName(activity.activity, "com.cmcc.wificity.activity.BrowserWapActivity");
            // The page link gets an analysis parameter built by buildAnalysisParam and appended
            // with "&", so the link is expected to carry a query string already.
            intent.putExtra("StartWidgetUUID", url + "&analysis=" + buildAnalysisParam(activity.activity));
            intent.putExtra("TITLE", title);
            activity.activity.startActivity(intent);
        } else {
            // With neither a rule nor a link, the main screen opens, but the click report below is
            // still sent.
            activity.openMainAndLoadAd();
        }

        // report the ad click
        Context context = activity.context;
        // Reports the click as ad_syn_req with the ad code, city, user, device ucode and
        // operation; the result goes to an AdSyncCallback bound to this activity.
        EmptyAdParser syncRequest = new EmptyAdParser(context, "http://203.0.113.10:7091/ads/api");
        JSONObject obj = new JSONObject();
        try {
            obj.put("service_name", "ad_syn_req");
            obj.put("ad_code", adCode);
            obj.put("area_code", AdPrefs.getInstance(context).getCityCode());
            obj.put("user_id", AdPrefs.getInstance(context).getString("user_userId"));
            obj.put("platform", "3");
            obj.put("ucode", DeviceInfo.getUcode(context));
            obj.put("operation", DeviceInfo.getOperation(context));
            obj.put("client_version", "android");
            StringEntity entity = new StringEntity(obj.toString(), "UTF-8");
            syncRequest.setListener(new AdSyncCallback(activity));
            syncRequest.post(entity, "application/json");
        } catch (java.nio.charset.UnsupportedCharsetException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Used to make the next onResume leave the splash for the main screen.
     */
    static void setNeedReload(NewspapersMainActivity activity, boolean reload) {
        activity.needReload = true;
    }

    /**
     * Returns the first non-loopback address across all interfaces, which may be IPv4 or IPv6.
     * Returns "" when none is found or the interfaces cannot be read.
     */
    private static String getLocalIp() {
        String ip = "";
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return ip;
    }

    /**
     * Joins user id, device id, model, "android" plus release, an empty field, local address and
     * phone with "~". For example, "u1~d1~M1~android9~~ip~p1". The result is DES-encrypted with a
     * fixed key, and any failure returns "".
     */
    private static String buildAnalysisParam(Context context) {
        String analysisData = "";
        try {
            StringBuilder sb = new StringBuilder();
            PreferenceUtils pu = PreferenceUtils.getInstance();
            sb.append(pu.getSettingStr("user_userId", "")).append("~");
            sb.append(PhoneUtils.getDeviceId(context)).append("~");
            sb.append(android.os.Build.MODEL).append("~");
            sb.append("android").append(android.os.Build.VERSION.RELEASE);
            sb.append("~");// system
            sb.append("~");
            sb.append(getLocalIp()).append("~");
            sb.append(pu.getSettingStr("phone", "")); // mobile
            analysisData = sb.toString();
            return Des.encrypt(analysisData, "KEY_HERE");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The native library is loaded before any other setup, on every creation.
        System.loadLibrary("wicity");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity = this.getActivity();
        context = this.getActivity();
        // The image loader must be set up before getInstance() is used for display below. LIFO
        // order means the most recently requested image loads first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory().discCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).build();
        ImageLoader.getInstance().init(config);
        CacheUtils.init(activity);
        ImageManager.init(context);
        PersistentHelper.init(context);
        PreferenceUtils.init(context);
        CacheFileManager.init(context);
        // Must come before setContentView, or Android throws when the window feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.newspapers_main);
        imageLoader = ImageLoader.getInstance();
        adImageView = (ImageView) findViewById(R.id.market_img);
        adTitleView = (TextView) findViewById(R.id.market_title);
        adImageView.setOnClickListener(new AdImageClickListener(this));

        PreferenceUtils pUtils = PreferenceUtils.getInstance();

        String onlineTime = pUtils.getSettingStr("news_ad_online_time", "");
        String offlineTime = pUtils.getSettingStr("news_ad_offline_time", "");
        String adTime = pUtils.getSettingStr("news_ad_time", "");
        String adImgUrl = pUtils.getSettingStr("news_ad_img", "");
        adName = pUtils.getSettingStr("news_ad_name", "");
        adUrl = pUtils.getSettingStr("news_ad_url", "");
        adClientRule = pUtils.getSettingStr("news_ad_client_rule", "");
        adCode = pUtils.getSettingStr("news_ad_code", "");
        // With no cached image there is nothing to show, so the splash is skipped at once.
        if ("".equals(adImgUrl)) {
            openMainAndLoadAd();
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Formatting and then parsing "now" cuts it to whole seconds, in the same format as
            // the stored times. Empty or badly formed online or offline times throw ParseException
            // and skip the splash.
            String currentTime = format.format(new Date());
            try {
                Date currDate = format.parse(currentTime);
                Date onlineDate = format.parse(onlineTime);
                Date offlineDate = format.parse(offlineTime);
                long now = currDate.getTime();
                long online = onlineDate.getTime();
                long offload = offlineDate.getTime();
                // The date window includes its start and excludes its end.
                if (now >= online && now < offload) {
                    // show ad
                    timer = new Timer();
                    // Runs the timer task every second starting immediately, whether or not the
                    // image is then shown.
                    timer.schedule(adTimerTask, 0, 1000);
                    SimpleDateFormat formatLong = new SimpleDateFormat("HH:mm");
                    String str = formatLong.format(new Date());
                    boolean isShowImage = false;
                    // An empty news_ad_time means the ad shows at any hour of the day.
                    if (adTime == null || "".equals(adTime)) {
                        isShowImage = true;
                    } else {
                        String[] timePeriodArr;
                        if (adTime.contains(",")) {
                            timePeriodArr = adTime.split(",");
                        } else {
                            timePeriodArr = new String[]{adTime};
                        }
                        for (int i = 0; i < timePeriodArr.length; i++) {
                            // Each period is "HH:mm-HH:mm", and several are joined with commas.
                            // Parsed with HH:mm, every value falls on the same base day, so only
                            // the time of day is compared. For example, at 19:30 with
                            // "08:00-12:00,18:00-22:00", the first period fails and the second
                            // matches. A period with no "-" throws, and the generic catch opens
                            // the main screen.
                            String currentTime1 = timePeriodArr[i].substring(0, timePeriodArr[i].indexOf("-"));
                            String currentTime2 = timePeriodArr[i].substring(timePeriodArr[i].indexOf("-") + 1, timePeriodArr[i].length());
                            Date currDate1 = formatLong.parse(str);
                            Date onlineDate1 = formatLong.parse(currentTime1);
                            Date offlineDate1 = formatLong.parse(currentTime2);
                            long now1 = currDate1.getTime();
                            long online1 = onlineDate1.getTime();
                            long offline1 = offlineDate1.getTime();
                            // Both ends are inclusive. A period whose end is earlier than its
                            // start, such as 22:00-02:00, never matches.
                            if (now1 >= online1 && now1 <= offline1) {
                                isShowImage = true;
                                break;
                            }
                        }
                    }
                    // When no period matches, the image stays empty while the timer keeps running.
                    if (isShowImage) {
                        imageLoader.displayImage(adImgUrl, adImageView);
                    }
                } else {
                    openMainAndLoadAd();
                }
            } catch (ParseException e) {
                openMainAndLoadAd();
            } catch (Exception e) {
                openMainAndLoadAd();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops any further runs of the timer task after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to this splash after needReload was set skips straight to the main screen and
        // a new ad request.
        if (needReload) {
            openMainAndLoadAd();
        }
    }
}
