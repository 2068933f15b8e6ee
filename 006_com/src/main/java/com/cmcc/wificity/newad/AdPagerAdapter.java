/*
 * Shows a list of ads as ViewPager pages and opens an ad's target when a page is clicked.
 * instantiateItem builds or reuses one image page per position and wires an AdClickListener to it.
 * A click goes through jumpToAd: a non-empty Android rule goes to openAdTarget, otherwise a wap
 * address opens in the in-app browser. openAdTarget splits the rule on "∮∮" into app id, app key,
 * business name, package, class and an optional JSON block, then picks a launch route from the
 * block's "appisplugin" value. sendAdSyncRequest posts a JSON sync report for one ad.
 */
package com.cmcc.wificity.newad;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cmcc.wificity.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.pelvirex.plugin.ProxyActivity;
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

/**
 * 新的广告轮播Adapter
 */
public final class AdPagerAdapter extends PagerAdapter {
	/**
	 * Pages built by instantiateItem, keyed by position. As a WeakHashMap, entries can be dropped
	 * by the garbage collector, and a miss simply inflates the page again.
	 */
	private WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();
	Context context;
	private LayoutInflater inflater;
	private List<NewAdDetail> ads;
	private DisplayImageOptions imageOptions;

	public AdPagerAdapter(Context context, List<NewAdDetail> ads) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.ads = ads;

		imageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory()
				.cacheOnDisc()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	/**
	 * Returns null for an empty or null string and for text that is not valid JSON, so callers
	 * must check for null.
	 */
	private static JSONObject parseJson(String jsonStr) {
		JSONObject jsonObj = null;

		if (!TextUtils.isEmpty(jsonStr)) {
			try {
				jsonObj = new JSONObject(jsonStr);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return jsonObj;
	}

	/**
	 * Field order in the rule is: 0 app id, 1 app key, 2 business name, 3 package, 4 class, 5
	 * optional JSON. A rule with fewer than five fields throws at the array access, the catch
	 * below swallows it, and nothing is launched.
	 */
	final void openAdTarget(Context context, String logo) {
		Intent intent = new Intent();
		try {
			String[] coms = logo.split("∮∮");
			// The package and class fields have one fixed package prefix rewritten to this app's
			// own package before they are used.
			String packageName = coms[3].replace("com.cylalix.wicity.chongqing","com.cmcc.wificity");
			String className = coms[4].replace("com.cylalix.wicity.chongqing","com.cmcc.wificity");

			// A class field starting with "." is relative to the package: package "a.b" with class
			// ".Main" becomes "a.b.Main".
			if(className.startsWith(".")) {
				intent.setClassName(packageName, packageName + className);
			} else {
				intent.setClassName(packageName, className);
			}

			intent.putExtra("businessname", coms[2]);
			intent.putExtra("PAPPID", coms[0]);
			intent.putExtra("PAPPKEY", coms[1]);
			Map<String, String> params = new HashMap<String, String>();

			// Only a rule with exactly six fields is checked for the JSON block and plugin
			// routing. Rules with five fields, or more than six, go straight to startActivity.
			if (coms.length == 6) {
				String strjson = coms[5];
				//有转义字符要去掉
				if (strjson.contains("\\")) {
					// Every backslash is stripped before parsing, because escaped quotes in the
					// rule would otherwise make the JSON invalid.
					strjson = strjson.replace("\\", "");
				}

				JSONObject jsonObject = parseJson(strjson);

				if (jsonObject != null) {
					Iterator<String> it = jsonObject.keys();
					if (it != null) {
						while (it.hasNext()) {
							String key = it.next();
							// Each JSON key becomes both an intent extra and an entry in params.
							// optString turns every value into a string.
							intent.putExtra(key, jsonObject.optString(key));
							params.put(key, jsonObject.optString(key));
						}
					}
				}

				// appisplugin "1": the plugin is installed from the asset path
				// "plugin/app_<id>.apk" if missing, then started through LauncherLoader in either
				// case. The Bundle holds every JSON param plus PAPPID.
				if (params.containsKey("appisplugin") && "1".equals(params.get("appisplugin"))) {
					String appId = coms[0];
					packageName = coms[3].replace("com.cylalix.wicity.chongqing","com.cmcc.wificity");
					className = coms[4].replace("com.cylalix.wicity.chongqing","com.cmcc.wificity");

					if (className.startsWith(".")) {
						className = packageName + className;
					}

					Coreapi.init(context);
					boolean bInstalledApp = Utility.isAppInstalled(appId);
					if (bInstalledApp) {//如果已经安装
						Bundle params1 = new Bundle();
						String _class = className + "";
						for (String key : params.keySet()) {
							params1.putString(key, params.get(key));
						}
						params1.putString("PAPPID", appId);
						LauncherLoader.startLauncherActivity(context, appId, _class, params1);
					} else {//如果没安装
						AdFileUtil.installPlugin(context, "plugin/app_"+appId+".apk", appId);
						Bundle params1 = new Bundle();
						String _class = className + "";
						for (String key : params.keySet()) {
							params1.putString(key, params.get(key));
						}
						params1.putString("PAPPID", appId);
						LauncherLoader.startLauncherActivity(context, appId, _class, params1);
					}
				} else if (params.containsKey("appisplugin") && "12".equals(params.get("appisplugin"))) {
					String appId = coms[0];
					intent.putExtra("extra.class", className);
					com.pelvirex.plugin.manager.PluginManager.getInstance().startPluginActivity("app_" + appId, intent);
				} else if (params.containsKey("appisplugin") && "14".equals(params.get("appisplugin"))) {
					String appId = coms[0];
					intent.putExtra("extra.appid", "app_" + appId);
					ProxyActivity.from(context).startActivity(intent);
				} else {
					context.startActivity(intent);
				}
			} else {
				context.startActivity(intent);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The Android rule wins when it is non-null, non-empty and not the literal text "null" in any
	 * case. Otherwise wap_jump_rule is used. If that is null, the NPE is caught and nothing opens.
	 */
	static void jumpToAd(AdPagerAdapter adapter, NewAdDetail detail, Context context) {
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			if (detail.android_jump_rule != null && !detail.android_jump_rule.equals("")
					&& !detail.android_jump_rule.equalsIgnoreCase("null")) {
				adapter.openAdTarget(context, detail.android_jump_rule);
			} else {
				String wapUrl = detail.wap_jump_rule;
				//活动页需要先登录，并在地址后附加用户id
				if (wapUrl.startsWith("http://hd.portal.example/cj/")) {
					if (!AdUserHelper.getInstance(context).isLoggedIn()) {
						AdUserHelper.getInstance(context);
						Intent loginIntent = AdUserHelper.getLoginIntent();
						intent.setClassName(context, "com.cmcc.wificity.activity.WicityValidationLoginActivity");
						context.startActivity(loginIntent);
						return;
					}
					String userId = AdUserHelper.getInstance(context).getUserInfo("user_userId");
					// userid is appended with "?" if the address has no query yet, or with "&" if
					// it does. For example, ".../x" with user 42 becomes ".../x?userid=42", and
					// ".../x?a=1" becomes ".../x?a=1&userid=42".
					if (wapUrl.lastIndexOf("?") == -1) {
						wapUrl = wapUrl + "?userid=" + userId;
					} else {
						wapUrl = wapUrl + "&userid=" + userId;
					}
				}
				intent.setClassName(context, "com.cmcc.wificity.activity.BrowserWapActivity");
				intent.putExtra("StartWidgetUUID", wapUrl);
				intent.putExtra("TITLE", detail.app_name);
				context.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends ad code, area, user id, fixed platform "3", device ucode and operation as a UTF-8 JSON
	 * body. The response goes to AdReportListener, which is given the adapter. JSON or encoding
	 * errors are only printed, and nothing is sent.
	 */
	static void sendAdSyncRequest(AdPagerAdapter adapter, NewAdDetail detail, Context context) {
		AdRequest request = new AdRequest(context, "http://203.0.113.10:7091/ads/api");
		JSONObject json = new JSONObject();
		try {
			json.put("service_name", "ad_syn_req");
			json.put("ad_code", detail.ad_code);
			json.put("area_code", AdUserHelper.getInstance(context).getAreaCode());
			json.put("user_id", AdUserHelper.getInstance(context).getUserInfo("user_userId"));
			json.put("platform", "3");
			json.put("ucode", AdDeviceInfo.getUcode(context));
			json.put("operation", AdDeviceInfo.getOperation(context));
			json.put("client_version", "android");
			StringEntity entity = new StringEntity(json.toString(), "UTF-8");
			request.setListener(new AdReportListener(adapter));
			request.post(entity, "application/json");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View)object);
	}

	@Override
	public void finishUpdate(View view) {}

	@Override
	public int getCount() {
		return ads.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// Reads the cache before the ad so that a cached page is re-added as is, without reloading
		// its image.
		View view = viewCache.get(position);
		final NewAdDetail ad = ads.get(position);

		if(view == null){
			view = inflater.inflate(R.layout.new_ad_pager_image, null);
			NewAdWebImage image = (NewAdWebImage) view.findViewById(R.id.ad_pager_img);
			
            try {
                // Only the first image of each ad is shown.
                image.loadImage(ad.imageInfoResponseList.get(0).img_source_url, imageOptions);
            } catch (OutOfMemoryError e) {
                image.setImageResource(R.drawable.ad_empty);
                // On OutOfMemoryError the page gets a placeholder image, and all cached pages are
                // dropped to release their memory.
                viewCache.clear();
            }

			FrameLayout frameHere = (FrameLayout) view.findViewById(R.id.ad_pager_container_click);
 			frameHere.setOnClickListener(new AdClickListener(this,ad));
			viewCache.put(position, view);
			((ViewPager) container).addView(view,0);
		}else{
			 ((ViewPager) container).addView(view,0);
		}
		
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((View)object);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {}

	@Override
	public Parcelable saveState() {
		// Returning null means the pager keeps no adapter state across recreation.
		return null;
	}

	@Override
	public void startUpdate(View view) {}
}
