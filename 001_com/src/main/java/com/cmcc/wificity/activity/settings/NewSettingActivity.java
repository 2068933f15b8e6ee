/*
 * Drives the settings screen: onResume looks up the rows and buttons and sets their listeners, and
 * clicks on them go to onClick, except the push switch, which has its own listener. Login and push
 * state are read from PreferenceUtils into fields, and request bodies are built here for logout,
 * the push switch and the update check. Static package-private helpers take the activity as a
 * parameter to show dialogs or send requests. c() carries out the local sign-out and returns to
 * the login screen.
 */
package com.cmcc.wificity.activity.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.WicityBaseCommenActivity;
import com.cmcc.wificity.activity.WicityMoreResetPwd;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.activity.bean.WicityUpdate;
import com.cmcc.wificity.activity.response.WicityUpdateManager;
import com.cmcc.wificity.activity.userinfo.JilitixiActivity;
import com.cmcc.wificity.cache.CacheDatabase;
import com.cmcc.wificity.download.DownloadPage;
import com.cmcc.wificity.entity.CollectionResp;
import com.cmcc.wificity.login.api.LoginResult;
import com.cmcc.wificity.login.api.LoginWebManager;
import com.cmcc.wificity.login.parse.CollectionParser;
import com.cmcc.wificity.lotteryticket.login.LoginUtils;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.manager.PersistentHelper;
import com.cmcc.wificity.plus.core.utils.IPUtils;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.launch.HeartbeatScheduler;
import com.cmcc.wificity.utils.ServerConfig;
import com.cmcc.wificity.zhifu.kuaijie.bean.QuickPayBean;
import com.cmcc.wificity.zhifu.kuaijie.loader.QuickPayLoader;
import com.cmcc.wificity.zhifu.util.PayAuthHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.elderen.client.manager.UnBindAccount;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class NewSettingActivity extends WicityBaseCommenActivity implements View.OnClickListener{
private ImageButton backButton;
LinearLayout resetPwdLayout;
private LinearLayout itemsLayout,downloadLayout,aboutLayout,pushLayout, payPasswordLayout;
LinearLayout checkUpdateView;//版本更新布局
Button quitButton;
private Button liuliangButton;
private Button setButton;//推送设置
/**
 * Reloaded from "is_login" (default false) on each resume and by refreshLoginState; onResume uses
 * it to decide whether reset-password and quit are shown.
 */
private boolean loggedIn = false ;
/**
 * Loaded from "is_push_message" (default true) on each resume; buildSwitchStatusEntity and
 * refreshPushMessageView both read it as it stands when they run.
 */
boolean isPushMessage = false ;
/**
 * Filled from PhoneUtils on each resume; until then a switch request would carry an empty
 * deviceid.
 */
private String deviceId = "";
	//设置的AppId
	private String appId = "YOUR_QQ_APP_ID";  
	//腾讯的sdk
	com.tencent.tauth.c tencent;
	/**
	 * Sent as the tokenId of the logout request that logout() builds.
	 */
	String userTokenId;
	/**
	 * Built on the first showMessageDialog call and reused after that, with each call setting its
	 * own title and message.
	 */
	AlertDialog dialog ;
	
	/**
	 * 注销回调
	 */
	AbstractWebLoadManager.OnWebLoadListener<LoginResult> logoutListener = new LogoutListener(this);
	
	
	/**
	 * OnWebLoadListener<QuickPayBean> 回调侦听器
	 */
	private AbstractWebLoadManager.OnWebLoadListener<QuickPayBean> quickPayListener = new QuickPayListener(this);
	
	/**
	 * 构建退出请求的httpentity
	 * @param userTokenId
	 */
	private static HttpEntity buildLogoutEntity(String tokenId){
		// Body shape: {"method":"account.logout","params":{"tokenId":...}}, sent as UTF-8 text.
		JSONObject json = new JSONObject();
		try {
			json.put("method", "account.logout");
			JSONObject params = new JSONObject();
			params.put("tokenId", tokenId);
			json.put("params", params);
			return new StringEntity(json.toString(), "UTF-8");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		
		// Reached only when building the JSON or the entity throws, so callers get a null body in
		// that case.
		return null;
	}
	
	/**
	 * 显示提示对话框,并恢复版本更新的点击
	 */
	static void showMessageDialog(NewSettingActivity activity, String message, String title){
		try {
			if (activity.dialog == null) {
				activity.dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
						.setPositiveButton(R.string.ok, null).create();
			}
			activity.dialog.setTitle(title);
			activity.dialog.setMessage(message);
			activity.dialog.show();
			// Restores clicks on the update row, which onClick disables as soon as an update check
			// starts.
			activity.checkUpdateView.setClickable(true);
		} catch (Exception e) {
		}
	}
	
	/**
     * 跟新流量开关状态
     */
    private void updateLiuliangToggle() {
    	// A missing preference counts as on, so the switch starts in the on state before the user
    	// ever touches it.
    	boolean is0Liuliang = PreferenceUtils.getInstance().getSettingBool("Is0Liuliang", true);
        if (is0Liuliang) {
        	liuliangButton.setBackgroundResource(R.drawable.set_on);
        } else {
        	liuliangButton.setBackgroundResource(R.drawable.set_off);
        }
    }

    /**
	 * 构建Params
	 */
	final HttpEntity buildSwitchStatusEntity() {
		// Body shape: {"action":"switchStatus","body":{"deviceid":...,"flag":"0" or "1"}}, sent as
		// UTF-8; null if building fails.
		JSONObject json = new JSONObject();
		try {
			json.put("action", "switchStatus");
			JSONObject params = new JSONObject();
			params.put("deviceid", deviceId);// 手机识别码
			// isPushMessage must already hold the new state before this runs. "1" means on and "0"
			// means off.
			if(isPushMessage==false){
				params.put("flag", "0");
			}else{
				params.put("flag", "1");
			}
			
			json.put("body", params);
			return new StringEntity(json.toString(), "UTF-8");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			e.printStackTrace();
		}

		return null;
	}
	
	/**
	 * 开关回调
	 */
	AbstractWebLoadManager.OnWebLoadListener<CollectionResp> switchStatusListener = new PushSettingListener(this);
	
	/*******************************************************更新相关********************************************/
	
	/**
	 * 跟新开关状态
	 */
	final void refreshPushMessageView(){
		if(isPushMessage){
			setButton.setBackgroundResource(R.drawable.set_on);
		}else{
			setButton.setBackgroundResource(R.drawable.set_off);
		}
	}
	
	/**
	 * 版本更新回调
	 */
	private AbstractWebLoadManager.OnWebLoadListener<WicityUpdate> updateListener = new UpdateCheckListener(this);
	
	/**
	 * 构建版本更新参数
	 */
	private Map<String, String> buildUpdateParams(){
		// Example for versionCode 37: model=android, channelId from WicityApplication.CHANNEL_ID,
		// cur_ver="37".
		Map<String, String> map = new HashMap<String, String>();
		map.put("model", "android");//操作系统名
		map.put("channelId", WicityApplication.CHANNEL_ID);//渠道号
    	try {
    		map.put("cur_ver", ""+getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			// If the app's own package lookup fails, cur_ver is simply absent and the other two
			// keys are still returned.
			e.printStackTrace();
		}
		return map;
	}
	
	/**
	 * 发送注销请求
	 */
	static void logout(NewSettingActivity activity){
		// A new manager is created per call and its result is delivered to logoutListener.
		LoginWebManager manager = new LoginWebManager(activity, ServerConfig.SERVER_URL);
		manager.setManagerListener(activity.logoutListener);
		manager.startManager(buildLogoutEntity(activity.userTokenId));
	}
	
	/**
	 * 解除设备与账号的绑定
	 */
	static void unbindAccount(NewSettingActivity activity){
		// Unbinds this device's ID from the account stored under "useraccount"; an empty account
		// string is sent when none is stored, and the reply goes to a fresh LogLoadListener.
		UnBindAccount account = new UnBindAccount("http://203.0.113.10:17079/apimgt/service/api");
		account.setLoadListener(new LogLoadListener(activity));
		String userAccount = PreferenceUtils.getInstance().getSettingStr("useraccount", "");
		account.unBind(PhoneUtils.getDeviceId(activity), userAccount);
	}
	
	/**
	 * 向服务器提交推送开关状态
	 */
	static void requestSwitchStatus(NewSettingActivity activity){
		// Sends the current isPushMessage value, so the caller must update it first.
		CollectionParser manager = new CollectionParser(activity,
				"http://203.0.113.10:17079/apimgt/service/api/switchStatus");
		manager.setManagerListener(activity.switchStatusListener);
		manager.startManager(activity.buildSwitchStatusEntity());
	}
	
	void showTipDialog(String message, String title) {
		showMessageDialog(this, message, title);
	}

	void showProgressDialog() {
		showLoading(getString(R.string.loading_message));
	}

	void dismissProgressDialog() {
		dismissProgress();
	}

	/** Asks the push server to turn the push messages on or off. */
	void togglePushMessage() {
		// Does not flip isPushMessage; the flag sent is the value the field already holds.
		requestSwitchStatus(this);
	}

	void refreshLoginState() {
		// Only reloads the field; visibility of the reset-password row and quit button changes on
		// the next onResume.
		loggedIn = PreferenceUtils.getInstance().getSettingBool("is_login", false);
	}

	/**
	 * 判断当前版本可否升级
	 * @param localPackageName
	 * @param localVersionCode
	 */
	public boolean isApplicationUpdatable(Context context, String localPackageName, int localVersionCode) {
		// True only when the named package is installed with a lower versionCode: installed 5
		// against 7 gives true, 7 against 7 gives false. An empty name or a package that is not
		// installed gives false, and a null context throws only when the name is non-empty.
		boolean updatable = false;
		if(!TextUtils.isEmpty(localPackageName)){
			if(context == null) {
				throw new IllegalArgumentException("context may not be null.");
			}
			
			try {
				PackageInfo pi = context.getPackageManager().getPackageInfo(localPackageName, 0);
				if(pi.versionCode < localVersionCode){
					updatable = true;
				}
			} catch (PackageManager.NameNotFoundException e) {
			}
		}
		return updatable;
	}
	public HttpEntity buildUpdateHttpEntity(){ 
    	// Turns the update parameters into a form-urlencoded body such as
    	// model=android&channelId=...&cur_ver=37; the field order follows HashMap iteration and is
    	// not fixed.
    	List<NameValuePair> params = new ArrayList<NameValuePair>(); 
    	Map<String, String> paramsMap = buildUpdateParams();
    	
    	Set<String> keySet =  paramsMap.keySet();
    	for (String key : keySet) {
    		String value = paramsMap.get(key);
    		params.add( new BasicNameValuePair(key, value));
    	}
    	
    	// Stays null if UTF-8 is rejected, and that null is what the update request then receives.
    	UrlEncodedFormEntity entity = null;
    	try {
    		entity = new UrlEncodedFormEntity(params, "UTF-8");
    	} catch (UnsupportedEncodingException e) {
    	} 
    	return entity;
    }
	/*******************************************************更新相关      end********************************************/

	
	protected final void c() {
		// Local sign-out runs in a fixed order: broadcast, clear the stored profile strings, clear
		// credentials, reset login flags, stop the heartbeat, broadcast the login-state action,
		// then open the login screen.
		sendBroadcast(new Intent("org.elderen.client.obvalin.READ_MESSAGE"));
		
		PreferenceUtils.getInstance().SetSettingString("user_ticket", "");
		PreferenceUtils.getInstance().SetSettingString("phone", "");
		PreferenceUtils.getInstance().SetSettingString("mail", "");
		PreferenceUtils.getInstance().SetSettingString("username", "");
		PreferenceUtils.getInstance().SetSettingString("userType", "");
		PreferenceUtils.getInstance().SetSettingString("userstatus", "");
		PreferenceUtils.getInstance().SetSettingString("usertokenId", "");
		PreferenceUtils.getInstance().SetSettingString("ticket", "");
		PreferenceUtils.getInstance().SetSettingString("userSex","");
		PreferenceUtils.getInstance().SetSettingString("userLoginCity","");
		PreferenceUtils.getInstance().SetSettingString("userlogourl","");
		PreferenceUtils.getInstance().SetSettingString("userLoginBirthday","");
		PreferenceUtils.getInstance().SetSettingString("userLoginSign","");
		PreferenceUtils.getInstance().SetSettingString("userLoginLike","");
		PreferenceUtils.getInstance().SetSettingString("userLoginBlood","");
		// Read before the optional wipe below, so the cached password row for this account can
		// still be cleared even when the account name itself is erased.
		String savedAccount = PreferenceUtils.getInstance().getSettingStr("useraccount", "");
		// A missing "is_save_pwd" counts as true; only when it is false are the account name and
		// the LoginUtils password erased too.
		if (!PreferenceUtils.getInstance().getSettingBool("is_save_pwd",
                true)) { // 不保存密码时
    		PreferenceUtils.getInstance().SetSettingString(
					"useraccount", "");
    		PreferenceUtils.getInstance().SetSettingString(
					"userpassword", "");
    		
    		LoginUtils.getInstance(NewSettingActivity.this).SetSettingString(LoginUtils.CPT_userpwd, "");
        }
		CacheDatabase accountDataStore = CacheDatabase
				.getInstance(NewSettingActivity.this);
		// 更新登录表信息
		accountDataStore.clearUserPassword(savedAccount);
		// The stored password is cleared whatever "is_save_pwd" says; with saving on, only the
		// account name survives sign-out.
		PreferenceUtils.getInstance().SetSettingString( 
				"userpassword", "");
		PreferenceUtils.getInstance().SetSettingString(
				"user_userId", "");
		PreferenceUtils.getInstance().SetSettingBoolean(
				"is_auto_login", false);
		PreferenceUtils.getInstance().SetSettingBoolean(
				"is_login", false);
		PreferenceUtils.getInstance().SetSettingBoolean(
				"is_qq_login", false);
		PreferenceUtils.getInstance().SetSettingBoolean(
				"is_first_login", false);
		PreferenceUtils.getInstance().SetSettingBoolean(
				"userExitLogin", true);
		
		PreferenceUtils.getInstance().SetSettingBoolean("cpt_isLogin", false);
		PreferenceUtils.getInstance().SetSettingBoolean("cpt_KTing", false);
		
		HeartbeatScheduler.stop(NewSettingActivity.this);
		
		Intent broadcast = new Intent();
        // Broadcast after the login flags are set false, so a receiver that reads these
        // preferences sees the logged-out state.
        broadcast.setAction("com.cmcc.wificity.wicity_login_success");
        sendBroadcast(broadcast);
		
		
		Intent intent = new Intent(
				NewSettingActivity.this, WicityValidationLoginActivity.class);
		// finish() after starting the login screen keeps the settings screen out of the back
		// stack.
		startActivity(intent);
		finish();
	}
	
	@Override
	public void onClick(View v) {
		// Views are matched by identity against the fields set in onResume; every branch except
		// back first records an "A1" page event whose label names the item.
		if(v == resetPwdLayout){
			LocalPageCountUtil.sendLocalPage(this,"A1",LocalPageCountUtil.getUrlData(getClass().getName(),"","修改密码"));
			Intent intent = new Intent(this, WicityMoreResetPwd.class);
			startActivity(intent);
		}else if(v == payPasswordLayout){
			LocalPageCountUtil.sendLocalPage(this,"A1",LocalPageCountUtil.getUrlData(getClass().getName(),"","快捷支付密码"));
			
			// Both removals run before the login check, so they happen on either path.
			PersistentHelper.getInstance().removeObject("mMyBookBean");
			PersistentHelper.getInstance().removeObject("PAY_TYPE");
			if (!PayAuthHelper.isLoggedIn(NewSettingActivity.this)) {//先登录,再授权
				PayAuthHelper.startLogin(NewSettingActivity.this);
			}else{
				
				QuickPayLoader mQuickPayLoader = new QuickPayLoader(this,IPUtils.order_url);
				mQuickPayLoader.setManagerListener(quickPayListener);
				try {
					// With no charset argument, StringEntity uses HttpClient's default charset for
					// the body from PayAuthHelper; JSON or encoding failures are only logged and
					// no request starts.
					mQuickPayLoader.startManager(new StringEntity(PayAuthHelper.buildRequestBody(this)));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					} catch (JSONException e) {
						e.printStackTrace();
					}  
			}
		}else if(v == checkUpdateView){
				LocalPageCountUtil.sendLocalPage(this,"A1",LocalPageCountUtil.getUrlData(getClass().getName(),"","版本更新"));
				// Disabled until showMessageDialog re-enables it, so repeated taps cannot start
				// another check while one is pending.
				checkUpdateView.setClickable(false);
				WicityUpdateManager manager = new WicityUpdateManager(this, "http://203.0.113.20:8081/cqCityAppFM/androidedit/androidEditAction!upgradeNew.action");
				manager.setManagerListener(updateListener);
				manager.startManager(buildUpdateHttpEntity());
				}else if(v == itemsLayout){
					LocalPageCountUtil.sendLocalPage(this,"A1",LocalPageCountUtil.getUrlData(getClass().getName(),"","等级体系介绍"));
					Intent i = new Intent(NewSettingActivity.this, JilitixiActivity.class);
					NewSettingActivity.this.startActivity(i);
				}else if(v == aboutLayout){
					LocalPageCountUtil.sendLocalPage(this,"A1",LocalPageCountUtil.getUrlData(getClass().getName(),"","关于重庆城"));
					Intent intent = new Intent(this, AboutActivity.class);
					startActivity(intent);
				}else if(v == backButton){
					finish();
				}else if(v == downloadLayout){
					LocalPageCountUtil.sendLocalPage(this,"A1",LocalPageCountUtil.getUrlData(getClass().getName(),"","下载管理"));
					startActivity(new Intent(this,DownloadPage.class));
				}else if(v == quitButton){
					LocalPageCountUtil.sendLocalPage(this,"A1",LocalPageCountUtil.getUrlData(getClass().getName(),"","退出当前帐号"));
									
						AlertDialog.Builder builder = new AlertDialog.Builder(this);
						
						// Only the OK button goes on to LogoutClickListener; Cancel closes the
						// dialog with no action.
						builder.setTitle(R.string.more_loginout).setPositiveButton(
								R.string.ok, new LogoutClickListener(this)).setNegativeButton(R.string.cancel,
								null).create().show();
					
				}else if(v == liuliangButton){
					LocalPageCountUtil.sendLocalPage(this,"A1",LocalPageCountUtil.getUrlData(getClass().getName(),"","零流量升级"));
					// Flips the stored flag, with a missing value counting as on, and redraws the
					// button from the stored value.
					boolean boolean1 = PreferenceUtils.getInstance().getSettingBool("Is0Liuliang", true);
					PreferenceUtils.getInstance().SetSettingBoolean("Is0Liuliang", !boolean1);
					updateLiuliangToggle();
				}
	}
	


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires the title feature to be requested before content is set.
		requestWindowFeature( Window.FEATURE_NO_TITLE );
		setContentView(R.layout.more_setting_new);
		super.onCreate(savedInstanceState);
				
		WicityApplication.getInstance_2().addActivity(this);

		// 创建腾讯授权实例
		if (tencent == null) {
			tencent = com.tencent.tauth.c.a(appId,
					getApplicationContext());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Views are looked up and listeners attached on every resume, so visibility and both
		// switches reflect preferences changed on other screens since the last visit.
		loggedIn = PreferenceUtils.getInstance().getSettingBool("is_login", false);
		isPushMessage = PreferenceUtils.getInstance().getSettingBool("is_push_message", true);
		deviceId = PhoneUtils.getDeviceId(this);
		((TextView)findViewById(R.id.title_name)).setText("设置");
		itemsLayout = (LinearLayout) findViewById(R.id.more_items);
		downloadLayout = (LinearLayout) findViewById(R.id.more_download);
		aboutLayout = (LinearLayout) findViewById(R.id.more_about);
		pushLayout = (LinearLayout) findViewById(R.id.more_tuisong);
		resetPwdLayout = (LinearLayout) findViewById(R.id.more_resetpwd);
		checkUpdateView = (LinearLayout) findViewById(R.id.more_update);//获取版本跟新控件
		payPasswordLayout = (LinearLayout) findViewById(R.id.more_pay_password);
		payPasswordLayout.setOnClickListener(this);
		checkUpdateView.setOnClickListener(this);//设置版本跟新控件监听事件
		itemsLayout.setOnClickListener(this);
		downloadLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		resetPwdLayout.setOnClickListener(this);
		quitButton = (Button) findViewById(R.id.quit_btn);
		quitButton.setOnClickListener(this);
		liuliangButton = (Button) findViewById(R.id.update_btn);
		liuliangButton.setOnClickListener(this);
		updateLiuliangToggle();
		// Reset password and quit appear only while logged in.
		if(!loggedIn){
			resetPwdLayout.setVisibility(View.GONE);
			quitButton.setVisibility(View.GONE);
		}else{
			resetPwdLayout.setVisibility(View.VISIBLE);
			quitButton.setVisibility(View.VISIBLE);
		}
		backButton = (ImageButton) findViewById(R.id.btn_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		setButton = (Button) findViewById(R.id.set_btn);
		refreshPushMessageView();
		// The push switch uses its own click listener rather than onClick, which has no branch for
		// setButton.
		setButton.setOnClickListener(new PushMessageClickListener(this));
	}

}
