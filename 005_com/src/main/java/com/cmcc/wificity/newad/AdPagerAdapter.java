/*
 * Shows a list of ads as swipeable pages and opens or reports an ad when it is clicked. The
 * adapter inflates one layout per position and loads the ad's first image into it. It keeps each
 * page in a position-keyed weak cache so a page that scrolls back into view is added again instead
 * of rebuilt. Each page's container gets an AdClickListener that holds the adapter and its ad. The
 * static helpers take that same adapter and ad: handleAdClick sends the user to the native jump
 * rule (through openAdTarget) or to the web page, and reportAdClick posts a JSON click record
 * whose reply goes to an AdSyncListener.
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
import com.cylalix.wicity.core.api.Coreapi;
import com.cylalix.wicity.core.api.LauncherLoader;
import com.cylalix.wicity.core.api.Utility;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdPagerAdapter extends PagerAdapter {
	/**
	 * Pages are cached by boxed position with weak keys, so garbage collection may drop an entry.
	 * A missing entry only means the page is inflated again.
	 */
	private WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();
	private LayoutInflater inflater;
	Context context;
	private List<NewAdDetail> ads;
	private DisplayImageOptions imageOptions;

	public AdPagerAdapter(Context ctx, List<NewAdDetail> infos) {
		this.inflater = LayoutInflater.from(ctx);
		this.context = ctx;
		this.ads = infos;
		// Memory and disc caching avoid reloading on revisits. RGB_565 uses two bytes per pixel
		// instead of ARGB_8888's four. The same default logo covers an empty URL, a failed load
		// and the wait before loading.
		imageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory()
				.cacheOnDisc()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showImageForEmptyUri(
						R.drawable.icon_saoyisao_default_ad_logo1)
				.showImageOnFail(R.drawable.icon_saoyisao_default_ad_logo1)
				.showStubImage(R.drawable.icon_saoyisao_default_ad_logo1)
				.build();
	}

	@Override
	public void destroyItem(View container, int position, Object view) {
		((ViewPager) container).removeView((View) view);
	}

	@Override
	public void finishUpdate(View arg0) {
	}

	@Override
	public int getCount() {
		// The list is kept by reference, so any change to the caller's list changes the page count
		// directly.
		return ads.size();
	}

	@Override
	public Object instantiateItem(View view, final int position) {
		View imageLayout = viewCache.get(position);
		// The ad is read on every call, but it is only used when the page must be built.
		final NewAdDetail ad = ads.get(position);
		if (imageLayout == null) {
			imageLayout = inflater.inflate(R.layout.ad_item, null);
			final ImageView imageView = (ImageView) imageLayout
					.findViewById(R.id.image);
			try{
			// Only the first image entry is shown. An empty image list throws here, and that
			// exception is not caught by the OutOfMemoryError handler.
			ImageLoader.getInstance().displayImage(
					ad.imageInfoResponseList.get(0).img_source_url, imageView,
					imageOptions);}catch(OutOfMemoryError e){
						imageView.setImageResource(R.drawable.icon_saoyisao_default_ad_logo1);
						// When memory runs out, the default logo is shown and every cached page is
						// dropped to free memory.
						viewCache.clear();
					}
			FrameLayout imgBtn = (FrameLayout) imageLayout
					.findViewById(R.id.ad_container);
			imgBtn.setOnClickListener(new AdClickListener(this,ad));
			viewCache.put(position, imageLayout);
			((ViewPager) view).addView(imageLayout, 0);
		} else {
			((ViewPager) view).addView(imageLayout, 0);
		}
		return imageLayout;
	}


	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the page view itself as the
		// key object.
		return view == ((View) object);
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	@Override
	public Parcelable saveState() {
		// Nothing is saved, which matches the empty restoreState.
		return null;
	}

	@Override
	public void startUpdate(View arg0) {
	}

	/**
	 * Returns null for an empty string or malformed JSON, and callers check for null before
	 * reading keys.
	 */
	private static JSONObject parseJson(String jsonStr) {
		JSONObject mJson = null;
		if (!TextUtils.isEmpty(jsonStr)) {
			try {
				mJson = new JSONObject(jsonStr);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return mJson;
	}

	/**
	 * Opens the target of an ad's jump rule. The rule's fields are separated
	 * by "∮∮": app id, app key, business name, package, class and optional
	 * JSON extras.
	 */
	final void openAdTarget(Context context, String price) {
		Intent mIntent = new Intent();
		try {
			// A rule with fewer than five fields throws an index exception, which the catch below
			// swallows, so nothing opens. Example: "1∮∮k∮∮News∮∮com.cmcc.wificity∮∮.ui.Main"
			// targets com.cmcc.wificity.ui.Main.
			String[] split = price.split("∮∮");
			String replace = split[3].replace("com.cylalix.wicity.chongqing",
					"com.cmcc.wificity");
			String str2 = split[4].replace("com.cylalix.wicity.chongqing",
					"com.cmcc.wificity");
			if (str2.startsWith(".")) {
				mIntent.setClassName(replace, replace + str2);
			} else {
				mIntent.setClassName(replace, str2);
			}
			mIntent.putExtra("businessname", split[2]);
			mIntent.putExtra("PAPPID", split[0]);
			mIntent.putExtra("PAPPKEY", split[1]);
			HashMap<String, String> map = new HashMap<String, String>();
			// Extras are read only when there are exactly six fields, and any field past the sixth
			// is ignored.
			if (split.length == 6) {
				String json = split[5];
				if (json.contains("\\")) {
					// Every backslash is removed before parsing, so escaped quotes become plain
					// quotes.
					json = json.replace("\\", "");
				}
				JSONObject mJson = parseJson(json);
				if (mJson != null) {
					Iterator<String> it = mJson.keys();
					if (it != null) {
						while (it.hasNext()) {
							String key = (String) it.next();
							// Each value is stored as a string through optString. It goes both on
							// the intent and in the map that the plugin branches use.
							mIntent.putExtra(key, mJson.optString(key));
							map.put(key, mJson.optString(key));
						}
					}
				}
				// For "1", the plugin is installed first if it is missing, and then launched the
				// same way in both branches. The bundle carries every extra plus PAPPID.
				if (map.containsKey("appisplugin")
						&& "1".equals(map.get("appisplugin"))) {
					String pappID = split[0];
					String str3 = split[3].replace(
							"com.cylalix.wicity.chongqing", "com.cmcc.wificity");
					String str4 = split[4].replace(
							"com.cylalix.wicity.chongqing", "com.cmcc.wificity");
					if (str4.startsWith(".")) {
						str4 = str3 + str4;
					}
					Context context2 = context.getApplicationContext();
					Coreapi.init(context2);
					if (!Utility.isAppInstalled(pappID)) {
						AdFileUtil.installPlugin(context2, "plugin/app_" + pappID + ".apk",
								pappID);
						Bundle mBundle = new Bundle();
						String str5 = str4 + "";
						for (String str6 : map.keySet()) {
							mBundle.putString(str6, map.get(str6));
						}
						mBundle.putString("PAPPID", pappID);
						LauncherLoader.startLauncherActivity(context2, pappID,
								str5, mBundle);
						return;
					}
					Bundle mBundle = new Bundle();
					String str5 = str4 + "";
					for (String str6 : map.keySet()) {
						mBundle.putString(str6, map.get(str6));
					}
					mBundle.putString("PAPPID", pappID);
					LauncherLoader.startLauncherActivity(context2, pappID,
							str5, mBundle);
					return;
				} else if (map.containsKey("appisplugin")
						&& "12".equals(map.get("appisplugin"))) {
					// For "12", the class name goes in as given, which may still start with a dot,
					// unlike str4 above.
					mIntent.putExtra("extra.class", str2);
					com.pelvirex.plugin.manager.PluginManager.getInstance().startPluginActivity("app_" + split[0], mIntent);
					return;
				} else if (map.containsKey("appisplugin")
						&& "14".equals(map.get("appisplugin"))) {
					mIntent.putExtra("extra.appid", "app_" + split[0]);
					ProxyActivity.getRemoteActivity(context).startActivity(mIntent);
					return;
				}
			}
			// Reached for five-field rules and for any other appisplugin value, and starts the
			// explicit component directly.
			context.startActivity(mIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens the native jump rule if present, otherwise the ad's web page.
	 */
	static void handleAdClick(AdPagerAdapter adapter, NewAdDetail detail, Context context) {
		Intent mIntent = new Intent();
		// The new-task flag lets a non-activity context start the browser. The login intent does
		// not get this flag.
		mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			// The text "null" is rejected here regardless of case, but the web rule below only
			// rejects it in lowercase. When both rules are empty, nothing happens.
			if (detail.android_jump_rule != null
					&& !detail.android_jump_rule.equals("")
					&& !detail.android_jump_rule.equalsIgnoreCase("null")) {
				adapter.openAdTarget(context, detail.android_jump_rule);
			} else {
				String wapJumpRule = detail.wap_jump_rule;
				if (wapJumpRule != null && !wapJumpRule.equals("")
						&& !wapJumpRule.equals("null")) {
					// Campaign pages need a logged-in user and get the user id appended
					if (wapJumpRule.startsWith("http://campaign.example/cj/")) {
						if (!UserInfoStore.getInstance(context).isLoggedIn()) {
							UserInfoStore.getInstance(context);
							Intent loginIntent = UserInfoStore.getLoginIntent();
							mIntent.setClassName(context,
									"com.cmcc.wificity.activity.WicityValidationLoginActivity");
							context.startActivity(loginIntent);
							return;
						}
						String userId = UserInfoStore.getInstance(context).getString("user_userId");
						// Example: ".../cj/a" with user 42 becomes ".../cj/a?userid=42", and
						// ".../cj/a?x=1" becomes ".../cj/a?x=1&userid=42".
						if (wapJumpRule.lastIndexOf("?") == -1) {
							wapJumpRule = wapJumpRule + "?userid=" + userId;
						} else {
							wapJumpRule = wapJumpRule + "&userid=" + userId;
						}
					}
					mIntent.setClassName(context,
							"com.cmcc.wificity.activity.BrowserWapActivity");
					// The browser activity reads the URL under the StartWidgetUUID key and the
					// title from the ad's app name.
					mIntent.putExtra("StartWidgetUUID", wapJumpRule);
					mIntent.putExtra("TITLE", detail.app_name);
					context.startActivity(mIntent);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reports an ad click to the ad server.
	 */
	static void reportAdClick(AdPagerAdapter adapter, NewAdDetail detail, Context context) {
		AdHttpRequest request = new AdHttpRequest(context, "http://203.0.113.10:7091/ads/api");
		JSONObject mJson = new JSONObject();
		try {
			mJson.put("service_name", "ad_syn_req");
			mJson.put("ad_code", detail.ad_code);
			mJson.put("area_code", UserInfoStore.getInstance(context).getAreaCode());
			mJson.put("user_id", UserInfoStore.getInstance(context).getString("user_userId"));
			mJson.put("platform", "3");
			// When the device id is empty, the user id stands in as ucode.
			String deviceId = ((TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			mJson.put("ucode", TextUtils.isEmpty(deviceId)
					? UserInfoStore.getInstance(context).getString("user_userId")
					: deviceId);
			// Avoids a doubled prefix: a release of "4.4" is sent as "android4.4", while a value
			// already containing "android" in any case is sent as is.
			if (Build.VERSION.RELEASE.toUpperCase().indexOf("ANDROID") != -1) {
				mJson.put("operation", Build.VERSION.RELEASE);
			} else {
				mJson.put("operation", "android" + Build.VERSION.RELEASE);
			}
			mJson.put("client_version", AppVersionUtil.getVersionName(context));
			StringEntity entity = new StringEntity(mJson.toString(), "UTF-8");
			// The listener is set before post so the reply always has a handler.
			request.setListener(new AdSyncListener(adapter));
			request.post(entity, "application/json");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
