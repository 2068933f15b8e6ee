/*
 * Feeds a ViewPager with ad banners, one page per NewAdDetail, and turns a tap on a banner into
 * navigation plus a request to the ad server. instantiateItem inflates a page once, starts loading
 * its first image through the shared ImageLoader, and keeps the view in a weak cache keyed by
 * position so later calls can reuse it. A click runs gotoNativeOrWeb and then newAdPage.
 * gotoNativeOrWeb prefers the native jump rule, which nativeADJump handles as a plugin launch, a
 * proxy load or a plain activity start, and falls back to a web page. newAdPage posts the ad code
 * and device details as JSON. Failures in the two jump methods are caught and only printed.
 */
package com.cmcc.wificity.newad;

import java.nio.charset.UnsupportedCharsetException;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.proxy.ProxyManager;
import com.cylalix.wicity.core.api.Coreapi;
import com.cylalix.wicity.core.api.LauncherLoader;
import com.cylalix.wicity.core.api.Utility;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * Viewpager适配器类
 * 
 */

public class NewAdAdapter extends PagerAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<NewAdDetail> items;
    /**
     * Built pages by position; as a WeakHashMap its entries can disappear after garbage
     * collection, and the page is then inflated again.
     */
    private WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();
    /**
     * Memory and disk caching, with RGB_565 using two bytes per pixel; the same default drawable
     * is shown while loading, for an empty URI and on failure.
     */
    private DisplayImageOptions imageOptions;
    public NewAdAdapter(Context context, List<NewAdDetail> items) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.items = items;
        imageOptions = new DisplayImageOptions.Builder()
        .cacheInMemory()
        .cacheOnDisc()
        .bitmapConfig(Bitmap.Config.RGB_565)
        .showImageForEmptyUri(ProxyActivity.res(context, "drawable", "predetermine_image_default_454_225"))
        .showImageOnFail(ProxyActivity.res(context, "drawable", "predetermine_image_default_454_225"))
        .showStubImage(ProxyActivity.res(context, "drawable", "predetermine_image_default_454_225")).build();
    }

    /**
     * The view stays in viewCache, so instantiateItem can add the very same view back when the
     * page returns.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getCount() {
        // items is the list passed to the constructor and must not be null.
        return items.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        View view = viewCache.get(position);
        final NewAdDetail bean = items.get(position);
        if (view == null) {
            view = mInflater.inflate(ProxyActivity.res(mContext, "layout", "new_ad_img"), null);
            ImageView image = (ImageView) view.findViewById(ProxyActivity.res(mContext, "id", "img_advert"));
            try {
                // Only the first image of each ad is shown, so each item needs at least one image
                // entry.
                ImageLoader.getInstance().displayImage(bean.imageInfoResponseList.get(0).img_source_url,
                        image, imageOptions);
            }catch (OutOfMemoryError e){
                // An out-of-memory error while starting the load shows the default drawable
                // instead and empties the cache, so earlier pages are no longer held by it.
                image.setImageResource(ProxyActivity.res(mContext, "drawable", "predetermine_image_default_454_225"));
                viewCache.clear();
            }
            FrameLayout main = (FrameLayout) view.findViewById(ProxyActivity.res(mContext, "id", "advert_main"));
            main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request in newAdPage is sent even when the jump stops early to ask for
                    // login.
                    gotoNativeOrWeb(bean, mContext);
                    newAdPage(bean, mContext);
                }
            });
            // Cached only after the click listener is set, so a reused view keeps its listener and
            // the bean it captured.
            viewCache.put(position, view);
            ((ViewPager) container).addView(view, 0);
        } else {
            ((ViewPager) container).addView(view, 0);
        }
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Nothing is saved; restoreState ignores what it gets.
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }
    
    /**
     * 从字符串中创建json对象
     */
    private JSONObject createJSONObject(String string) {
        // Null for a null or empty string and for malformed JSON; callers only need a null check.
        JSONObject source = null;
        if (!TextUtils.isEmpty(string)) {
            try {
                source = new JSONObject(string);
            } catch (JSONException e) {
                source = null;
                e.printStackTrace();
            }
        }
        return source;
    }
    
    /**新广告位跳转
     * @param detail
     * @param mContext
     */
    private void gotoNativeOrWeb(NewAdDetail detail, Context mContext) {
        Intent intent = new Intent();
        // Lets startActivity be called from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // The native rule wins whenever it has text; the literal "null" is treated as missing
            // regardless of case.
            if (detail.android_jump_rule != null && !detail.android_jump_rule.equals("")
                    && !detail.android_jump_rule.equalsIgnoreCase("null")) {
                nativeADJump(mContext, detail.android_jump_rule);
            } else {
                String url = detail.wap_jump_rule;
                // Here "null" is compared case-sensitively, unlike the native rule check.
                if (url != null && !url.equals("") && !url.equals("null")) {
                    if(url.startsWith("http://hd.portal.example/cj/")){
                        // Pages under this prefix need a logged-in user; otherwise the login
                        // screen opens and the page is not shown.
                        if (!AdPrefs.getInstance(mContext).isLoggedIn()){
                            Intent loginintent = AdPrefs.newIntent();
                            loginintent.setClassName(mContext, "com.cmcc.wificity.activity.WicityValidationLoginActivity");
                            mContext.startActivity(loginintent);
                            return;
                        }
                        String userId = AdPrefs.getInstance(mContext).getString("user_userId");
                        // Appends the user id as a query parameter: ".../cj/x" becomes
                        // ".../cj/x?userid=42", while ".../cj/x?a=1" becomes
                        // ".../cj/x?a=1&userid=42".
                        if(url.lastIndexOf("?")==-1){
                            url+="?userid="+userId;
                        }else{
                            url+="&userid="+userId;
                        }
                    }
                    intent.setClassName(mContext,
                            "com.cmcc.wificity.activity.BrowserWapActivity");
                    // The browser activity reads the URL under StartWidgetUUID and the page title
                    // under TITLE.
                    intent.putExtra("StartWidgetUUID", url);
                    intent.putExtra("TITLE", detail.app_name);
                    mContext.startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 新广告位启动插件或native页面
     *
     * @param mContext
     * @param clientRule
     */
    public void nativeADJump(Context mContext, String clientRule) {
        String pkg;
        String clz;
        Intent intent = new Intent();
        try {
            // Fields are app id, app key, business name, package, class and optional JSON extras;
            // fewer than five fields throws inside the try and nothing starts.
            String[] string_array = clientRule.split("∮∮");
            // 第一步：打开activity类
            pkg = string_array[3].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
            clz = string_array[4].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
            // A class starting with "." is relative to the package: package "a.b" and class
            // ".Main" give "a.b.Main".
            if(clz.startsWith(".")){
                intent.setClassName(pkg, pkg+clz);
            }else{
                intent.setClassName(pkg, clz);
            }
            intent.putExtra("businessname", string_array[2]);
            // 第二步：插件处理
            intent.putExtra("PAPPID", string_array[0]);
            intent.putExtra("PAPPKEY", string_array[1]);
            Map<String, String> map = new HashMap<String, String>();

            // 第三步：扩展参数处理
            if (string_array.length == 6) {
                String content = string_array[5];
                // Backslashes are stripped before parsing, so {\"k\":\"v\"} becomes {"k":"v"}.
                if (content.contains("\\")) {
                    content = content.replace("\\", "");
                }
                JSONObject jsonObj = createJSONObject(content);
                if (jsonObj != null) {
                    Iterator<String> itor = jsonObj.keys();
                    if (itor != null) {
                        while (itor.hasNext()) {
                            String next = itor.next();
                            // Each pair goes both into the intent and into map; optString turns
                            // numbers and booleans into text.
                            intent.putExtra(next, jsonObj.optString(next));
                            map.put(next, jsonObj.optString(next));
                        }
                    }
                }
                // appisplugin "1" launches an installed plugin through LauncherLoader instead of
                // startActivity.
                if (map != null && map.containsKey("appisplugin")
                        && "1".equals(map.get("appisplugin"))) {
                    String pluginappid = string_array[0];
                    String pluginpkg = string_array[3].replace("com.cylalix.wicity.chongqing",
                            "com.cmcc.wificity");
                    String pluginclz = string_array[4].replace("com.cylalix.wicity.chongqing",
                            "com.cmcc.wificity");
                    if(pluginclz.startsWith(".")){
                        pluginclz = pluginpkg+pluginclz;
                    }
                    Context pluginContext = mContext.getApplicationContext();
                    Coreapi.init(pluginContext);
                    boolean app = Utility.isAppInstalled(pluginappid);
                    // If the plugin is not installed, it is installed from the asset
                    // plugin/app_<id>.apk before launching.
                    if (!app) {
                        com.cmcc.wificity.utils.Tools.installPluginFromAssert(pluginContext, "plugin/app_" + pluginappid
                                + ".apk", pluginappid);
                    }
                    // The bundle gets the same extras as the intent except for the ones added
                    // directly to the intent.
                    Bundle bundle = new Bundle();
                    Set<String> key = map.keySet();
                    Iterator<String> it = key.iterator();
                    while (it.hasNext()) {
                        String s = it.next();
                        bundle.putString(s, map.get(s));
                    }
                    // Put last, so it replaces a PAPPID key that came from the extras.
                    bundle.putString("PAPPID", pluginappid);
                    LauncherLoader.startLauncherActivity(pluginContext, pluginappid, pluginclz, bundle);
                    return;
                } else if (map != null && map.containsKey("appisplugin")
                        && "12".equals(map.get("appisplugin"))) {
                    // appisplugin "12" hands the intent to the proxy app named "app_" plus the app
                    // id, passing the full class name separately.
                    intent.putExtra("extra.class", clz);
                    ProxyManager.getInstance().loadProxyApp("app_" + string_array[0], intent);
                    return;
                } else if (map != null && map.containsKey("appisplugin")
                        && "14".equals(map.get("appisplugin"))) {
                    // appisplugin "14" starts the intent through the remote activity for that
                    // context, with the proxy app id attached.
                    intent.putExtra("extra.appid", "app_" + string_array[0]);
                    ProxyActivity.getRemoteActivity(mContext).startActivity(intent);
                    return;
                }
            }
            // Reached without extras or with any other appisplugin value: a plain start of the
            // computed package and class.
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**有广告点击详广
     * @param detail
     * @param mContext
     */
    private void newAdPage(NewAdDetail detail, Context mContext) {
        // A new manager is created for every click, so each tap sends its own request.
        NewAdPageManager manager = new NewAdPageManager(mContext, "http://203.0.113.10:7091/ads/api");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("service_name", "ad_syn_req");
            jsonObject.put("ad_code", detail.ad_code);
            jsonObject.put("area_code", AdPrefs.getInstance(mContext).getCityCode());
            jsonObject.put("user_id", AdPrefs.getInstance(mContext).getString("user_userId"));
            jsonObject.put("platform", "3");
            jsonObject.put("ucode", com.cmcc.wificity.plus.core.utils.PhoneUtils.getDeviceId(mContext));
            // Adds an "android" prefix unless the release text already contains it in any case:
            // "4.4.2" becomes "android4.4.2".
            if (android.os.Build.VERSION.RELEASE.toUpperCase().indexOf("ANDROID") != -1) {
                jsonObject.put("operation", android.os.Build.VERSION.RELEASE);
            } else {
                jsonObject.put("operation", "android" + android.os.Build.VERSION.RELEASE);
            }
            jsonObject.put("client_version", com.cmcc.wificity.plus.core.utils.PhoneUtils.getVersionName(mContext));
            // The body is sent as UTF-8 text.
            HttpEntity httpEntity = new StringEntity(jsonObject.toString(), "UTF-8");

            manager.setManagerListener(new NewAdAbstractWebLoadManager.OnNewWebLoadListener<NewAdPage>() {

                @Override
                public void OnStart() {
                }

                @Override
                public void OnError(String t) {
                }

                @Override
                public void OnPaserComplete(NewAdPage t) {
                }

                @Override
                public void OnCancel() {
                }
            });
            // Started only after the listener is set, with the body labelled as JSON.
            manager.startManager(httpEntity, "application/json");
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
