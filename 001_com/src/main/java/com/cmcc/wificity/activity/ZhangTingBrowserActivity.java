/*
 * Hosts a WebView screen that loads the page given in the launching intent, shows a progress
 * dialog while pages load, and routes nearly every clicked link away from itself. onCreate reads
 * the "StartWidgetUUID" and "TITLE" extras and wires in a page client and a JavaScript bridge. On
 * its first call only, onResume pulls a return_url out of sign-on start links and starts a session
 * request. The page client treats links in several ways: links back to returnUrl reload with a
 * Session_APP header built from the sessionId of earlier links, "wxcitycq" links act as commands
 * answered with user info, contacts or a title, and other links open in a new BrowserWapActivity.
 */
package com.cmcc.wificity.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import cn.com.dorreto.util.KeyBoardInit;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.activity.userinfo.data.entity.UserInfoEntity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.plus.core.views.TitleView;
import com.cmcc.wificity.utils.DialogUtils;
import com.cmcc.wificity.utils.WicityUtils;
import com.cmcc.wificity.zactivityarea.AADetailActivity;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZhangTingBrowserActivity extends BrowserWapActivity {

	private LinearLayout bottomLayout;
	private ImageButton backButton, forwardButton, refreshButton;
	/**
	 * Start URL from the "StartWidgetUUID" extra; onCreate checks it for the bottom-bar marker and
	 * onResume looks in it for return_url.
	 */
	private String widgetUuid;
	WebView webView;
	TitleView titleView;
	private String pageTitle;
	/**
	 * Set by onPageFinished; while it is still empty, shouldOverrideUrlLoading takes its last
	 * branch and loads returnUrl with the session header instead of the clicked link.
	 */
	String currentUrl;
	/**
	 * Pairs onPageStarted with onPageFinished so a chain of redirects shows one progress dialog
	 * and dismisses it once.
	 */
	private boolean isPageLoading = false;
	/**
	 * Captured by getWebChatSessionId from the sessionId query parameter of intercepted links and
	 * sent as the Session_APP header.
	 */
	String sessionId;
	private boolean shouldRefresh = true;
	/**
	 * Decoded return_url of the start link, set in onResume; stays null when the start link has
	 * none.
	 */
	String returnUrl;
	/**
	 * Makes onResume start the sign-on request only on the first resume, not each time the screen
	 * comes back.
	 */
	public boolean isLoad = false;
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set first so static getContext callers and the page client's toasts and login start see
		// this screen.
		sInstance = this;
		KeyBoardInit kp = KeyBoardInit.getInstance();
		titleView = (TitleView) findViewById(R.id.title_layout);
		backButton = (ImageButton) findViewById(R.id.b_left);
		forwardButton = (ImageButton) findViewById(R.id.b_right);
		refreshButton = (ImageButton) findViewById(R.id.b_refresh);
		webView = (WebView) findViewById(R.id.wap);
		kp.initKeyBoardMethord(this, webView);
		bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);

		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setWebViewClient(new BrowserPageClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportMultipleWindows(true);
		// Page scripts reach WicityJsBridge through the global name "wificity".
		webView.addJavascriptInterface(new WicityJsBridge(), "wificity");
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			// Hide the zoom controls for HONEYCOMB+
			webView.getSettings().setDisplayZoomControls(false);
		}
		// Network images are blocked unless the photo-mode setting is on; the setting defaults to
		// true, so images load by default.
		webView.getSettings().setBlockNetworkImage(!PreferenceUtils.getInstance().getSettingBool(getString(R.string.photo_model), true));
		
		// Without extras, widgetUuid stays null, the title is not set and the bottom bar ends up
		// hidden.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			widgetUuid = bundle.getString("StartWidgetUUID");
			pageTitle = bundle.getString("TITLE");
			if (bundle.getBoolean("close", false)) {
				titleView.findViewById(R.id.btn_back).setVisibility(View.GONE);
			} else {
				titleView.findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
			}
			
			// 支持设置title
			titleView.setTilte(pageTitle);
		}
		bottomLayout.setVisibility(View.VISIBLE);
		//链接带有 isdakai=ture 时展示底部，否则不显示底部
		if(widgetUuid != null && widgetUuid.contains("isdakai=ture")){
			bottomLayout.setVisibility(View.VISIBLE);	
		}else{
			bottomLayout.setVisibility(View.GONE);	
		}
		backButton.setEnabled(false);
		forwardButton.setEnabled(false);
	}

	/**
	 * 重写onKeyDown方法
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Inside a parent activity with no history left, returning false leaves the back key
			// to the parent.
			if ((getParent() != null && !webView.canGoBack())) {
				return false;
			}

			// Goes back in page history unless the current page is the invite page, where back
			// closes the screen instead.
			if (webView != null && webView.canGoBack() && !webView.getUrl().contains("inviteFlux/invite.jsp")) {
				webView.goBack();
			} else {
				finish();
			}
		}  
		// The key event still reaches the superclass after goBack or finish.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Methods callable from page scripts; setTitle hands its view update to a Handler instead of
	 * touching titleView directly.
	 */
	final class WicityJsBridge {
		// 是否安装应用程序
		@JavascriptInterface
		public final boolean isInstallApplication(String packageName, String className) {
			return WicityUtils.isAppInstalled(ZhangTingBrowserActivity.this, packageName);
		}

		// 启动另一应用程序
		@JavascriptInterface
		public final boolean startApplication(String packageName, String activityName, String data) {
			// Starts the package's launch intent; any exception while starting shows a toast and
			// returns false to the script.
			PackageManager mPackageManager = getPackageManager();
			try {
				Intent i = mPackageManager.getLaunchIntentForPackage(packageName);
				startActivity(i);
				return true;
			} catch (Exception e) {
				NewToast.makeToast(ZhangTingBrowserActivity.this, "请卸载老版本改应用后重试", NewToast.SHOWTIME);
				return false;
			}
		}

		/**
		 * Same launch as the three-argument form; activityName plays no part.
		 */
		@JavascriptInterface
		public final boolean startApplication(String packageName, String activityName) {
			PackageManager mPackageManager = getPackageManager();
			try {
				Intent i = mPackageManager.getLaunchIntentForPackage(packageName);
				startActivity(i);
				return true;
			} catch (Exception e) {
				NewToast.makeToast(ZhangTingBrowserActivity.this, "请卸载老版本改应用后重试", NewToast.SHOWTIME);
				return false;
			}
		}

		/**
		 * Same launch by package name alone.
		 */
		@JavascriptInterface
		public final boolean startApplication(String packageName) {
			PackageManager mPackageManager = getPackageManager();
			try {
				Intent i = mPackageManager.getLaunchIntentForPackage(packageName);
				startActivity(i);
				return true;
			} catch (Exception e) {
				NewToast.makeToast(ZhangTingBrowserActivity.this, "请卸载老版本改应用后重试", NewToast.SHOWTIME);
				return false;
			}
		}
        
        @JavascriptInterface
        public final void setTitle(final String title){
        	// Posts the change so titleView and pageTitle are updated from the Handler's queue
        	// rather than from the calling script thread.
        	new Handler().post(new Runnable()
			{
				@Override
				public void run()
				{
					// 支持设置title
					titleView.setTilte(title);
					pageTitle=title;
				}
			});
        }
	}

	final class BrowserPageClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// After the first finished page currentUrl is non-empty, which moves
			// shouldOverrideUrlLoading from its session branch to its routing branch.
			currentUrl = url;
			if (isPageLoading) {
				DialogUtils.dismissProgress();
				isPageLoading = false;
			}
		}

		@SuppressWarnings("deprecation")
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			if (!isPageLoading) {
				DialogUtils.showProgress(ZhangTingBrowserActivity.this, "数据加载中...");
				isPageLoading = true;
			}
		}

		@SuppressLint("NewApi")
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			
			// A link containing returnUrl, with a session known, reloads returnUrl itself plus the
			// header; for example, returnUrl "r" and link "r?x=1" load "r".
			if (returnUrl != null && url.contains(returnUrl) && !TextUtils.isEmpty(sessionId)) {
				Map<String, String> extraHeaders = new HashMap<String, String>();
				extraHeaders.put("Session_APP", sessionId);
				view.loadUrl(returnUrl, extraHeaders);
			} else if (!TextUtils.isEmpty(currentUrl)) {
				// sessionId is captured before routing, so a link's own session is already set
				// when later links reach the first branch.
				getWebChatSessionId(url);
				if(url!=null && (url.startsWith("mailto:") || url.startsWith("tel:"))){
					Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));  
					startActivity(intent);
				}else {
					
					// A vote-success link shows a toast, marks the activity list for reload and
					// finishes; execution still continues into the checks below.
					if(url!=null && url.contains("index.php?m=activities&c=toupiao&a=succeed")){
	                	NewToast.makeToast(sInstance, "成功", NewToast.SHOWTIME).show();
	                	AADetailActivity.isListLoaded = false;
	                	finish();
	                }
					// An order link finishes every screen in the shared payment list and then this
					// one, whatever the isDetailZf value.
					if(url!=null && url.contains("/index.php?m=orders&c=client&orderid=")){
	                	if (WicityApplication.isDetailZf.equals("1") ) {
	                		colseActivity();
	                		finish();
						}else {
							colseActivity();
							finish();
						}
	                } else if (url != null && url.startsWith("wxcitycq")) {
	                	if(url.contains("redirect&jsParam")) {													
			    			// 重定向
			    			try {			    				
			    				String url2 = java.net.URLDecoder.decode(url, "utf-8"); //解码
								// Takes the text between "&andriodParam=" (14 characters) and
								// "&iosParam="; "...&andriodParam=X&iosParam=Y" yields "X", and a
								// missing marker throws an index error caught below.
								String andriodParam = url2.substring(url2.indexOf("&andriodParam=")+14, url2.indexOf("&iosParam="));
								WicityUtils.openRedirectUrl(sInstance, andriodParam);
								return true;
							} catch (Exception e) {
								return true;
							} 
	                	}
	                	else if(url.contains("call&jsParam") && url.contains("getUserInfo")) {
	                		// 获取用户信息
	                		JSONObject json = new JSONObject();
	        				try {
	        					json.put("userId", PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
	        					json.put("tokenId", PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
	        				} catch (JSONException e) {
	        				}
	        				// The page's getUserInfo function receives getUserInfoJson as a quoted
	        				// string argument.
	        				view.loadUrl("javascript:getUserInfo('" + getUserInfoJson() + "')");
	        				return true;
	                	}else if(url.contains("call&jsParam") && url.contains("getLoginUserInfo") && TextUtils.isEmpty(returnUrl)) {
	                		//获取登录用户信息
	                		if (PreferenceUtils.getInstance().getSettingBool("is_login", false)) {
								Intent intent = new Intent(ZhangTingBrowserActivity.this, BrowserWapActivity.class);
								intent.putExtra("StartWidgetUUID", "javascript:getLoginUserInfo('"+ getUserInfoJson() + "')");
								intent.putExtra("TITLE", "移动");
								intent.putExtra("isFromZhangT", true);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);
							} else {
								// 登录
								Intent intent = new Intent(sInstance, WicityValidationLoginActivity.class);
								sInstance.startActivityForResult(intent, 5);
							}
							return true;
	                	}else if(url.contains("call&jsParam") && url.contains("getDirectory")) {
	                		//获取通讯方式
	                		String contact = getContact().toString();
							Intent intent = new Intent(ZhangTingBrowserActivity.this, BrowserWapActivity.class);
							intent.putExtra("StartWidgetUUID", "javascript:getDirectory('"+ contact + "')");
							intent.putExtra("TITLE", "移动");
							intent.putExtra("isFromZhangT", true);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);
							return true;
	                	}else if(url.contains("call&jsParam") && url.contains("setPageTitle")) {
	                		//设置当前页头信息
	                		String jsParam = url.substring(url.indexOf("jsParam=")+8,url.indexOf("&cltMethod"));
	                		Message message = new Message();
							message.obj = jsParam;
							titleHandler.sendMessage(message);
	                	}
	                	return true;
					} else if (url != null
							&& !url.contains("/index.php?m=orders&c=client&orderid=")) {
						Intent intent = new Intent(ZhangTingBrowserActivity.this,
								BrowserWapActivity.class);
						intent.putExtra("StartWidgetUUID", url);
						intent.putExtra("TITLE", "移动");
						intent.putExtra("isFromZhangT", true);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
						return true;
					}
					// Order links reach here and are opened in a new BrowserWapActivity after the
					// payment screens are finished.
					Intent intent = new Intent(ZhangTingBrowserActivity.this,
							BrowserWapActivity.class);
					intent.putExtra("StartWidgetUUID", url);
					intent.putExtra("TITLE", "移动");
					intent.putExtra("isFromZhangT", true);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					
				}
				
			} else {
				// Before any page has finished, every clicked link instead reloads returnUrl with
				// the session header.
				Map<String, String> extraHeaders = new HashMap<String, String>();
				extraHeaders.put("Session_APP", sessionId);
				view.loadUrl(returnUrl, extraHeaders);
			}
			// True means the WebView itself never follows the clicked URL; loads happen only
			// through view.loadUrl or new activities.
			return true;
		}
	}

	static ZhangTingBrowserActivity sInstance;
	/**
	 * Returns the most recently created instance, which is null before any onCreate.
	 */
	public static Context getContext() {
		return getContext_2();
	}

	public static ZhangTingBrowserActivity getContext_2() {
		return sInstance;
	}
	
	UserInfoEntity userInfoHolder;

	/** Shows the page title a page sets through setPageTitle. */
	final Handler titleHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Runs on the thread that built the activity, so the title view can be updated here.
			pageTitle = (String) msg.obj;
			titleView.setTilte(pageTitle);
		}
	};

	/** A link that carries a sessionId parameter gives the session this screen sends on. */
	void getWebChatSessionId(String url) {
		// Non-hierarchical URIs such as mailto: are skipped, and an absent or empty parameter
		// keeps the previous sessionId.
		Uri uri = Uri.parse(url);
		if (uri.isHierarchical() && !TextUtils.isEmpty(uri.getQueryParameter("sessionId"))) {
			sessionId = uri.getQueryParameter("sessionId");
		}
	}

	/** Closes the payment screens of the order the page has shown. */
	void colseActivity() {
		// Finishes each listed activity; the shared list itself is not cleared here.
		for (Activity a : WicityApplication.zf_activityList) {
			a.finish();
		}
	}

	/** The signed-in user for the page's getUserInfo/getLoginUserInfo scripts. */
	String getUserInfoJson() {
		JSONObject json = new JSONObject();
		// Missing settings become empty strings, giving {"userId":"","token":"","phone":""} for a
		// signed-out user.
		try {
			json.put("userId", PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
			json.put("token", PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
			json.put("phone", PreferenceUtils.getInstance().getSettingStr("phone", ""));
		} catch (JSONException e) {
		}
		return json.toString();
	}

	/** The phone's contacts (name and number) for the page's getDirectory script. */
	JSONArray getContact() {
		JSONArray contacts = new JSONArray();
		// Queries phone data rows, so a contact with two numbers yields two entries with the same
		// name.
		Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[] {
				ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER }, null, null, null);
		// A null cursor gives an empty array, sent to the page as "[]".
		if (cursor != null) {
			while (cursor.moveToNext()) {
				JSONObject contact = new JSONObject();
				try {
					contact.put("name", cursor.getString(0));
					contact.put("phone", cursor.getString(1));
				} catch (JSONException e) {
				}
				contacts.put(contact);
			}
			cursor.close();
		}
		return contacts;
	}

	@Override
	protected void onResume() {
		super.onResume();
		//以下处理添加extraHeaders====
		String newUrl = widgetUuid;
		if(!isLoad){
			isLoad = true;
			// Only start links containing one of the two sign-on prefixes set returnUrl and start
			// the session request.
			if (newUrl != null && (newUrl.contains("app/sso/cmccH5/index.jsp?return_url=") || newUrl.contains("http://wap.portal.example/pagehandler.jsp?code=0&return_url="))) {
				// Keeps everything after "return_url=" (11 characters), URL-decodes it and
				// prefixes the portal base when it does not start with "http"; "return_url=a%2Fb"
				// becomes the base plus "a/b".
				returnUrl = newUrl.substring(newUrl.indexOf("return_url=") + 11, newUrl.length());
				try {
					returnUrl = java.net.URLDecoder.decode(returnUrl, "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				if (!returnUrl.startsWith("http")) {
					returnUrl = "http://wap.portal.example/" + returnUrl;
				}
				// The request's callback receives this screen, and the progress dialog is shown
				// while it runs.
				SsoSessionRequest sf = SsoSessionRequest.create(ZhangTingBrowserActivity.this);
				sf.callback = new SsoSessionCallback(this);
				DialogUtils.showProgress(ZhangTingBrowserActivity.this, "数据加载中...");
				sf.start();
			}
		}
	}

}
