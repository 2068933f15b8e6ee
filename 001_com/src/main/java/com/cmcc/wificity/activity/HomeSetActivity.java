/*
 * Drives the user's "mine" screen: onCreate binds the layout rows to click handlers and draws an
 * initial logged-in or logged-out state from saved preferences, and onResume refreshes user info
 * and message counts through web load managers. Those managers report to listener objects built
 * with this activity, which call back into the package-visible methods such as showUserInfo and
 * refreshMessageBadge. Entries that need a login start the login activity with a request code when
 * logged out, and onActivityResult replays the same entry for that code on RESULT_OK. Fields such
 * as isLogin, userId, userAccount and orderType are the state shared between these paths. Two
 * broadcast receivers are registered in onCreate and must be unregistered in onDestroy.
 */
package com.cmcc.wificity.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wificity.HomeBaseActivity;
import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.activity.bean.WicityUpdate;
import com.cmcc.wificity.activity.settings.NewSettingActivity;
import com.cmcc.wificity.activity.userinfo.GuestAreaActivity;
import com.cmcc.wificity.activity.userinfo.MyBookActivity;
import com.cmcc.wificity.activity.userinfo.OnLinePrizeActivity;
import com.cmcc.wificity.activity.userinfo.SignCalendarActivity;
import com.cmcc.wificity.activity.userinfo.UserInfoActivityNew;
import com.cmcc.wificity.bbs.activity.BBSMainActivity;
import com.cmcc.wificity.cache.PushMessageDatabase;
import com.cmcc.wificity.login.loginbean.UserDetail;
import com.cmcc.wificity.login.loginbean.UserDetailParser;
import com.cmcc.wificity.login.loginbean.UserInfoParser;
import com.cmcc.wificity.login.loginbean.WicityerUserInfo;
import com.cmcc.wificity.message.person.MessageActivity;
import com.cmcc.wificity.message.person.NewsNumLoadManager;
import com.cmcc.wificity.plugin.PluginManager;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener;
import com.cmcc.wificity.plus.core.utils.ImageUtils;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.useraccount.UserAccountBindPhoneActivity;
import com.cmcc.wificity.utils.AppUtils;
import com.cmcc.wificity.utils.AutoLoginHelper;
import com.cmcc.wificity.utils.MessageLbNetUtil;
import com.cmcc.wificity.utils.ServerConfig;
import com.cmcc.wificity.views.CircularImage;
import com.cmcc.wificity.zhifu.kuaijie.bean.QuickPayBean;
import com.pelvirex.plugin.core.PluginHost;
import com.cylalix.wicity.core.StringUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick serves most rows by comparing the clicked view with the stored row fields, while the
 * title, settings button, QR image, gold row, user row and back button get their own listener
 * objects in onCreate.
 */
public class HomeSetActivity extends HomeBaseActivity implements
		OnClickListener {
	protected static final String TAG = HomeSetActivity.class.getSimpleName();
	private ImageButton backButton;
	RelativeLayout phoneManagerLayout, goldLayout;

	private RelativeLayout userInfoRow,shareLayout;

	private String account;
	private Boolean isRegistered;
	AlertDialog alertDialog;
	CircularImage userHead;
	/**
	 * Cached copy of the "is_login" preference, re-read in onCreate, onResume, refreshLoginState,
	 * openAccount and the guest branch of onClick; the other open methods and onActivityResult
	 * case 10 test this cached value.
	 */
	boolean isLogin = false;
	String userType = "";
	TextView userName, userValue, userLevel, goldValue,messageBadge;
	private TextView loginText;
	/**
	 * Added to the database unread count in refreshMessageBadge and reset to 0 there when the
	 * total is not positive, and in refreshLoginState when logged out.
	 */
	int unreadCount = 0;
	String userId;
	/**
	 * Endpoint for the message-count request that onResume sends with buildOrderListEntity; its
	 * result goes to orderListener.
	 */
	private String newsUrl = ServerConfig.BASE_URL
			+ "/cqCityAppFM/news/createNewsAction.action";
	LinearLayout loginLayout, userInfoLayout;
	ProgressDialog progressDialog;
	private String userAccount;
	private LinearLayout undoneOrderLayout, doneOrderLayout, allOrderLayout;

	/**
	 * Order filter passed as the "Flag" extra: the rows set "0" for all, "7" for done and "1" for
	 * undone; keeping it in a field lets onActivityResult case 6 reopen the same filter after a
	 * login.
	 */
	private String orderType;

	private LinearLayout bbsLayout;

	private LinearLayout signLayout;

	private LinearLayout lotteryLayout;
	private RelativeLayout snsLayout, billLayout,speedTestLayout;
	private RelativeLayout guestLayout;
	
	/**
	 * This and the next action are the two actions the label receiver is registered for in
	 * registerLabelReceiver.
	 */
	public static final String INTENT_NOTIFY_LABEL_CHANGE = "intent_notify_label_change";
	public static final String INTENT_NOTIFY_LABEL_START = "intent_notify_label_start";
	private MessageLbNetUtil labelNetUtil;
	/**
	 * Receives the result of loadUserDetail.
	 */
	OnWebLoadListener<UserDetail> userDetailListener = new CoinBalanceLoadListener(
			this);

	/**
	 * Sums unread push messages of type 1 for the saved user id with unreadCount; for example 80
	 * stored plus 30 gives 110 and shows "99+", while 5 shows "5", and a total of 0 hides the
	 * badge.
	 */
	final void refreshMessageBadge(Context paramContext) {
		String savedUserId = PreferenceUtils.getInstance().getSettingStr("user_userId",
				"");
		int unreadTotal = PushMessageDatabase.getInstance().countUnread(1,
						savedUserId)
				+ unreadCount;
		if (unreadTotal > 0) {
			if (unreadTotal > 99) {
				this.messageBadge.setText("99+");
			} else {
				this.messageBadge.setText(unreadTotal + "");
			}

			this.messageBadge.setVisibility(View.VISIBLE);
		} else {
			this.messageBadge.setVisibility(View.GONE);
			// Only cleared when nothing is unread, so a positive count survives into the broadcast
			// below.
			this.unreadCount = 0;
		}

		// Sent after either branch, carrying this.unreadCount rather than the summed total.
		Intent localIntent = new Intent(
				"org.elderen.client.obvalin.READ_MESSAGE");
		localIntent.putExtra("UnReadCount", this.unreadCount);
		sendBroadcast(localIntent);
	}

	/**
	 * Posts the JSON body from buildUserInfoEntity; the listener field is initialised at
	 * construction, so it is already set whenever this runs.
	 */
	final void loadUserInfo() {
		UserInfoParser uip = new UserInfoParser(this,
				ServerConfig.USER_INFO_URL);
		uip.setManagerListener(userInfoListener);
		uip.startManager(buildUserInfoEntity());
	}

	/** 显示用户名称、等级及积分 */
	void showUserInfo(WicityerUserInfo info) {
		// The name comes from the saved "username" preference, not from info.
		userName.setText(PreferenceUtils.getInstance().getSettingStr(
				"username", ""));
		userLevel.setText(getString(R.string.user_grade, info.getLevelName()));
		String currentLevelValue = info.getCurrentLevelValue();
		// The level value must be a numeric string: it is parsed as a double and truncated, so
		// "12345.6" becomes 12345 and shows as "1金2345文"; a non-numeric string makes parseDouble
		// throw.
		userValue.setText(getString(R.string.user_level_value,
				format((int) Double.parseDouble(currentLevelValue))));
		loginLayout.setVisibility(View.GONE);
		userInfoLayout.setVisibility(View.VISIBLE);
	}

	private OnWebLoadListener<WicityerUserInfo> userInfoListener = new UserInfoLoadListener(
			this);

	private OnWebLoadListener<QuickPayBean> quickPayListener = new QuickPayResultListener(
			this);

	/** 显示标签提示 */
	void showLabel(MessageLbNetUtil.LableItem item) {
		// INVISIBLE keeps the badge's layout space, unlike the GONE used by refreshMessageBadge.
		if (item.isShow) {
			messageBadge.setVisibility(View.VISIBLE);
		} else {
			messageBadge.setVisibility(View.INVISIBLE);
		}
	}

	/** 显示提示对话框 */
	void showAlertDialog(String message, String title) {
		try {
			// The dialog is built once and reused, so the title and message of the first call stay
			// on every later call.
			if (alertDialog == null) {
				alertDialog = new AlertDialog.Builder(this).setTitle(title)
						.setMessage(message)
						.setPositiveButton(R.string.ok, null).create();
			}
			// Any exception from building or showing the dialog is swallowed and nothing is shown.
			alertDialog.show();
		} catch (Exception e) {
			// 对话框无法显示时忽略
		}
	}

	/**
	 * Builds {"method":"people.getUserInfo","params":{"userId":...}} as a UTF-8 string body from
	 * the userId field; returns null if JSON building or the charset fails.
	 */
	private HttpEntity buildUserInfoEntity() {
		JSONObject localJSONObject = new JSONObject();
		try {
			localJSONObject.put("method", "people.getUserInfo");
			JSONObject localJSONObject2 = new JSONObject();
			localJSONObject2.put("userId", this.userId);
			localJSONObject.put("params", localJSONObject2);

			return new StringEntity(
					localJSONObject.toString(), "UTF-8");
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		} catch (java.nio.charset.UnsupportedCharsetException localUnsupportedEncodingException) {
			localUnsupportedEncodingException.printStackTrace();
		}

		return null;
	}

	/** 加载用户详情 */
	void loadUserDetail() {
		// Unsaved ids give an empty string, so the query then ends with "&userId=".
		String savedUserId = PreferenceUtils.getInstance().getSettingStr("user_userId",
				"");
		UserDetailParser parser = new UserDetailParser(this,
				ServerConfig.USER_DETAIL_URL + "&userId=" + savedUserId);
		parser.setManagerListener(userDetailListener);
		parser.startManager();
	}

	AbstractWebLoadManager.OnWebLoadListener<WicityUpdate> appUpdateListener = new UpdateCheckListener(
			this);
	AbstractWebLoadManager.OnWebLoadListener<WicityUpdate> wicityUpdateListener = new HomeSetUpdateListener(
			this);

	/**
	 * Turns each entry of buildUpdateParams into a form pair, in HashMap iteration order; returns
	 * null if the UTF-8 form entity cannot be built.
	 */
	public HttpEntity buildUpdateHttpEntity() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		Map<String, String> content = buildUpdateParams();
		Set<String> keySet = content.keySet();
		for (String key : keySet) {
			params.add(new BasicNameValuePair(key, content.get(key)));
		}
		UrlEncodedFormEntity formEntity = null;
		try {
			formEntity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
		} catch (UnsupportedEncodingException e) {
		}
		return formEntity;
	}

	private Map<String, String> buildUpdateParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("model", "android");
		params.put("channelId", WicityApplication.CHANNEL_ID);
		try {
			// Reports the installed versionCode of this app; if the package lookup fails, cur_ver
			// is left out and only model and channelId are sent.
			params.put("cur_ver", ""
					+ getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return params;
	}

	/** 显示加载进度框 */
	void showProgressDialog() {
		// Non-cancelable, so the caller must close it with dismissProgressDialog, which checks for
		// null and for a dialog that is no longer showing.
		progressDialog = ProgressDialog.show(this, null,
				getString(R.string.loading_message));
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	/**
	 * Returns true only when the package is installed with a versionCode below the required one:
	 * installed 30 with required 31 gives true, 31 gives false.
	 */
	public boolean isApplicationUpdatable(Context context, String packageName,
			int requiredVersionCode) {
		boolean updatable = false;
		// An empty or null package name returns false without touching context; a non-empty name
		// with a null context throws.
		if (!TextUtils.isEmpty(packageName)) {
			if (context == null)
				throw new IllegalArgumentException("context may not be null.");
			try {
				int currentVersionCode = context.getPackageManager()
						.getPackageInfo(packageName, 0).versionCode;
				if (currentVersionCode < requiredVersionCode) {
					updatable = true;
				}
			} catch (NameNotFoundException e) {
				updatable = false;
			}
		}
		return updatable;
	}

	/**
	 * Logged in, it opens the user center; otherwise it starts login with code 4, and
	 * onActivityResult calls this method again after a successful login; both paths log a page
	 * visit under "A1".
	 */
	final void openUserCenter() {
		if (isLogin) {
			Intent intent = new Intent(this, UserInfoActivityNew.class);
			startActivity(intent);
			LocalPageCountUtil.sendLocalPage(HomeSetActivity.this, "A1",
					LocalPageCountUtil.getUrlData(this.getClass().getName(),
							"", "个人中心"));
		} else {
			Intent intent = new Intent(this, WicityValidationLoginActivity.class);
			startActivityForResult(intent, 4);
			LocalPageCountUtil.sendLocalPage(HomeSetActivity.this, "A1",
					LocalPageCountUtil.getUrlData(this.getClass().getName(),
							"", "用户登录"));
		}
	}

	/** 关闭加载进度框 */
	void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/** 打开消息页面 */
	private void openMessages() {
		startActivity(new Intent(this, MessageActivity.class));
	}

	/** 按登录状态刷新页面 */
	void refreshLoginState() {
		// Re-reads login state, user type and user id from preferences; the logged-in path starts
		// an asynchronous user-info load and draws the cached head image, falling back to the
		// default picture.
		isLogin = PreferenceUtils.getInstance().getSettingBool("is_login",
				false);
		userType = PreferenceUtils.getInstance().getSettingStr("userType", "");
		userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		if (isLogin) {
			loadUserInfo();
			Bitmap icon = ImageUtils.getInstance().getBitmap(
					PreferenceUtils.getInstance().getSettingStr("userlogourl",
							""));
			if (icon != null) {
				userHead.setImageBitmap(icon);
			} else {
				userHead.setImageResource(R.drawable.mine_head_default);
			}
			loginLayout.setVisibility(View.GONE);
			userInfoLayout.setVisibility(View.VISIBLE);
			// The phone-manager row is shown only for user types "3", "4" or "5".
			if ("3".equals(userType) || "4".equals(userType)
					|| "5".equals(userType)) {
				phoneManagerLayout.setVisibility(View.VISIBLE);
			} else {
				phoneManagerLayout.setVisibility(View.GONE);
			}
		} else {
			phoneManagerLayout.setVisibility(View.GONE);
			loginLayout.setVisibility(View.VISIBLE);
			userInfoLayout.setVisibility(View.GONE);
			userHead.setImageResource(R.drawable.mine_head_default);
			// Only this logged-out path changes the gold row; the logged-in path leaves its
			// visibility as it was.
			goldLayout.setVisibility(View.GONE);
			unreadCount = 0;
		}
	}

	/**
	 * Splits the value at 10000: the quotient is shown with "金" and the remainder with "文"; 12345
	 * gives "1金2345文", 20000 gives "2金" and 999 gives "999文".
	 */
	public static String format(int paramInt) {
		// Java division truncates toward zero, so -5 gives i = 0, j = -5 and the result "-5文".
		int i = paramInt / 10000;
		int j = paramInt % 10000;
		if (0 == i)
			return String.valueOf(j) + "文";
		return String.valueOf(i) + "金"
				+ (0 == j ? "" : new StringBuilder().append(j).append("文").toString());
	}

	/** 打开论坛帖子页面 */
	private void openBbs() {
		if (HomeSetActivity.this.isLogin) {
			Intent intent = new Intent(this, BBSMainActivity.class);
			// Page extra 2 selects the tab BBSMainActivity opens on; login is requested with code
			// 7, replayed by onActivityResult.
			intent.putExtra("page", 2);
			startActivity(intent);
		} else {
			Intent Intent = new Intent(this, WicityValidationLoginActivity.class);
			startActivityForResult(Intent, 7);
		}
	}

	/** 打开设置页面 */
	void openSettings() {
		startActivity(new Intent(this, NewSettingActivity.class));
	}

	/** 打开签到日历 */
	private void openSignCalendar() {
		if (HomeSetActivity.this.isLogin) {
			Intent intent = new Intent(this, SignCalendarActivity.class);
			startActivity(intent);
		} else {
			Intent Intent = new Intent(this, WicityValidationLoginActivity.class);
			// Code 8 makes onActivityResult call openSignCalendar again after login.
			startActivityForResult(Intent, 8);
		}
	}

	/** 打开在线抽奖 */
	private void openLottery() {
		if (HomeSetActivity.this.isLogin) {
			Intent Intent = new Intent(this, OnLinePrizeActivity.class);
			startActivity(Intent);
		} else {
			Intent Intent = new Intent(this, WicityValidationLoginActivity.class);
			// Code 9 makes onActivityResult call openLottery again after login.
			startActivityForResult(Intent, 9);
		}
	}
	/** 打开我的订单页面 */
	private void openOrders() {
		 if(this.isLogin){
			Intent intent = new Intent(this, MyBookActivity.class);
			// orderType was set by the clicked row before this call, or kept from that click when
			// reached through onActivityResult case 6.
			intent.putExtra("Flag", orderType);
			startActivity(intent);
		 }else{
		 Intent Intent = new Intent(this, WicityValidationLoginActivity.class);
		 startActivityForResult(Intent, 6);
		 }
	}

	/**
	 * Form body sent by onResume to the message-count endpoint: user_id, the account encrypted
	 * with Des under Base64.KEY, and accessType "01".
	 */
	private HttpEntity buildOrderListEntity() {
		List<NameValuePair> localArrayList = new ArrayList<NameValuePair>();
		localArrayList.add(new BasicNameValuePair("user_id", this.userId));
		try {
			// If encryption throws, the phone pair is left out and the request still goes out with
			// the other two pairs.
			localArrayList.add(new BasicNameValuePair("phone", Des.encrypt(userAccount, Base64.KEY)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		localArrayList.add(new BasicNameValuePair("accessType", "01"));
		UrlEncodedFormEntity localUrlEncodedFormEntity = null;
		try {
			localUrlEncodedFormEntity = new UrlEncodedFormEntity(
					localArrayList, "utf-8");
		} catch (UnsupportedEncodingException localUnsupportedEncodingException) {
			localUnsupportedEncodingException.printStackTrace();
		}
		return localUrlEncodedFormEntity;
	}
	private OnWebLoadListener<String> orderListener = new HomeSetLoadListener(
			this);

	/**
	 * Re-reads login state, the saved account and "is_register", which defaults to true, before
	 * choosing where to go.
	 */
	private void openAccount() {
		isLogin = PreferenceUtils.getInstance().getSettingBool("is_login",
				false);
		account = PreferenceUtils.getInstance().getSettingStr("useraccount", "");
		isRegistered = PreferenceUtils.getInstance().getSettingBool(
				"is_register", true);
		if ((isLogin)) {
			if (account != null && !"".equals(account)) {
				// A valid phone number opens the account screen directly; an account with "@"
				// after its first character needs a saved phone, otherwise the bind-phone screen
				// opens with code 11; any other account does nothing.
				if (StringUtil.isPhoneNOValid(account)) {
					Intent phoneAccount = new Intent(HomeSetActivity.this,
							com.calnolor.account.MainActivity.class);
					startActivity(phoneAccount);
				} else if (account.indexOf("@") > 0) {
					if ("".equals(PreferenceUtils.getInstance()
							.getSettingStr("phone", ""))) {
						Intent Intent = new Intent(this,
								UserAccountBindPhoneActivity.class);
						startActivityForResult(Intent, 11);
					} else {
						Intent phoneAccount = new Intent(HomeSetActivity.this,
								com.calnolor.account.MainActivity.class);
						startActivity(phoneAccount);
					}
				}
			}
		} else {
			// Logged out with no saved account, or marked registered, goes to login with code 11;
			// only a saved account that is marked not registered triggers the automatic login
			// instead.
			if (account == null || "".equals(account) || isRegistered == true) {
				Intent Intent = new Intent(this, WicityValidationLoginActivity.class);
				startActivityForResult(Intent, 11);
			} else {
				AutoLoginHelper.getInstance().login(this);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are ignored; each code reruns the action that asked for
		// login, and those methods check isLogin again, so a still-logged-out state leads back to
		// the login screen.
		if (Activity.RESULT_OK == resultCode) {
			switch (requestCode) {
			case 4:
				openUserCenter();
				break;
			case 5:
				openMessages();
				break;
			case 6:
				openOrders();
				break;
			case 7:
				openBbs();
				break;
			case 8:
				openSignCalendar();
				break;
			case 9:
				openLottery();
				break;
			case 10:
				// Code 10 comes from the phone-manager row when logged out; after login this opens
				// GuestAreaActivity, or asks for login again while the cached isLogin is still
				// false.
				if (isLogin) {
					Intent intent = new Intent(this, GuestAreaActivity.class);
					startActivity(intent);
				} else {
					Intent Intent = new Intent(this, WicityValidationLoginActivity.class);
					startActivityForResult(Intent, 10);
				}
				break;
			case 11:
				openAccount();
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View view) {
		// Except for this first branch, whose logging happens inside openUserCenter, each branch
		// logs a page visit under "A1" with its own label before acting.
		if (view == userInfoRow) { // 个人中心
			openUserCenter();
		} else if (view == billLayout) {
			LocalPageCountUtil.sendLocalPage(HomeSetActivity.this, "A1",
					LocalPageCountUtil.getUrlData(this.getClass().getName(),
							"", "我的账单"));
			openAccount();
		} else if (view == bbsLayout) { // 我的帖子
			LocalPageCountUtil.sendLocalPage(HomeSetActivity.this, "A1",
					LocalPageCountUtil.getUrlData(this.getClass().getName(),
							"", "我的帖子"));
			openBbs();
		} else if (view == signLayout) { // 签到日历
			LocalPageCountUtil.sendLocalPage(HomeSetActivity.this, "A1",
					LocalPageCountUtil.getUrlData(this.getClass().getName(),
							"", "我的签到"));
			openSignCalendar();
		} else if (view == lotteryLayout) { // 在线抽奖
			LocalPageCountUtil.sendLocalPage(HomeSetActivity.this, "A1",
					LocalPageCountUtil.getUrlData(this.getClass().getName(),
							"", "我的抽奖"));
			openLottery();
		} else if (view == allOrderLayout) { // 全部订单
			LocalPageCountUtil.sendLocalPage(HomeSetActivity.this, "A1",
					LocalPageCountUtil.getUrlData(this.getClass().getName(),
							"", "我的订单(全部)"));
			// Set before openOrders so the filter is still in the field if a login round trip
			// happens first.
			orderType = "0";
			openOrders();
		} else if (view == doneOrderLayout) { // 已完成订单
			LocalPageCountUtil.sendLocalPage(HomeSetActivity.this, "A1",
					LocalPageCountUtil.getUrlData(this.getClass().getName(),
							"", "我的订单(已完成)"));
			orderType = "7";
			openOrders();
		} else if (view == undoneOrderLayout) { // 未完成订单
			LocalPageCountUtil.sendLocalPage(HomeSetActivity.this, "A1",
					LocalPageCountUtil.getUrlData(this.getClass().getName(),
							"", "我的订单(未完成)"));
			orderType = "1";
			openOrders();
		} else if (view == snsLayout) { // 我的消息
			LocalPageCountUtil.sendLocalPage(HomeSetActivity.this, "A1",
					LocalPageCountUtil.getUrlData(this.getClass().getName(),
							"", "我的消息"));
			openMessages();
		} else if (view == phoneManagerLayout) { // 电话经理专区
			LocalPageCountUtil.sendLocalPage(HomeSetActivity.this, "A1",
					LocalPageCountUtil.getUrlData(this.getClass().getName(),
							"", "电话经理专区"));
			if (isLogin) {
				// Nothing starts while another plugin is marked running; the listener is set
				// before startPlugin so the plugin's callbacks reach this activity.
				if (!AppUtils.isPluginRunning) {
					PluginHost.getInstance()
							.setListener(new HomeSetProxyListener(this));
					PluginHost.getInstance()
							.startPlugin("app_AP500000000000011251");
				}
			} else {
				Intent Intent = new Intent(this, WicityValidationLoginActivity.class);
				startActivityForResult(Intent, 10);
			}
		}else if(view == shareLayout){
			LocalPageCountUtil.sendLocalPage(HomeSetActivity.this, "A1",
					LocalPageCountUtil.getUrlData(this.getClass().getName(),
							"", "分享"));
			// Hands a fixed share text to whatever activity handles this custom action.
			Intent intent = new Intent("android.intent.action.cqcshare");
			intent.putExtra("share_content",
					"我正在使用#重庆城#，"
						+ "吃喝玩乐购全搞定，新闻资讯应有尽有，真的很好用，推荐给大家！下载地址：http://download.example");
			startActivity(intent);
		} else if(view == guestLayout){
			LocalPageCountUtil.sendLocalPage(HomeSetActivity.this, "A1",
					LocalPageCountUtil.getUrlData(this.getClass().getName(),
							"", "在线客服"));
			// Unlike the other branches, this one re-reads the login flag instead of trusting the
			// cached field.
			isLogin=PreferenceUtils.getInstance().getSettingBool("is_login", false);
			if(isLogin){
				String tokenId = PreferenceUtils.getInstance().getSettingStr("usertokenId", "");
				String mUrl = "http://203.0.113.10:7091/webchat/advisory?tokenId="
						+ tokenId;
				// The token must be non-null, not the literal string "null" and not empty before
				// the chat page opens; otherwise a toast reports the address as unavailable.
				if (null != tokenId && !"null".equals(tokenId) && !"".equals(tokenId)) {
					final Intent intent = new Intent(HomeSetActivity.this, BrowserWapActivity.class);
					intent.putExtra("StartWidgetUUID", mUrl);
					intent.putExtra("TITLE", "在线客服");
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				} else{
					NewToast.makeToast(HomeSetActivity.this, "WAP地址不可用",NewToast.SHOWTIME).show();
				}
			}else{
				Intent mintent =new Intent(HomeSetActivity.this, WicityValidationLoginActivity.class);
				// Started without a request code, so onActivityResult does not reopen customer
				// service after login.
				startActivity(mintent);
			}

		}else if(view == speedTestLayout){
			// When the plugin update check returns true, the click ends here with no logging and
			// no plugin start.
			if (PluginManager.getInstance(this).updatePluginIfNeeded(
					"AP500000000000011444")) {
				return;
			}
			LocalPageCountUtil.sendLocalPage(HomeSetActivity.this, "A1",
					LocalPageCountUtil.getUrlData(this.getClass().getName(),
							"", "测速"));
			if (!AppUtils.isPluginRunning) {
				PluginHost.getInstance()
						.setListener(new HomeSetBackupProxyListener(this));
				PluginHost.getInstance();
				// setAutoStart is static and is set before startPlugin runs.
				PluginHost.setAutoStart(true);
				PluginHost.getInstance()
						.startPlugin("app_AP500000000000011444");
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registers the activity with the application before building the layout.
		super.onCreate(savedInstanceState);

		WicityApplication.getAppInstance().addActivity(HomeSetActivity.this);
		setContentView(R.layout.home_more_new);
		TextView rightWeb = (TextView) findViewById(R.id.title_name);
		rightWeb.setText("我的");
		rightWeb.setOnClickListener(new HomeSetWapClickListener(this));
		ImageButton settingBtn = (ImageButton) findViewById(R.id.right_btn);
		settingBtn.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.mine_set));
		settingBtn.setVisibility(View.VISIBLE);
		settingBtn.setOnClickListener(new LocalPageClickListener(HomeSetActivity.this));
		//添加二维码
		ImageView mQRCodes = (ImageView) findViewById(R.id.mine_QR_codes);
		mQRCodes.setOnClickListener(new QrCodeDialogClickListener(this));
		// Read before the views are found; onResume reads both again while logged in.
		this.userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		this.userAccount = PreferenceUtils.getInstance().getSettingStr("useraccount", "");

		this.undoneOrderLayout = (LinearLayout) findViewById(R.id.mine_undone_order_ll);
		this.doneOrderLayout = (LinearLayout) findViewById(R.id.mine_done_order_ll);
		this.allOrderLayout = (LinearLayout) findViewById(R.id.mine_all_order_ll);
		this.undoneOrderLayout.setOnClickListener(this);
		this.doneOrderLayout.setOnClickListener(this);
		this.allOrderLayout.setOnClickListener(this);
		guestLayout = (RelativeLayout) findViewById(R.id.more_guest_rl);
		billLayout = (RelativeLayout) findViewById(R.id.mine_bill_rl);

		this.guestLayout.setOnClickListener(this);
		this.billLayout.setOnClickListener(this);
		this.bbsLayout = (LinearLayout) findViewById(R.id.mine_mybbs);
		goldLayout = (RelativeLayout) findViewById(R.id.mine_gold_rl);
		goldValue = (TextView) findViewById(R.id.mine_gold_value);
		this.signLayout = (LinearLayout) findViewById(R.id.mine_mysign);
		this.lotteryLayout = (LinearLayout) findViewById(R.id.mine_mylottery);
		this.snsLayout = (RelativeLayout) findViewById(R.id.more_mysns);
		this.snsLayout.setOnClickListener(this);

		userInfoRow = (RelativeLayout) findViewById(R.id.user_info_rl);

		loginLayout = (LinearLayout) findViewById(R.id.mine_user_login_ll);
		userInfoLayout = (LinearLayout) findViewById(R.id.mine_user_info_ll);
		userName = (TextView) findViewById(R.id.mine_user_name);
		userValue = (TextView) findViewById(R.id.mine_user_value);
		userLevel = (TextView) findViewById(R.id.mine_user_lv);
		loginText = (TextView) findViewById(R.id.mine_login);
		userHead = (CircularImage) findViewById(R.id.mine_user_head);
		messageBadge = (TextView) findViewById(R.id.meshow);
		// Stays hidden until refreshMessageBadge or showLabel changes it.
		messageBadge.setVisibility(View.INVISIBLE);
		phoneManagerLayout = (RelativeLayout) findViewById(R.id.more_10088);
		shareLayout = (RelativeLayout) findViewById(R.id.more_share);
		speedTestLayout=(RelativeLayout)findViewById((R.id.ce_shu));
		isLogin = PreferenceUtils.getInstance().getSettingBool("is_login",
				false);
		userType = PreferenceUtils.getInstance().getSettingStr("userType", "");
		goldLayout.setOnClickListener(new CoinExchangeClickListener(
				this));
		userInfoRow.setOnClickListener(new OptionClickListener(
				HomeSetActivity.this));
		// Draws the first state from preferences only; user info and counts are fetched later in
		// onResume.
		if (isLogin) {// 显示名称及头像
			Bitmap icon = ImageUtils.getInstance().getBitmap(
					PreferenceUtils.getInstance().getSettingStr("userlogourl",
							""));
			if (icon != null) {
				userHead.setImageBitmap(icon);
			} else {
				userHead.setImageResource(R.drawable.mine_head_default);
			}
			userName.setText(PreferenceUtils.getInstance().getSettingStr(
					"username", ""));
			if ("3".equals(userType) || "4".equals(userType)
					|| "5".equals(userType)) {
				phoneManagerLayout.setVisibility(View.VISIBLE);
			} else {
				phoneManagerLayout.setVisibility(View.GONE);
			}
		} else {
			loginLayout.setVisibility(View.VISIBLE);
			userInfoLayout.setVisibility(View.GONE);
			// The login text is made visible only on this path.
			loginText.setVisibility(View.VISIBLE);
			phoneManagerLayout.setVisibility(View.GONE);
			userHead.setImageResource(R.drawable.mine_head_default);

		}
		this.bbsLayout.setOnClickListener(this);
		this.signLayout.setOnClickListener(this);
		this.lotteryLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		phoneManagerLayout.setOnClickListener(this);
		speedTestLayout.setOnClickListener(this);
		backButton = (ImageButton) findViewById(R.id.btn_back);
		backButton.setOnClickListener(new ActionClickListener(HomeSetActivity.this));

		// 注册登录成功广播
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.cmcc.wificity.wicity_login_success");

		// loginReceiver is initialised at construction, so it is set here even though it is
		// declared lower down.
		this.registerReceiver(this.loginReceiver, intentFilter);
		registerLabelReceiver();

	}

	/**
	 * Built once per activity, so the same instance is registered in onCreate and unregistered in
	 * onDestroy.
	 */
	private final BroadcastReceiver loginReceiver = new HomeSetBroadcastReceiver(
			this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each unregister pairs with a register in onCreate; Android throws
		// IllegalArgumentException for a receiver that is not registered.
		unregisterReceiver(this.loginReceiver);
		unregisterLabelReceiver();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed and handed to onBackKeyPressed.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checks login on every resume, so a login or logout on another screen shows when
		// returning here.
		this.isLogin=PreferenceUtils.getInstance()
		.getSettingBool("is_login", false);
		if (this.isLogin) {
			loadUserInfo();
			this.userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
			this.userAccount = PreferenceUtils.getInstance().getSettingStr("useraccount", "");
			// The unread-message count is requested with the order-list form body, and
			// orderListener receives the reply.
			NewsNumLoadManager lMyMessageManager = new NewsNumLoadManager(
					HomeSetActivity.this, newsUrl);
			lMyMessageManager
					.setManagerListener(this.orderListener);
			lMyMessageManager.startManager(buildOrderListEntity());
		} else {
			// Logged out, the badge is redrawn from the local database without a network request.
			refreshMessageBadge(HomeSetActivity.this);
		}


	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	

	/**
	 * 注册标签Receiver
	 */
	public void registerLabelReceiver() {
		// Builds a new MessageLbNetUtil on each registration, then listens for both label actions.
		labelNetUtil = new MessageLbNetUtil();
		IntentFilter filter = new IntentFilter();
		filter.addAction(INTENT_NOTIFY_LABEL_CHANGE);
		filter.addAction(INTENT_NOTIFY_LABEL_START);
		registerReceiver(labelBroadCastReceiver, filter);
	}

	/**
	 * 解绑标签Receiver
	 */
	public void unregisterLabelReceiver() {
		// Must follow registerLabelReceiver, since unregistering a receiver that was never
		// registered throws.
		unregisterReceiver(labelBroadCastReceiver);
	}

	/**
	 * 标签Broadcast Receiver
	 */
	private final BroadcastReceiver labelBroadCastReceiver = new HomeSetLabelReceiver(
			this);
}
