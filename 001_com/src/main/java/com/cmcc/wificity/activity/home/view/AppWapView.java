/*
 * WebView that sets up JavaScript, DOM storage, zoom and plugin settings when it is built, and
 * steers page navigation through its own view client. Every constructor runs initSettings, which
 * installs WapChromeClient and WapViewClient. The view client turns mailto and tel links into
 * external intents and reacts to vote-success and order pages. It also answers wxcitycq-scheme
 * requests by calling page JavaScript with a JSON string of stored login and device details from
 * getUserInfoJson. The chrome client keeps one pending upload callback and opens a custom dialog
 * for it. The hosting context must be an Activity.
 */
package com.cmcc.wificity.activity.home.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.activity.userinfo.MyBookDetailActivity;
import com.cmcc.wificity.plus.core.utils.ClientInfoCountUtil;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.WicityUtils;
import com.cmcc.wificity.views.custom.DialogItem;
import com.cmcc.wificity.views.custom.Tools;
import com.cmcc.wificity.zactivityarea.AADetailActivity;
import com.cylalix.wicity.core.Device;
import com.cylalix.wicity.core.StorageUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppWapView extends WebView {

	/**
	 * Font sizes applied to each instance's WebSettings in initSettings; they are static, so a
	 * change affects only views created afterwards.
	 */
	private static int minFontSize = 8;
	private static int minLogicalFontSize = 8;
	private static int defaultFontSize = 16;
	private static int defaultFixedFontSize = 13;

	private Activity activity;
	/**
	 * Reflective handle to setPluginState, filled on the first successful lookup in
	 * applyPluginState and reused after that by this instance.
	 */
	private Method pluginStateMethod;
	/**
	 * Cached PluginState.ON_DEMAND value; while it stays null, applyPluginState skips the invoke.
	 */
	private Object onDemandState;
	private String platformName = "android";

	WapChromeClient chromeClient = new WapChromeClient();

	/**
	 * Upload callback from the page's file input; openFileChooser stores a new one only while this
	 * is null, so a request that arrives while one is pending is ignored.
	 */
	ValueCallback<Uri> uploadCallback;
	/**
	 * Entries passed to the custom dialog that opens for a file chooser request.
	 */
	private List<DialogItem> dialogItems = new ArrayList<DialogItem>();
	private boolean dialogShown = false;
	WapViewClient webViewClient = new WapViewClient();

	@SuppressLint("NewApi") public final class WapChromeClient extends WebChromeClient {

		@SuppressLint("NewApi") @Override
		public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
			return super.onConsoleMessage(consoleMessage);
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
		}

		/**
		 * Single-argument chooser entry point; it forwards an empty accept type, which the
		 * two-argument form ignores anyway.
		 */
		public void openFileChooser(ValueCallback<Uri> uploadMsg) {
			this.openFileChooser(uploadMsg, "");
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
			if (uploadCallback == null) {
				uploadCallback = uploadMsg;
				Tools.createCustomDialog(activity, dialogItems, R.style.CustomDialogNew);
			}
		}

		/**
		 * Three-argument form drops the capture hint and reuses the two-argument path.
		 */
		@Override
		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
			this.openFileChooser(uploadMsg, acceptType);
		}
	}

	/**
	 * Each constructor calls initSettings after super, so settings and clients are in place
	 * whether the view is built in code or inflated from a layout.
	 */
	public AppWapView(Context context) {
		super(context);
		initSettings();
	}

	public AppWapView(Context context, AttributeSet set) {
		super(context, set);
		initSettings();
	}

	public AppWapView(Context context, AttributeSet set, int policy) {
		super(context, set, policy);
		initSettings();
	}

	/**
	 * Returns this package's installed versionName, or an empty string when the package manager
	 * cannot find the package.
	 */
	private static String getAppVersion(Context context) {
		String appVerString = "";
		try {
			PackageInfo packInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),0);
			appVerString = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return appVerString;
		}
		return appVerString;
	}

	@SuppressLint("NewApi") private void initSettings() {
		// getContext must be an Activity or this cast throws; if that activity has a parent, the
		// parent is kept instead, and later dialogs and startActivity calls go through it.
		activity = (Activity) getContext();
		if(activity.getParent() != null){
			activity = activity.getParent();
		}
		int APILevel = Build.VERSION.SDK_INT;
		setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		final WebSettings webSettings = getSettings();
		webSettings.setLoadWithOverviewMode(true);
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
		webSettings.setDomStorageEnabled(true);
		// The state text is read only by the null check; the value applied is always
		// PluginState.ON_DEMAND.
		applyPluginState(webSettings, "ON_DEMAND");

		setWebChromeClient(this.chromeClient);
		setWebViewClient(this.webViewClient);

		// setDisplayZoomControls exists from API 11; on those levels pinch zoom stays enabled
		// while the on-screen zoom buttons are hidden.
		if (APILevel >= Build.VERSION_CODES.HONEYCOMB) {
			getSettings().setDisplayZoomControls(false);
		}

		/*
		 * 设置WEBVIEW对图片的加载模式
		 */
		getSettings().setBlockNetworkImage(!PreferenceUtils.getInstance().getSettingBool(activity.getString(R.string.photo_model), true));

	}

	/**
	 * When Device.isFroyoOrHigher() holds, looks up PluginState.ON_DEMAND and setPluginState by
	 * reflection and applies the value. Lookup failures are printed and leave onDemandState null,
	 * and invoke failures are swallowed, so in either case plugin state is simply left as it was.
	 */
	private void applyPluginState(WebSettings webSettings, String state){
		if(Device.isFroyoOrHigher()){
			if(state == null){
				return;
			}
			Class<?> pluginState;
			try {
				if(this.pluginStateMethod == null){
					pluginState = Class.forName("android.webkit.WebSettings$PluginState");
					Field field = pluginState.getField("ON_DEMAND");
					field.setAccessible(true);
					this.onDemandState = field.get(null);
					this.pluginStateMethod = WebSettings.class.getDeclaredMethod("setPluginState",new Class<?>[] { pluginState });
					this.pluginStateMethod.setAccessible(true);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if(this.onDemandState != null){
					this.pluginStateMethod.invoke(webSettings, new Object[] { this.onDemandState });
				}
			} catch (Exception e2) {
			}
		}
	}

	public final class WapViewClient extends WebViewClient{
		@Override public void onLoadResource(WebView view, String url) {}

		/**
		 * After each finished load, this WebView requests focus.
		 */
		@Override public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			requestFocus();
		}

		@Override public void onPageStarted(WebView view, String url, Bitmap favicon){
			super.onPageStarted(view, url, favicon);
		}

		@Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		}

		@SuppressLint("NewApi")
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			super.onReceivedSslError(view, handler, error);
		}

		/**
		 * When the redirect limit is hit, the load is cancelled rather than continued.
		 */
		@Override public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
			cancelMsg.sendToTarget();
		}

		@Override public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
		}

		/**
		 * Returning false lets the WebView process every key event itself.
		 */
		@Override public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
			return false;
		}

		/**
		 * Checks run in this order: mailto and tel, vote success, order detail, the wxcitycq
		 * scheme, then any other URL. Only the mailto/tel branch and the wxcitycq branch return
		 * true; the others return super's result.
		 */
		@Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url != null && (url.startsWith("mailto:") || url.startsWith("tel:"))) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				getContext().startActivity(intent);
				return true;
			}else if(url!=null&&url.contains("index.php?m=activities&c=toupiao&a=succeed")){
				NewToast.makeToast(activity, "成功", NewToast.SHOWTIME).show();
				// After a successful vote, clears the static list-loaded flag on AADetailActivity.
				AADetailActivity.isListLoaded=false;
				return super.shouldOverrideUrlLoading(view, url);
			}
			if(url!=null&&url.contains("/index.php?m=orders&c=client&orderid=")){
				// Opens the native order detail only when the app-wide isDetailZf flag is "1"; in
				// both cases the method then returns super's result.
				if(WicityApplication.isDetailZf.equals("1")){
					Intent intent = new Intent(activity, MyBookDetailActivity.class);
					// The order id is the text after the last '='; for example,
					// '.../index.php?m=orders&c=client&orderid=123' gives '123'.
					String orderId=url.substring(url.lastIndexOf("=")+1);
					intent.putExtra("ORDER_ID", orderId);
					activity.startActivity(intent);
				}
			}else if(url != null && url.startsWith("wxcitycq")){
				if(url.contains("redirect&jsParam")){
					try {
						// The whole URL is decoded first, so the markers are found even if they
						// arrived percent-encoded.
						String urlDe=URLDecoder.decode(url,"utf-8");
						// Takes the text between '&andriodParam=' and '&iosParam='; for example,
						// '...&andriodParam=abc&iosParam=xyz' yields 'abc'. If '&iosParam=' is
						// missing, substring throws and the catch discards the request.
						String andriodJs=urlDe.substring(urlDe.indexOf("&andriodParam=")+"&andriodParam=".length(),urlDe.indexOf("&iosParam="));
						WicityUtils.handleRedirect(activity,andriodJs);
					} catch (Exception e) {
					}
				}else if(url.contains("call&jsParam")&&url.contains("getUserInfo")){
					//获取用户信息
					JSONObject json = new JSONObject();
					try {
						json.put("userId",PreferenceUtils.getInstance().getSettingStr("user_userId",""));
						json.put("tokenId",PreferenceUtils.getInstance().getSettingStr("usertokenId",""));
					} catch (JSONException e) {
					}
					// Passes getUserInfoJson's output, wrapped in single quotes, to the page's
					// getUserInfo function.
					view.loadUrl("javascript:getUserInfo"+"('" + getUserInfoJson() + "')");
				}else if(url.contains("call&jsParam")&&url.contains("getLoginUserInfo")){
					//获取用户信息
					if(PreferenceUtils.getInstance().getSettingBool("is_login",false) == true){
						view.loadUrl("javascript:getLoginUserInfo"+"('" + getUserInfoJson() + "')");
					}else{
						// Without a stored login, the login screen starts for a result with
						// request code 5, and no JavaScript callback is made here.
						Intent i = new Intent(activity, WicityValidationLoginActivity.class);
						activity.startActivityForResult(i,5);
					}
				}
				return true;
			}else if (url != null && !url.contains("/index.php?m=orders&c=client&orderid=")) {
				// Any other URL is loaded into this same view, which keeps navigation inside it.
				view.loadUrl(url);
			}
			return super.shouldOverrideUrlLoading(view, url);
		}
	}

	/**
	 * Builds a JSON object from stored user and login values plus device, screen, OS, SIM and
	 * network details. A JSONException stops the filling, but the partly filled object is still
	 * returned as a string.
	 */
	private String getUserInfoJson() {
		String userInfo = "";
		JSONObject json = new JSONObject();
		try {
			json.put("userId", PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
			json.put("token", PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
			json.put("ucode", PhoneUtils.getDeviceId(activity));
			json.put("phone", PreferenceUtils.getInstance().getSettingStr("phone", ""));
			json.put("cltPhone", PreferenceUtils.getInstance().getSettingStr("sim_phone", ""));
			json.put("cltVer", getAppVersion(activity));
			int screenWidth = PhoneUtils.getDisplayScreenResolution(activity)[0];
			int screenHeight = PhoneUtils.getDisplayScreenResolution(activity)[1];
			// The screen value is width*height from getDisplayScreenResolution; for example, 720
			// and 1280 give '720*1280'.
			json.put("screen", screenWidth + "*" + screenHeight);
			json.put("phoneVer", android.os.Build.MODEL);
			// Adds an 'android' prefix unless the release string already contains ANDROID in any
			// case; for example, '4.4.2' becomes 'android4.4.2'.
			json.put("sysVer", android.os.Build.VERSION.RELEASE.toUpperCase().indexOf("ANDROID") != -1 ? android.os.Build.VERSION.RELEASE
					: "android" + android.os.Build.VERSION.RELEASE);
			// A null subscriber id is sent as an empty string.
			json.put("imsi", PhoneUtils.getPhoneInfo(activity).subscriberId == null ? "" : PhoneUtils.getPhoneInfo(activity).subscriberId);
			json.put("netType", ClientInfoCountUtil.getNetWorkType(activity));

		} catch (JSONException e) {
		}
		userInfo = json.toString();
		return userInfo;
	}

	/**
	 * Returns the wicity/images folder under external storage, creating any missing folders along
	 * the path first.
	 */
	public File getTempFireDir() {
		File root = StorageUtil.getExternalStorageDirectory();
		File tempFileDir = new File(root, "wicity/images");
		if (!tempFileDir.exists()) {
			tempFileDir.mkdirs();
		}
		return tempFileDir;
	}

}
