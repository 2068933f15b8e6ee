/*
 * Feeds ad banners to a ViewPager. Each page inflates a layout, loads the ad's first image through
 * Universal Image Loader with a banner placeholder, and sends clicks to an AdItemClickListener.
 * Inflated pages are cached by position and re-added when the pager asks for them again. openAd
 * prefers a native jump rule, which launchRule parses and dispatches to a plugin loader, a proxy
 * or a plain activity; otherwise a web rule opens the in-app browser. reportAdSync posts the ad's
 * code and location with user and device details as JSON.
 */
package com.cmcc.wificity.newad;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cmcc.wificity.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.proxy.ProxyManager;
import com.cylalix.wicity.core.api.Coreapi;
import com.cylalix.wicity.core.api.LauncherLoader;
import com.cylalix.wicity.core.api.Utility;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdPagerAdapter extends PagerAdapter {

	private List<NewAdDetail> ads ;
	Context context;

	private DisplayImageOptions displayOptions;
	/**
	 * Page views keyed by position; instantiateItem reuses a stored view instead of inflating
	 * again, and an out-of-memory error clears the map.
	 */
	private WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();

	private LayoutInflater inflater;

	public AdPagerAdapter(final Context context,List<NewAdDetail>ads) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.ads = ads;
		// The placeholder banner shows while loading, for an empty URL and on failure; RGB_565
		// uses half the bitmap memory of ARGB_8888.
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory()
				.cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565)
				.showImageForEmptyUri(R.drawable.loading_adv_banner)
				.showImageOnFail(R.drawable.loading_adv_banner)
				.showStubImage(R.drawable.loading_adv_banner).build();
	}

	/**
	 * Only detaches the view; it may still be in viewCache and be re-added for the same position
	 * later.
	 */
	@Override
	public void destroyItem(final View view, final int position, final Object ob) {
		((ViewPager) view).removeView((View) ob);
	}

	@Override
	public void finishUpdate(final View view) {

	}

	@Override
	public int getCount() {
		// Counts every entry of the list passed in, including the wrap-around copies that
		// NewAdvertLoopView adds.
		return ads.size();
	}

	/**
	 * Precondition: each ad needs at least one entry in imageInfoResponseList, since only
	 * OutOfMemoryError is caught around the image call. Views are added at index 0 and returned as
	 * the page key that isViewFromObject compares by identity.
	 */
	@Override
	public Object instantiateItem(final View view, final int position) {
		View imageLayout = viewCache.get(position);
		final NewAdDetail detail = ads.get(position);
		
		if (imageLayout == null) {
			imageLayout = inflater.inflate(R.layout.new_ad_image, null);
			final ImageView imageView = (ImageView) imageLayout
					.findViewById(R.id.vp_adv_image);
			try {
				ImageLoader.getInstance().displayImage(detail.imageInfoResponseList.get(0).img_source_url,
						imageView, displayOptions);
			} catch (OutOfMemoryError e) {
				imageView.setImageResource(R.drawable.loading_adv_banner);
				// Clearing drops every cached page, so those pages are inflated again on their
				// next request.
				viewCache.clear();
			}
			
			final FrameLayout layout = (FrameLayout) imageLayout
					.findViewById(R.id.vp_imagelayout);
			layout.setOnClickListener(new AdItemClickListener(this,detail));
			viewCache.put(position, imageLayout);
			((ViewPager) view).addView(imageLayout, 0);
		} else {
			((ViewPager) view).addView(imageLayout, 0);
		}
		return imageLayout;
	}

	@Override
	public boolean isViewFromObject(final View view, final Object ob) {
		return view == (View) ob;
	}

	@Override
	public void restoreState(final Parcelable state, final ClassLoader loader) {

	}

	/**
	 * No adapter state is saved; restoreState likewise ignores its argument.
	 */
	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(final View view) {

	}
    /**
     * 解析JSON字符串
     * 
     * @param jsonString
     * @return
     */
	private static JSONObject parseJsonObject(String jsonString) {
		// Stays null for a null or empty string and for text that is not valid JSON, after the
		// parse error is printed.
		JSONObject jsonObject = null;

		if (!TextUtils.isEmpty(jsonString)) {
			try {
				jsonObject = new JSONObject(jsonString);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return jsonObject;
	}
	
    /**
     * The rule is split on "∮∮" into app id, app key, business name, package, class and an
     * optional sixth part of JSON extras; fewer than five parts throw and are caught, so nothing
     * starts. Example: "A∮∮K∮∮Biz∮∮com.x∮∮.Main∮∮{"appisplugin":"12"}" gives class com.x.Main and
     * extras PAPPID=A, PAPPKEY=K, businessname=Biz, appisplugin=12, and goes to ProxyManager as
     * app_A.
     */
    final void launchRule(final Context context, final String rule) {
        Intent intent = new Intent();
        try {
            String[] temArray = rule.split("∮∮");
            String pkgname = temArray[3].replace("com.cylalix.wicity.chongqing",
            		"com.cmcc.wificity");
            String cls = temArray[4].replace("com.cylalix.wicity.chongqing",
            		"com.cmcc.wificity");
            // A class starting with "." is relative and gets the package prepended.
            if (cls.startsWith(".")) {
                intent.setClassName(pkgname, pkgname + cls);
            } else {
                intent.setClassName(pkgname, cls);
            }
            intent.putExtra("businessname", temArray[2]);
            intent.putExtra("PAPPID", temArray[0]);
            intent.putExtra("PAPPKEY", temArray[1]);


            Map<String, String> map = new HashMap<String, String>();

            // JSON extras are read only when there are exactly six parts; each key becomes both an
            // intent extra and a map entry that drives the dispatch below.
            if (temArray.length == 6) {
                String str = temArray[5];
                // All backslashes are stripped before parsing, so an escaped string like
                // {\"k\":\"v\"} becomes {"k":"v"}.
                if (str.contains("\\")) {
                    str = str.replace("\\", "");
                }
                JSONObject jsonObj = parseJsonObject(str);
                if (jsonObj != null) {
                    Iterator<?> i = jsonObj.keys();
                    if (i != null) {
                        while (i.hasNext()) {
                            String key = (String) i.next();
                            intent.putExtra(key, jsonObj.optString(key));
                            map.put(key, jsonObj.optString(key));
                        }
                    }
                }
            }

            // Dispatch on appisplugin: "1" starts through LauncherLoader, installing
            // plugin/app_<id>.apk first when the app is not installed; "12" hands the intent to
            // ProxyManager; "14" starts through ProxyActivity's proxy context; anything else, or
            // no extras, starts a plain activity.
            if (map.containsKey("appisplugin")
                    && "1".equals(map.get("appisplugin"))) {
                final String appid = temArray[0];
                String pkgName = temArray[3];
                pkgName = pkgName.replace("com.cylalix.wicity.chongqing",
						"com.cmcc.wificity");
                String className = temArray[4];
                className = className.replace("com.cylalix.wicity.chongqing",
						"com.cmcc.wificity");

                if (className.startsWith(".")) {
                    className = pkgName + className;
                }
                final Context con = context.getApplicationContext();

                Coreapi.init(con);
                if (Utility.isAppInstalled(appid)) {
                    Bundle bundle = new Bundle();
                    String appName = className;
                    // The bundle carries every JSON extra plus PAPPID; PAPPKEY and businessname
                    // are set only on the plain intent.
                    for (String key : map.keySet()) {
                        bundle.putString(key, map.get(key));
                    }

                    bundle.putString("PAPPID", appid);
                    LauncherLoader.startLauncherActivity(con, appid, appName,
                            bundle);
                } else {
                    PluginDownloader.install(con, "plugin/app_"
                            + appid + ".apk", appid);

                    Bundle bundle = new Bundle();
                    String appName = className;

                    for (String key : map.keySet()) {
                        bundle.putString(key, map.get(key));
                    }

                    bundle.putString("PAPPID", appid);
                    LauncherLoader.startLauncherActivity(con, appid, appName,
                            bundle);
                }

            } else if (map.containsKey("appisplugin")
                    && "12".equals(map.get("appisplugin"))) {
                intent.putExtra("extra.class",
						cls);
                ProxyManager.getInstance().loadApp("app_" + temArray[0],
						intent);
            } else if (map.containsKey("appisplugin")
                    && "14".equals(map.get("appisplugin"))) {
                intent.putExtra("extra.appid", "app_" + temArray[0]);
                ProxyActivity.getProxyContext(context).startActivity(intent);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void openAd(AdPagerAdapter adapter, NewAdDetail detail, Context context) {
        Intent intent = new Intent();
        // This flag lets the browser launch below start from a non-Activity context; launchRule
        // and the login path build their own intents.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // A usable android rule is non-null, non-empty and not the text "null" in any case,
            // and it always wins over the web rule; the web rule check below compares "null"
            // case-sensitively.
            if (detail.android_jump_rule != null && !detail.android_jump_rule.equals("")
                    && !detail.android_jump_rule.equalsIgnoreCase("null")) {
                adapter.launchRule(context, detail.android_jump_rule);
            } else {
                String wapRule = detail.wap_jump_rule;
                if (wapRule != null && !wapRule.equals("") && !wapRule.equals("null")) {
                    // these pages need a logged-in user and get the user id appended
                    if (wapRule.startsWith("http://hd.example/cj/")) {
                        // Without a login the login intent starts instead and the ad page is not
                        // opened.
                        if (!UserAccount.getInstance(context).isLogin()) {
                            UserAccount.getInstance(context);
                            Intent loginIntent = UserAccount.getLoginIntent();
                            intent.setClassName(context, "com.cmcc.wificity.activity.WicityValidationLoginActivity");
                            context.startActivity(loginIntent);
                            return;
                        }
                        String userId = UserAccount.getInstance(context).getString("user_userId");
                        // Example: ".../page" becomes ".../page?userid=42" and ".../page?a=1"
                        // becomes ".../page?a=1&userid=42".
                        if (wapRule.lastIndexOf("?") == -1) {
                            wapRule = wapRule + "?userid=" + userId;
                        } else {
                            wapRule = wapRule + "&userid=" + userId;
                        }
                    }
                    intent.setClassName(context, "com.cmcc.wificity.activity.BrowserWapActivity");
                    intent.putExtra("StartWidgetUUID", wapRule);
                    intent.putExtra("TITLE", detail.app_name);
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a JSON body to the ad API and hands the response to an AdSyncCallback holding the
     * adapter; JSON and encoding errors are printed and nothing is sent.
     */
    static void reportAdSync(AdPagerAdapter adapter, NewAdDetail detail, Context context) {
        AdSyncRequest req = new AdSyncRequest(context, "http://203.0.113.10:7091/ads/api");
        JSONObject json = new JSONObject();
        try {
            json.put("service_name", "ad_syn_req");
            json.put("ad_code", detail.ad_code);
            json.put("location_no", detail.location_no);
            json.put("area_code", UserAccount.getInstance(context).getAreaCode());
            json.put("user_id", UserAccount.getInstance(context).getString("user_userId"));
            json.put("platform", "3");
            String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            // ucode falls back to the user id when the device id is null or empty.
            json.put("ucode", TextUtils.isEmpty(deviceId)
                    ? UserAccount.getInstance(context).getString("user_userId") : deviceId);
            // Example: release "4.4.2" gives operation "android4.4.2", while a release already
            // containing "ANDROID" in any case is sent as is.
            if (Build.VERSION.RELEASE.toUpperCase().indexOf("ANDROID") != -1) {
                json.put("operation", Build.VERSION.RELEASE);
            } else {
                json.put("operation", "android" + Build.VERSION.RELEASE);
            }
            json.put("client_version", VersionUtil.getClientVersion(context));
            StringEntity entity = new StringEntity(json.toString(), "UTF-8");
            req.setCallback(new AdSyncCallback(adapter));
            req.post(entity, "application/json");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
