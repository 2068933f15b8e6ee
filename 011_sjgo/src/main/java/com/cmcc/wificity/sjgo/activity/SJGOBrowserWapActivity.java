/*
 * Shows a web page, or raw HTML text, in a WebView configured from the launch extras. The extras
 * also control an optional title bar and a home/back/forward/refresh bar. The web client, chrome
 * client, login receiver and token callback are each built with this activity, which gives them
 * its package-private fields and static helpers. handleJumpUrl reads page URLs that carry a jump
 * marker, and a jump type of 6 opens the goods detail screen. launchTarget starts an app or plugin
 * from a delimited parameter string. buildUserInfoJson gathers stored user settings and device
 * details into one JSON string.
 */
package com.cmcc.wificity.sjgo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.cmcc.wificity.utils.Tools;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.sjgo.ActivityStack;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.utils.ApiConfig;
import com.cmcc.wificity.sjgo.utils.DeviceInfoUtils;
import com.cmcc.wificity.sjgo.utils.NetworkUtils;
import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.cmcc.wificity.sjgo.view.TitleView;
import com.cmcc.wificity.sjgo.web.bean.HotRecommendBean;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.manager.PluginManager;
import com.cylalix.wicity.core.afinal.FinalHttp;
import com.cylalix.wicity.core.api.Coreapi;
import com.cylalix.wicity.core.api.LauncherLoader;
import com.cylalix.wicity.core.api.Utility;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class SJGOBrowserWapActivity extends BaseActivity implements View.OnClickListener {

	private TitleView titleView;
	ImageButton backButton;
	ImageButton forwardButton;
	private LinearLayout controlLayout;
	WebView webView;
	/**
	 * Static font sizes, shared by all instances and applied to WebSettings in onCreate.
	 */
	private static int minFontSize = 8, minLogicalFontSize = 8, defaultFontSize = 16, defaultFixedFontSize = 13;
	private String url;
	private String title;

	private BrowserLoginReceiver loginReceiver;
	private boolean keyBackEnabled = false; // 是否拦截返回键
	private boolean needControlLayout = true; // 是否需要底部的操作导航栏
	private boolean isWap = true; // True时加载网址,否则加载HTML内容
	/**
	 * handleJumpUrl sets shouldHandleJump and jumped to true for a marker URL and to false for any
	 * other URL.
	 */
	boolean shouldHandleJump = true;
	boolean jumped = false;
	private boolean hideTitle = false;
	String lastUrl = "", loginType = "";

	BrowserChromeClient chromeClient = new BrowserChromeClient(this);
	/**
	 * Set while a file chooser is open. onActivityResult delivers the picked Uri to it once and
	 * then clears it.
	 */
	ValueCallback<Uri> filePathCallback;
	BrowserWebClient webViewClient = new BrowserWebClient(this);
	ProgressBar progressBar;
	Uri currentUri;
	private String platform = "android";

	// 跳转之前存下跳转参数
	String jumpParams = "";

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (filePathCallback != null) {
			// The callback gets null when the pick is cancelled or returns no data. Clearing the
			// field stops a later result from reaching a callback that has already been used.
			Uri result = (data == null || resultCode != Activity.RESULT_OK) ? null : data.getData();
			filePathCallback.onReceiveValue(result);
			filePathCallback = null;
		}
	}

	/**
	 * Missing settings default to "". If a JSONException is thrown, the fields added before it
	 * stay in the returned string.
	 */
	final String buildUserInfoJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("userId", PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
			json.put("token", PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
			json.put("ucode", DeviceInfoUtils.getUcode(getActivity()));
			json.put("phone", PreferenceUtils.getInstance().getSettingStr("phone", ""));
			json.put("cltPhone", PreferenceUtils.getInstance().getSettingStr("sim_phone", ""));
			json.put("cltVer", getVersionName(getActivity()));
			// Index 0 is the width and index 1 the height, so 1080 and 1920 give "1080*1920".
			int screenWidth = DeviceInfoUtils.getScreenSize(getActivity())[0];
			int screenHeight = DeviceInfoUtils.getScreenSize(getActivity())[1];
			json.put("screen", screenWidth + "*" + screenHeight);
			json.put("phoneVer", android.os.Build.MODEL);
			// The word "android" is prefixed unless the release string already contains it in any
			// letter case, so release "4.4.2" becomes "android4.4.2".
			json.put("sysVer",
			        android.os.Build.VERSION.RELEASE.toUpperCase().indexOf("ANDROID") != -1 ? android.os.Build.VERSION.RELEASE
			                : "android" + android.os.Build.VERSION.RELEASE);
			// A null IMSI is stored as "" so the key is always present.
			json.put("imsi", DeviceInfoUtils.getSimInfo(getActivity()).imsi == null ? ""
			        : DeviceInfoUtils.getSimInfo(getActivity()).imsi);
			json.put("netType", NetworkUtils.getNetType(getActivity()));

		} catch (JSONException e) {
		}
		return json.toString();

	}

	@Override
	public void onClick(View v) {
		// onCreate starts the back and forward buttons disabled. A press disables its button again
		// when there is no history in that direction.
		switch (v.getId()) {
		case R.id.home:
			// Loads the url field from the launch extras, so the first page is reloaded.
			webView.loadUrl(url);
			break;
		case R.id.back:
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				backButton.setEnabled(false);
			}
			break;
		case R.id.forward:
			if (webView.canGoForward()) {
				webView.goForward();
			} else {
				forwardButton.setEnabled(false);
			}
			break;
		case R.id.refresh:
			webView.reload();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When keyBackEnabled is false, back first steps through web history. Only when no page is
		// left behind does it fall through to the default handling, which closes the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK && !keyBackEnabled) {
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 加入到全局activitys list
		ActivityStack.activities.add(this);
		// With this entry in the activity list, finishAllActivities and MainActivity.onDestroy can
		// finish this screen along with the others.
		ActivityStack.listeners.add(this);

		setContentView(R.layout.act_brower);
		// The receiver listens for the login-success broadcast action and is unregistered in
		// onDestroy.
		loginReceiver = new BrowserLoginReceiver(this);
		IntentFilter filter = new IntentFilter("com.cmcc.wificity.wicity_login_success");
		getActivity().registerReceiver(loginReceiver, filter);

		titleView = (TitleView) findViewById(R.id.titlebar);
		backButton = (ImageButton) findViewById(R.id.back);
		forwardButton = (ImageButton) findViewById(R.id.forward);
		controlLayout = (LinearLayout) findViewById(R.id.layout_control);
		webView = (WebView) findViewById(R.id.webview);

		findViewById(R.id.home).setOnClickListener(this);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.forward).setOnClickListener(this);
		findViewById(R.id.refresh).setOnClickListener(this);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);

		// 初始化webview相关设置
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		WebSettings webSettings = webView.getSettings();
		// support zoom
		webSettings.setBuiltInZoomControls(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setDefaultFontSize(defaultFontSize);
		webSettings.setDefaultFixedFontSize(defaultFixedFontSize);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setLightTouchEnabled(true);
		webSettings.setMinimumFontSize(minFontSize);
		webSettings.setMinimumLogicalFontSize(minLogicalFontSize);
		webSettings.setUseWideViewPort(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setNeedInitialFocus(false);
		webSettings.setSupportMultipleWindows(true);
		webSettings.setLoadWithOverviewMode(true);
		// 开启DOM存储
		webSettings.setDomStorageEnabled(true);

		webView.setWebChromeClient(chromeClient);
		webView.setWebViewClient(webViewClient);
		// setDisplayZoomControls exists only from API 11. It hides the on-screen zoom buttons,
		// while the built-in pinch zoom enabled above stays on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webView.getSettings().setDisplayZoomControls(false);
		}

		// With no extras nothing is loaded, and title stays null when it is passed to the
		// page-count call.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// The extra named StartWidgetUUID holds the URL, or the HTML text when isWap is false.
			url = bundle.getString("StartWidgetUUID");
			title = bundle.getString("TITLE");
			keyBackEnabled = bundle.getBoolean("isCanKeyBack", false);
			needControlLayout = bundle.getBoolean("isNeedControlLayout", true);
			isWap = bundle.getBoolean("isWap", true);
			// When the extra named "show" is true, the title bar is hidden. The title is still set
			// on it below.
			hideTitle = bundle.getBoolean("show", false);

			if (hideTitle) {
				titleView.setVisibility(View.GONE);
			}

			titleView.setTilte(title);
			if (needControlLayout) {
				controlLayout.setVisibility(View.VISIBLE);
			} else {
				controlLayout.setVisibility(View.GONE);
			}

			if (isWap) {
				webView.loadUrl(url);
			} else {
				// With a null base URL, the extra's text is rendered directly as UTF-8 HTML.
				webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
			}
		}

		backButton.setEnabled(false);
		forwardButton.setEnabled(false);
		// Records a local page visit under this class name and the page title.
		LocalPageCountUtil.sendLocalPage(getActivity(), ApiConfig.pageCountKey, LocalPageCountUtil.getUrlData(
		        SJGOBrowserWapActivity.class.getName(), "", title));
	}

	/**
	 * Returns null for empty input or for text that is not a valid JSON object.
	 */
	private static JSONObject parseJsonObject(String jsonString) {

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

	// 解析跳转链接,jump_type为6时打开商品详情
	static void handleJumpUrl(SJGOBrowserWapActivity activity, String url) {
		// currentUri is updated for every URL passed in, whether or not it is a jump.
		activity.currentUri = Uri.parse(url);
		if (url.contains("http://www.123456.com/?jump_type=")) {
			String jumpType = activity.currentUri.getQueryParameter("jump_type");
			// The parameters come from the query parameter named "and". getQueryParameter already
			// decodes once, so URLDecoder applies a second decode, turning "%257B" into "{".
			activity.jumpParams = activity.currentUri.getQueryParameter("and");
			try {
				if (activity.jumpParams != null) {
					activity.jumpParams = URLDecoder.decode(activity.jumpParams, "UTF-8");
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// For type 6 the parameters are parsed as a HotRecommendBean. An empty goods id shows
			// a message instead of opening the detail screen.
			if ("6".equalsIgnoreCase(jumpType)) {
				HotRecommendBean bean = JSON.parseObject(activity.jumpParams, HotRecommendBean.class);
				if (bean != null) {
					if (!"".equalsIgnoreCase(bean.getGoodsId())) {
						Intent intent = new Intent(activity.getActivity(), GoodsDetailActivity.class);
						intent.putExtra("GOODSID", bean.getGoodsId());
						intent.putExtra("GOODSEXTID", bean.getGoodsExtid());
						ProxyActivity.from(activity.getActivity()).startActivity(intent);
					} else {
						activity.showMessage("亲,暂时没有活动哦,请继续关注");
					}
				}
			}
			// Any marker URL sets both flags true, whatever its jump type, even when nothing was
			// opened.
			activity.shouldHandleJump = true;
			activity.jumped = true;
		} else {
			activity.shouldHandleJump = false;
			activity.jumped = false;
		}
	}

	// 关闭全局list中的所有activity
	static void finishAllActivities(SJGOBrowserWapActivity activity) {
		// Finishes every recorded activity and then the given one. If the list is null, nothing is
		// finished, not even the given activity.
		if (ActivityStack.activities != null) {
			for (int i = 0; i < ActivityStack.activities.size(); i++) {
				ActivityStack.activities.get(i).finish();
			}
			activity.finish();
		}
	}

	/**
	 * The param segments are split on "∮∮" and used as: 0 app id, 1 app key, 2 business name, 3
	 * package, 4 class, and an optional 5 holding JSON extras.
	 */
	public final void launchTarget(Context context, String param) {
		Intent intent = new Intent();

		// Any exception, such as an ArrayIndexOutOfBoundsException when there are fewer than five
		// segments, ends the method without launching anything.
		try {

			String[] valueArray = param.split("∮∮");

			// One package prefix is replaced by another in both the package and class segments.
			String pkgname = valueArray[3].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
			String className = valueArray[4].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
			// A class name starting with "." is relative to the package, so package "p" and
			// ".Main" give "p.Main".
			if (className.startsWith(".")) {
				intent.setClassName(pkgname, pkgname + className);
			} else {
				intent.setClassName(pkgname, className);
			}

			intent.putExtra("businessname", valueArray[2]);
			intent.putExtra("PAPPID", valueArray[0]);
			intent.putExtra("PAPPKEY", valueArray[1]);
			Map<String, String> map = new HashMap<String, String>();
			// Extras are read only when there are exactly six segments. Otherwise the plain
			// explicit intent is started.
			if (valueArray.length == 6) {
				String extrasJson = valueArray[5];
				// Backslashes are removed before parsing, so escaped quotes such as \" become ".
				if (extrasJson.contains("\\")) {
					extrasJson = extrasJson.replace("\\", "");
				}

				JSONObject json = parseJsonObject(extrasJson);
				if (json != null) {

					Iterator<String> keys = json.keys();

					if (keys != null) {
						while (keys.hasNext()) {

							String key = keys.next();

							// Each extra goes into the intent and into the map. The map is later
							// copied into a Bundle for the plugin paths.
							intent.putExtra(key, json.optString(key));

							map.put(key, json.optString(key));

						}
					}

					// Mode "1": the core API is initialised and, if the app is not installed, it
					// is installed from the asset "plugin/app_<id>.apk". It is then launched
					// through LauncherLoader with every extra plus PAPPID.
					if (map.containsKey("appisplugin") && "1".equals(map.get("appisplugin"))) {

						String pappid = valueArray[0];
						pkgname = valueArray[3].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
						className = valueArray[4].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
						if (className.startsWith(".")) {
							className = pkgname + className;
						}
						Context appContext = context.getApplicationContext();

						Coreapi.init(appContext);

						if (Utility.isAppInstalled(pappid)) {

							Bundle bundle = new Bundle();
							for (String key : map.keySet()) {
								bundle.putString(key, map.get(key));
							}
							bundle.putString("PAPPID", pappid);
							LauncherLoader.startLauncherActivity(appContext, pappid, className, bundle);
						} else {

							String urlspath = "plugin/app_" + pappid + ".apk";
							Tools.installPluginFromAssert(appContext, urlspath, pappid);
							Bundle bundle = new Bundle();
							for (String key : map.keySet()) {
								bundle.putString(key, map.get(key));
							}
							bundle.putString("PAPPID", pappid);
							LauncherLoader.startLauncherActivity(appContext, pappid, className, bundle);
						}

						return;
					} else if (map.containsKey("appisplugin") && "12".equals(map.get("appisplugin"))) {

						intent.putExtra("extra.class", className);

						// 传递class参数
						PluginManager.getInstance().startPluginActivity("app_" + valueArray[0], intent);
						return;

					} else if (map.containsKey("appisplugin") && "14".equals(map.get("appisplugin"))) {
						intent.putExtra("extra.appid", "app_" + valueArray[0]);
						ProxyActivity.from(context).startActivity(intent);
						return;

					}

				}

			}
			// Reached with no extras, unparsable extras, or an appisplugin value other than 1, 12
			// or 14.
			context.startActivity(intent);
		} catch (Exception ex) {

		}

	}

	/**
	 * Returns "" when the package cannot be found.
	 */
	private static String getVersionName(Context paramContext) {

		String versionName = "";
		try {

			// 获取packagemanager的实例
			PackageManager packageManager = paramContext.getPackageManager();

			PackageInfo packInfo = packageManager.getPackageInfo(paramContext.getPackageName(), 0);

			versionName = packInfo.versionName;

		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionName;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// unregisterReceiver throws if the receiver is not registered, so the exception is caught
		// and only printed.
		try {
			getActivity().unregisterReceiver(loginReceiver);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected final void showMessage(String message) {
		MessageDialog.create(getActivity(), message).show();
	}

	/**
	 * Makes a GET request with a 30-second timeout and no retries, and hands the result to
	 * BrowserTokenCallback with this activity.
	 */
	public final void fetchPage(String url) {
		FinalHttp httpInstance = new FinalHttp();
		httpInstance.configTimeout(30000);
		httpInstance.configRequestExecutionRetryCount(0);
		httpInstance.get(url, new BrowserTokenCallback(this));
	}
}
