/*
 * Supplies ViewPager pages for a list of recommendation beans and launches apps from a packed rule
 * string. instantiateItem inflates each position's page once, wires it as either a download prompt
 * or an openable entry, and caches it. The click listener classes read the package-private context
 * and bannerLayout fields. startApp splits the rule, fills intent extras, and sends the launch to
 * a plain activity, to the plugin launcher (unpacking the plugin first if needed), or to the
 * plugin manager.
 */
package com.cmcc.wificity.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.bean.WCSRecommendBean;
import com.cmcc.wificity.bbs.widget.WebImageView;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.AppUtils;
import com.pelvirex.plugin.core.PluginManager;
import com.cylalix.wicity.core.StringUtil;
import com.cylalix.wicity.core.api.LauncherLoader;
import com.cylalix.wicity.core.api.Utility;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class RecommendPagerAdapter extends PagerAdapter {
	
	private LinkedList<WCSRecommendBean> recommends;
	
	private LayoutInflater inflater;
	
	/**
	 * Package-private so the click listeners can reach it for launching and downloading.
	 */
	Context context;
	
	/**
	 * The banner container that the close and cancel listeners hide; hiding it hides the whole
	 * pager, not one page.
	 */
	View bannerLayout;
	
	/**
	 * Pages keyed by position; a page removed by destroyItem stays here and is added back as it
	 * is, without being bound to the bean again.
	 */
	private WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();
	
	public RecommendPagerAdapter(Context context, LinkedList<WCSRecommendBean> list, View bannerLayout){
		inflater = LayoutInflater.from(context);
		this.context = context;
		recommends = list;
		this.bannerLayout = bannerLayout;
	}
	
	/**
	 * Segments split on "∮∮" are: 0 app id, 1 app key, 2 business name, 3 package, 4 class, 5
	 * optional JSON extras. For example, "7∮∮k∮∮Bus∮∮pkg.a∮∮.Main" starts pkg.a/pkg.a.Main with
	 * three extras. A null rule or fewer than five segments throws into the catch, which shows an
	 * error toast.
	 */
	public static void startApp(String params, Context context) {
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			String[] appinfo = params.split("∮∮");
			String packageName = appinfo[3].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
			String className = appinfo[4].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
			// A leading dot marks a class relative to the package, so the package name is put in
			// front of it.
			if (className.startsWith(".")){
				intent.setClassName(packageName, packageName + className);
			}else{
				intent.setClassName(packageName, className);
			}
			intent.putExtra("businessname",appinfo[2]);
			intent.putExtra("PAPPID",appinfo[0]);
			intent.putExtra("PAPPKEY",appinfo[1]);
			
			Map<String, String> params2 = new HashMap<String, String>();
			// JSON extras are read only when there are exactly six segments; with any other count
			// the code goes straight to a plain startActivity.
			if (appinfo.length == 6) {
				String jsonSourceString = appinfo[5];
				// Backslashes are removed before parsing, so escaped quotes in the stored rule
				// become plain JSON quotes.
				if (jsonSourceString.contains("\\")) {
					jsonSourceString = jsonSourceString.replace("\\", "");
				}
				// A null result, from empty or unparsable JSON, leaves params2 empty, so the code
				// falls through to a normal startActivity.
				JSONObject obj = parseParams(jsonSourceString);
				if (obj != null) {
					Iterator<String> iter = obj.keys();
					if (iter != null) {
						while (iter.hasNext()) {
							String key = iter.next();
							intent.putExtra(key, obj.optString(key));
							params2.put(key, obj.optString(key));
					    }
					}
				}
				// With appisplugin "1", every JSON extra plus PAPPID goes into a Bundle for
				// LauncherLoader; if the plugin is not installed, its APK is first unpacked from
				// the asset plugin/app_<id>.apk.
				if (params2.containsKey("appisplugin") && "1".equals(params2.get("appisplugin"))) {
					// When plugin launching is disabled, the method returns without any toast.
					if(AppUtils.pluginLaunchDisabled){
						return;
					}
					String PAPPID = appinfo[0];
					packageName = appinfo[3].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
					className = appinfo[4].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
					if (className.startsWith(".")){
						className = packageName + className;
					}
					if (Utility.isAppInstalled(PAPPID)){
						Bundle bundle = new Bundle();
						String intentName = className;
						for(String key : params2.keySet()) {
							bundle.putString(key, params2.get(key));
						}
						bundle.putString("PAPPID", PAPPID);
						LauncherLoader.startLauncherActivity(context, PAPPID, intentName, bundle);
					} else {
						AppUtils.unzipAsset(context, "plugin/app_" + PAPPID + ".apk", PAPPID);
						Bundle bundle = new Bundle();
						String intentName = className;
						for(String key : params2.keySet()) {
							bundle.putString(key, params2.get(key));
						}
						bundle.putString("PAPPID", PAPPID);
						LauncherLoader.startLauncherActivity(context, PAPPID, intentName, bundle);
					}
					return;
				}else if (params2.containsKey("appisplugin") && "12".equals(params2.get("appisplugin"))) {
					if(AppUtils.pluginLaunchDisabled){
						return;
					}
					intent.putExtra("extra.class", className);
					PluginManager.getInstance().startPluginActivity("app_" + appinfo[0], intent);
					return;
				}
			}
			context.startActivity(intent);
		} catch (Exception e) {
			NewToast.makeToast(context, "参数有误，无法进入应用", NewToast.SHOWTIME).show();
		}
	}
	
	/**
	 * Returns null for an empty string, or after printing the error for text that fails to parse.
	 */
	private static JSONObject parseParams(String paramsSource) {
		JSONObject jsonObject = null;
		if (!TextUtils.isEmpty(paramsSource)) {
			try {
				jsonObject = new JSONObject(paramsSource);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return jsonObject;

	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public void finishUpdate(View arg0) {
		
	}

	@Override
	public int getCount() {
		return recommends.size();
	}

	/**
	 * Returns the page view itself as the key object, which isViewFromObject then compares by
	 * identity.
	 */
	@Override
	public Object instantiateItem(View container, int position) {
		View imageLayout = viewCache.get(position);
		final WCSRecommendBean bean = recommends.get(position);
		if(imageLayout == null){
			imageLayout = inflater.inflate(R.layout.home_recommend_item, null);
			Button delete = (Button)imageLayout.findViewById(R.id.close);
			WebImageView image = (WebImageView)imageLayout.findViewById(R.id.img);
			TextView title = (TextView)imageLayout.findViewById(R.id.title);
			TextView content = (TextView)imageLayout.findViewById(R.id.content);
			
			View btnLy = imageLayout.findViewById(R.id.btn_ly);
			Button btn = (Button)imageLayout.findViewById(R.id.download_btn);
			Button btnCancel = (Button)imageLayout.findViewById(R.id.download_cancel_btn);
			
			View mainLy = imageLayout.findViewById(R.id.main_ly);
			// Type "1" pages show download and cancel buttons and ignore taps on the body; all
			// other pages show a close button and open the app when the body is tapped.
			if("1".equals(bean.getType())){
				delete.setVisibility(View.GONE);
				btnLy.setVisibility(View.VISIBLE);
				btn.setOnClickListener(new DownloadClickListener(this, bean));
				btnCancel.setOnClickListener(new CancelClickListener(this));
				mainLy.setOnClickListener(null);
			}else{
				delete.setVisibility(View.VISIBLE);
				btnLy.setVisibility(View.GONE);
				delete.setOnClickListener(new CloseClickListener(this));
				mainLy.setOnClickListener(new OpenAppClickListener(this, bean));
			}
			// A null or empty image URL hides the image view instead of starting a load.
			if(StringUtil.isNullOrEmpty(bean.getImg())){
				image.setVisibility(View.GONE);
			}else{
				image.setVisibility(View.VISIBLE);
				image.setURLAsync(bean.getImg());
			}
			title.setText(bean.getTitle());
			content.setText(bean.getText());
			
			((ViewPager) container).addView(imageLayout,0);
			viewCache.put(position, imageLayout);
		}else{
			((ViewPager) container).addView(imageLayout, 0);
		}
		return imageLayout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((View) object);
	}
	
}
