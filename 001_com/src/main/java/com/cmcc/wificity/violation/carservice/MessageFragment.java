/*
 * Fragment that shows the user's car or driving-licence order page in a WebView, with a title bar,
 * bottom buttons and switching between the two tabs. setupContent runs in two passes. While the
 * static orderInfoLoaded is false, it posts an encrypted cos_query_list request. The reply sets
 * isOrdered, marks the info loaded and calls setupContent again, which builds either the ordered
 * layout with tabs and buttons or a plain title, and then configures the WebView. The static flags
 * are shared by all instances until b_ resets them, and tab switches, the first load and
 * request-2001 results all load pages through loadMessageUrl.
 */
package com.cmcc.wificity.violation.carservice;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.zentezo.xxt.json.JSONException;
import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.views.custom.DialogItem;
import com.cmcc.wificity.views.custom.Tools;
import com.cmcc.wificity.violation.activity.CarManagerActivity;
import com.cmcc.wificity.violation.activity.Html5Activity;
import com.cmcc.wificity.violation.activity.LicenseManagerActivity;
import com.cmcc.wificity.violation.activity.UnBookActivity;
import com.cmcc.wificity.violation.views.ViolationTitleNew;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;
import com.cmcc.wificity.weizhangchaxun.manager.ViolationListManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;

public class MessageFragment extends BaseFragment implements DownloadListener {
	private static int minFontSize = 8;
	private static int minLogicalFontSize = 8;
	private static int defaultFontSize = 16;
	private static int defaultFixedFontSize = 13;
	/**
	 * While this is true, a(View, Bundle) only clears it and does not run setupContent; b_ sets it
	 * back to true.
	 */
	private static boolean firstLoad = true;
	/**
	 * Chooses the ordered layout in setupContent; it is set only through setIsOrdered and cleared
	 * by b_.
	 */
	private static boolean isOrdered = false;
	/**
	 * Becomes true once the order query has answered or setIsOrdered has run; while it is false,
	 * setupContent sends the query instead of building the view.
	 */
	static boolean orderInfoLoaded = false;
	private static boolean reloadPending = false;
	/**
	 * Only origins whose host matches this, ignoring case, are granted geolocation by
	 * MessageChromeClient.
	 */
	private static final String SERVICE_HOST = "203.0.113.10";
	private ViolationTitleNew titleView;
	private WebView webView;
	private View rootView;
	/**
	 * Holds the first pending file-chooser callback; openFileChooser stores a new one only while
	 * this is null.
	 */
	ValueCallback<Uri> uploadCallback;
	Context context;

	/**
	 * Also marks the order info as loaded, so the next setupContent builds the view without
	 * querying.
	 */
	public static void setIsOrdered(final boolean isOrdered) {
		MessageFragment.isOrdered = isOrdered;
		orderInfoLoaded = true;
	}

	private String currentUrl = null;
	/**
	 * Entries for the file-chooser dialog; while the list is empty, openFileChooser answers every
	 * request with null.
	 */
	private List<DialogItem> dialogItems = new ArrayList<DialogItem>();
	/**
	 * Created on the first page start and reused after that; it is dismissed when a page finishes
	 * and in b_.
	 */
	ProgressDialog loadingDialog = null;

	public MessageFragment() {

	}

	private LinearLayout bottomLayout;
	private Button carManagerButton, cancelOrderButton;
	/**
	 * True for the car tab and false for the licence tab; it picks the button label and icon, the
	 * manager activity, the page path and the edit title.
	 */
	boolean carSelected = true;
	/**
	 * Index 0 holds the car entry and index 1 the licence entry; refreshManagerButton chooses
	 * between them by carSelected.
	 */
	private String[] tabTitles = { "管理车辆", "管理驾证" };
	private int[] tabIcons = { R.drawable.violation_btn_iconcar, R.drawable.violation_btn_iconlicense };

	/**
	 * Does nothing until the ordered layout has found carManagerButton, and it also needs m() to
	 * be true.
	 */
	final void refreshManagerButton() {
		if (carManagerButton != null && m()) {
			if (carSelected) {
				carManagerButton.setText(tabTitles[0]);
				carManagerButton.setCompoundDrawablesWithIntrinsicBounds(k().getDrawable(tabIcons[0]), null, null, null);
			} else {
				carManagerButton.setText(tabTitles[1]);
				carManagerButton.setCompoundDrawablesWithIntrinsicBounds(k().getDrawable(tabIcons[1]), null, null, null);
			}
		}
	}

	@Override
	public final View a(final LayoutInflater layoutInflater) {
		return layoutInflater.inflate(R.layout.violation_fragment_message, null);
	}

	/**
	 * Request code 2001 is the code passed with the Html5Activity intent for carEdit links, so
	 * that result reloads the page for the current tab.
	 */
	@Override
	public final void a(final int requestCode, final int resultCode, final Intent data) {
		super.a(requestCode, resultCode, data);
		if (requestCode == 2001) {
			loadMessageUrl(carSelected);
		}
	}

	public final class MessageChromeClient extends WebChromeClient {
		/**
		 * The second argument allows the request only for http or https origins on SERVICE_HOST;
		 * false as the third means the decision is not retained.
		 */
		@Override
		public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
			callback.invoke(origin, isServiceOrigin(origin), false);
			super.onGeolocationPermissionsShowPrompt(origin, callback);
		}

		/**
		 * The new WebView is never shown. It only receives the new window's first navigation, and
		 * returning true from its shouldOverrideUrlLoading stops it from loading the page itself.
		 */
		@Override
		public boolean onCreateWindow(final WebView view, final boolean dialog, final boolean userGesture, final Message resultMsg) {
			WebView target = new WebView(view.getContext());

			// 新窗口中的链接交给系统浏览器打开
			target.setWebViewClient(new WebViewClient() {
				@Override
				@SuppressLint("NewApi")
				public boolean shouldOverrideUrlLoading(final WebView view1, final String url) {
					Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));

					a(intent);
					return true;
				}
			});

			((WebView.WebViewTransport) resultMsg.obj).setWebView(target);
			// The transport holds target before the message is sent, so the opening WebView
			// attaches the new window to it; returning true reports that a window was created.
			resultMsg.sendToTarget();

			return true;
		}

		public final void onProgressChanged(WebView view, int progress) {
			super.onProgressChanged(view, progress);
		}

		@Override
		@SuppressLint("NewApi")
		public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
			return super.onConsoleMessage(consoleMessage);
		}
		
		/**
		 * The one-, two- and three-argument forms all end in the two-argument one, and acceptType
		 * and capture go unused.
		 */
		public final void openFileChooser(ValueCallback<Uri> uploadMsg) {
			openFileChooser(uploadMsg, "");
		}
		public final void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
			// With no dialog entries, the page's request is completed with null at once so it is
			// not left waiting.
			if (dialogItems.isEmpty()) {
				uploadMsg.onReceiveValue(null);
				return;
			}
			// While a callback is already held, a further request is neither stored nor answered,
			// and no second dialog opens.
			if (uploadCallback == null) {
				uploadCallback = uploadMsg;

				Tools.createCustomDialog(context, dialogItems, R.style.CustomDialogNew);
			}
		}
		public final void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
			openFileChooser(uploadMsg, acceptType);
		}
	}

	/**
	 * Registered under the JavaScript name wificity in setupContent; it declares no methods of its
	 * own.
	 */
	final class WificityJsBridge {

	}

	MessageChromeClient chromeClient = new MessageChromeClient();

	/**
	 * True only for an http or https origin whose host equals SERVICE_HOST ignoring case; a null
	 * origin, another scheme or another host gives false.
	 */
	private static boolean isServiceOrigin(final String origin) {
		if (origin == null) {
			return false;
		}
		Uri uri = Uri.parse(origin);
		return isWebUrl(origin) && SERVICE_HOST.equalsIgnoreCase(uri.getHost());
	}

	private static boolean isWebUrl(final String url) {
		if (url == null) {
			return false;
		}
		String scheme = Uri.parse(url).getScheme();
		return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
	}

	/**
	 * Tab 0 selects the car tab and any other value selects the licence tab. titleView is set only
	 * by setupContent, so calling this earlier throws a NullPointerException.
	 */
	public final void selectTab(final int tab) {
		if (tab == 0) {
			titleView.getLeftButton().setChecked(true);
			titleView.getRightButton().setChecked(false);
			carSelected = true;
			refreshManagerButton();
			loadMessageUrl(true);
		} else {
			titleView.getLeftButton().setChecked(false);
			titleView.getRightButton().setChecked(true);
			carSelected = false;
			refreshManagerButton();
			loadMessageUrl(false);
		}
	}

	/**
	 * Keeps the view and context for setupContent. While firstLoad is true it only clears the
	 * flag, so the first view after start or after b_ is not filled here; each later call runs
	 * setupContent.
	 */
	@SuppressLint("NewApi")
	@Override
	public final void a(View view, Bundle savedInstanceState) {
		rootView = view;
		context = j();
		if (firstLoad) {
			firstLoad = false;
		} else {
			setupContent();
		}
	}

	/**
	 * The parameter shadows the field: false picks the orderDrv path and true picks orderMessage.
	 * Phone and user id come from preferences with an empty default, and each is encrypted with
	 * DesBase64Tool before it goes into the query. The page loads only when webView exists and the
	 * is_login setting is true; otherwise the call does nothing.
	 */
	public final void loadMessageUrl(final boolean carSelected) {
		String phone = PreferenceUtils.getInstance().getSettingStr("phone", "");
		String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		String uri = "http://203.0.113.10:8899/cos/service/traffic/" + (!carSelected ? "orderDrv":"orderMessage")
				+ "?"
				+ "phone=" + DesBase64Tool.encryptWithKey(phone, "YOUR_KEY") + "&userId=" + DesBase64Tool.encryptWithKey(userId, "YOUR_KEY");

		if (webView != null && PreferenceUtils.getInstance().getSettingBool("is_login", false)) {
			webView.loadUrl(uri);
		}
	}

	/**
	 * Dismisses the loading dialog, stops and destroys the WebView, resets the static flags and
	 * stops cookie syncing.
	 */
	@Override
	public final void b_() {
		super.b_();
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		if (webView != null) {
			webView.clearFocus();
			webView.clearCache(true);
			webView.clearHistory();
			webView.clearFormData();
			webView.stopLoading();
			webView.destroy();
		}
		// After this reset, the next instance skips setupContent on its first view and queries the
		// order state again.
		firstLoad = true;
		orderInfoLoaded = false;
		isOrdered = false;
		CookieSyncManager.getInstance().stopSync();
	}

	/**
	 * Resumes the WebView and its timers, undoing what d_ pauses; pauseTimers and resumeTimers act
	 * on every WebView in the process.
	 */
	@Override
	public final void c() {
		super.c();
		if (webView != null) {
			webView.onResume();
			webView.resumeTimers();
		}
	}

	@Override
	public final void d_() {
		super.d_();
		if (webView != null) {
			webView.onPause();
			webView.pauseTimers();
		}
	}

	/**
	 * Needs rootView and context from a(View, Bundle). An error reply to the order query leaves
	 * orderInfoLoaded false, so nothing is built until setupContent is called again.
	 */
	public final void setupContent() {
		carSelected = true;

		titleView = (ViolationTitleNew) rootView.findViewById(R.id.violation_title);
		// 尚未获取订购状态时先查询，查询完成后再初始化界面
		if (!orderInfoLoaded) {
			com.zentezo.xxt.json.JsonObjectWrapper obj = new com.zentezo.xxt.json.JsonObjectWrapper();
			// A JSONException is only printed, so obj keeps the keys put before the failure and is
			// still sent.
			try {
				obj.put("serviceName", "cos_query_list");
				obj.put("callType", "001");
				com.zentezo.xxt.json.JsonObjectWrapper params = new com.zentezo.xxt.json.JsonObjectWrapper();
				params.put("userId", PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
				// getDeviceId needs the READ_PHONE_STATE permission; without it the platform
				// throws a SecurityException, which is not caught here.
				TelephonyManager telephoneManager = (TelephonyManager) j().getSystemService(Context.TELEPHONY_SERVICE);

				params.put("ucode", telephoneManager.getDeviceId());
				params.put("type", "1");
				params.put("pageSize", "99");
				params.put("currentPage", "1");
				params.put("typeFlag", "1");
				obj.put("params", params);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			StringEntity entity = null;
			try {
				// The body is the whole JSON text encrypted with DesBase64Tool and sent as a utf-8
				// string; if the charset were rejected, entity would stay null and be handed to
				// startManager.
				entity = new StringEntity(DesBase64Tool.encryptWithKey(obj.toString(), "YOUR_KEY"), "utf-8");
			} catch (java.nio.charset.UnsupportedCharsetException e1) {
				e1.printStackTrace();
			}
			ViolationListManager tempManager = new ViolationListManager(context, buildRequestUrl(context));
			tempManager.setManagerListener(new AbstractWebLoadManager.OnWebLoadListener() {

				@Override
				public final void OnStart() {
					showProgress();
				}

				// Only the first list entry's isOrder is used. A null or empty list leaves
				// isOrdered unchanged, but the info is still marked loaded and the layout is
				// built; after b_ this gives the plain layout, since isOrdered is then false.
				@Override
				public final void OnPaserComplete(final Object result) {
					@SuppressWarnings("unchecked")
					List<BasicInfoBean> orderInfo = (List<BasicInfoBean>) result;
					hideProgress();
					if (orderInfo != null && !orderInfo.isEmpty() && orderInfo.get(0) != null) {
						setIsOrdered(orderInfo.get(0).getIsOrder());
					}
					orderInfoLoaded = true;
					setupContent();
				}

				@Override
				public final void OnError(final String error) {
					hideProgress();
					if (error != null) {
						NewToast.makeToast(context, error, NewToast.SHOWTIME).show();
					}
				}

				@Override
				public final void OnCancel() {
					hideProgress();
				}
			});
			tempManager.startManager(entity);
		} else {
			// Ordered users get car and licence tabs plus a bottom bar with a manager button and a
			// cancel-order button.
			if (isOrdered) {
				titleView.setTopText("");
				titleView.setTopButtonVisable(0);
				titleView.setTopTexts("我的车辆", "我的驾证");

				bottomLayout = (LinearLayout) rootView.findViewById(R.id.message_bottom_layout);
				bottomLayout.setVisibility(View.VISIBLE);

				carManagerButton = (Button) rootView.findViewById(R.id.message_car_manager);
				carManagerButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public final void onClick(final View arg0) {
						// The intent targets CarManagerActivity on the car tab and
						// LicenseManagerActivity on the licence tab.
						if (carSelected) {
							Intent intent = new Intent(j(), CarManagerActivity.class);
							a(intent);
						} else {
							Intent intent = new Intent(j(), LicenseManagerActivity.class);
							a(intent);
						}
					}
				});

				cancelOrderButton = (Button) rootView.findViewById(R.id.message_cancel_order);
				cancelOrderButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public final void onClick(final View arg0) {
						Intent intent = new Intent(j(), UnBookActivity.class);
						a(intent);
					}
				});

				refreshManagerButton();
				titleView.getLeftButton().setChecked(true);
				titleView.getRightButton().setChecked(false);
				titleView.setRadioGroupListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public final void onCheckedChanged(RadioGroup arg0, int checkId) {

						// Only the two known button ids react; any other id leaves the tab
						// unchanged.
						if (checkId == R.id.violation_top_left) {
							carSelected = true;
							refreshManagerButton();
							loadMessageUrl(true);
						} else if (checkId == R.id.violation_top_right) {
							carSelected = false;
							refreshManagerButton();
							loadMessageUrl(false);
						}
					}
				});

			} else {
				// carManagerButton is set only together with bottomLayout in the ordered branch,
				// so checking it keeps bottomLayout from being used while null.
				titleView.setTopButtonVisable(8);
				if (carManagerButton != null) {
					bottomLayout.setVisibility(View.GONE);
				}
				titleView.setTopText("短信提醒");
			}
			titleView.setRightVisable(4);
			webView = (WebView) rootView.findViewById(R.id.violation_message_webview);
			webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
			WebSettings settings = webView.getSettings();
			// Each setCacheMode call replaces the mode, so the later LOAD_DEFAULT is the one that
			// takes effect.
			settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
			settings.setLoadWithOverviewMode(true);
			settings.setBuiltInZoomControls(true);
			settings.setCacheMode(WebSettings.LOAD_DEFAULT);
			settings.setDefaultFontSize(defaultFontSize);
			settings.setDefaultFixedFontSize(defaultFixedFontSize);
			settings.setJavaScriptCanOpenWindowsAutomatically(true);
			settings.setJavaScriptEnabled(true);
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
			settings.setLightTouchEnabled(true);
			settings.setMinimumFontSize(minFontSize);
			settings.setMinimumLogicalFontSize(minLogicalFontSize);
			settings.setUseWideViewPort(true);
			settings.setAllowFileAccess(true);
			settings.setNeedInitialFocus(false);
			settings.setSupportMultipleWindows(true);
			settings.setDomStorageEnabled(true);
			// Geolocation data goes into the app's private database directory, since mode 0 is
			// Context.MODE_PRIVATE.
			final String dir = context.getApplicationContext().getDir("database", 0).getPath();
			settings.setGeolocationEnabled(true);
			settings.setGeolocationDatabasePath(dir);
			webView.setWebViewClient(new WebViewClient() {
				// WebView加载的所有url都会被这个函数拦截,所以你可以在这个函数里面为所欲为,都行
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// carEdit links open Html5Activity with request code 2001 and a title chosen
					// by tab. Other http or https links load in this WebView, and any other scheme
					// returns false so the WebView handles it itself.
					if (url.contains("cos/service/traffic/carEdit")) {
						Intent intent = new Intent(context, Html5Activity.class);
						intent.putExtra("url", url);
						intent.putExtra("title", carSelected ? "编辑车辆" : "编辑驾证");
						a(intent, 2001);
					} else if (isWebUrl(url)) {
						view.loadUrl(url);
					} else {
						return false;
					}

					return true;
				}

				// The dialog is built once and shown again on later pages; it is cancelable, and
				// it is created or shown only when m() is true.
				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					super.onPageStarted(view, url, favicon);
					if (m()) {
						if (loadingDialog == null) {
							loadingDialog = ProgressDialog.show(j(), null, "页面加载中...");
							loadingDialog.setCancelable(true);
						} else if (!loadingDialog.isShowing())
							loadingDialog.show();
					}
				}

				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					if (loadingDialog != null && loadingDialog.isShowing()) {
						loadingDialog.dismiss();
					}
				}
			});
			webView.setDownloadListener(this);
			webView.getSettings().setSupportMultipleWindows(true);
			webView.addJavascriptInterface(new WificityJsBridge(), "wificity");

			// setDisplayZoomControls exists only from Honeycomb on, so older versions keep the
			// on-screen zoom buttons that built-in zoom enables.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				webView.getSettings().setDisplayZoomControls(false);
			}
			if (m()) {
				// The photo_model setting defaults to true, which gives
				// setBlockNetworkImage(false), so network images show unless the setting is false.
				webView.getSettings().setBlockNetworkImage(!PreferenceUtils.getInstance().getSettingBool(k().getString(R.string.photo_model), true));
			}
			webView.getSettings().setUseWideViewPort(true);
			webView.getSettings().setLoadWithOverviewMode(true);
			// The first page is always the car tab, matching carSelected as set at the start of
			// this pass.
			loadMessageUrl(true);
		}
	}

	/**
	 * Passes the download URL on as a VIEW intent; an ActivityNotFoundException is printed instead
	 * of thrown.
	 */
	@Override
	@SuppressLint("NewApi")
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		Intent intent = new Intent(Intent.ACTION_VIEW);

		intent.setData(Uri.parse(url));
		try {
			a(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

}
