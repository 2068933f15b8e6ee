/*
 * Shows an account summary card with the saved phone's balance, points, used data and box count.
 * The constructor inflates the layout and calls initContent. initContent paints masked
 * placeholders and then calls loadUserAccount. That method reads the login state and phone from
 * PreferenceUtils, puts the DES-encrypted phone into BASEURL and starts a
 * UserAccountInfoLoadManager that reports to StepResultListener. stepView turns an AccountInfoResp
 * into the card's text. The goto* methods and valiPhoneNumReg start the login, registration,
 * binding, plugin and registration-check flows, and the result-based ones need the Context to be a
 * WicityIndexActivity.
 */
package com.cmcc.wificity.useraccount.views;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.WicityIndexActivity;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.entity.CollectionResp;
import com.cmcc.wificity.login.api.CryptoHelper;
import com.cmcc.wificity.login.parse.CollectionParser;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.RegexUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.plus.core.views.AlwaysMarqueeTextView;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.useraccount.UserAccountBindPhoneActivity;
import com.cmcc.wificity.useraccount.UserAccountRegisterActivity;
import com.cmcc.wificity.useraccount.entity.AccountInfoResp;
import com.cmcc.wificity.useraccount.manager.UserAccountInfoLoadManager;
import com.cmcc.wificity.utils.AppUtils;
import com.cmcc.wificity.utils.ServerConfig;
import com.pelvirex.plugin.manager.PluginManager;
import com.cylalix.wicity.core.StringUtil;
import com.calnolor.account.MainActivity;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAccountView extends LinearLayout {
	
	/**
	 * Cast to WicityIndexActivity by the login, register and binding methods, so hosting this view
	 * in any other Context makes those calls throw ClassCastException.
	 */
	Context mContext;
	
	private LayoutInflater mInflater;
	
	private View mainView;
	
	/**
	 * Request codes passed to startActivityForResult, so the host activity can tell which flow
	 * returned.
	 */
	private static final int GOTO_USERACCOUNTLOGIN = 2;
	
	private static final int GOTO_USERACCOUNTREG = 3;
	
	private static final int GOTO_USERACCOUNTBIND = 4;
	
	private TextView tv_mobnum;
	
	AlwaysMarqueeTextView tv_integral;
	
	private TextView tv_integral_title;
	
	private TextView tv_traffic;
	
	private TextView tv_boxcount;
	
	/**
	 * Phone number last read from preferences by loadUserAccount or passed to valiPhoneNumReg;
	 * stepView uses its own local copy instead.
	 */
	String mobnum;
	
	boolean isLogin;
	
	String account;
	
	String password;
	
	/**
	 * Account seen by the previous logged-in load; null until the first one, and compared on later
	 * loads to detect an account switch.
	 */
	private String oldaccount = null;
	
	/**
	 * The %s is filled with the DES-encrypted phone number in loadUserAccount.
	 */
	private String BASEURL = "http://203.0.113.10:8090/cqCityAppFM/userInfoQuery/userInfoQueryAction.action?accessType=01&phone=%s";

	
	public UserAccountView(Context context) {
		this(context, null);
	}

	public UserAccountView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mainView = mInflater.inflate(R.layout.index_user_account_view, this);
		initContent();
	}

	/**
	 * Field initializers run right after super() and before initContent, so these listeners
	 * already exist when the constructor triggers the first load.
	 */
	private AbstractWebLoadManager.OnWebLoadListener<String> getPhoneNumListener = new GetPhoneNumListener(
			this);

	private AbstractWebLoadManager.OnWebLoadListener<CollectionResp> validatePhoneListener = new ValidatePhoneListenerView(
			this);
	
	private AbstractWebLoadManager.OnWebLoadListener<AccountInfoResp> userAccountInfoListener = new StepResultListener(
			this);

	/**
	 * 检测输入的号码是否已注册
	 */
	private HttpEntity checkPhoneNumEntity(String mobnum) {
		// Builds {"method":"account.checkAccount","params":{"phoneoremail":<encrypted phone>}} as
		// a UTF-8 body; on a JSON or charset error it returns null.
		JSONObject object = new JSONObject();
		try {
			object.put("method", "account.checkAccount");
			JSONObject params = new JSONObject();
			params.put("phoneoremail",
					CryptoHelper.getInstance().encrypt(mobnum, CryptoHelper.KEY));
			object.put("params", params);
			return new StringEntity(object.toString(), "UTF-8");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 登录接入功能
	 */
	public static boolean goto10088(Context context) {
		// Returns true only after opening the plugin app. userType must be "4" or "5", or "3" with
		// is_10088_able set, and AppUtils.disable10088 must be false. Example: userType "3" with
		// the flag unset gives false.
		PreferenceUtils preferenceUtils = PreferenceUtils.getInstance();
		String userType = preferenceUtils.getSettingStr("userType", "");
		if (((preferenceUtils.getSettingBool("is_10088_able", false) && "3"
						.equals(userType)) || "4".equals(userType) || "5"
						.equals(userType))
				&& !AppUtils.disable10088) {
			// The listener is registered before openApp so the plugin's load callbacks reach
			// ProxyLoadListener.
			PluginManager.getInstance().setListener(new ProxyLoadListener(context));
			PluginManager.getInstance().openApp("app_AP500000000000011251");
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 添加绑定手机号
	 */
	private void gotoBinding() {
		Intent intent = new Intent(mContext, UserAccountBindPhoneActivity.class);
		((WicityIndexActivity) mContext).startActivityForResult(intent,
				GOTO_USERACCOUNTBIND);
	}

	/**
	 * 登录
	 */
	final void gotoLogin(String phoneNum) {
		// Both branches open the same login screen. Only a valid number first overwrites the saved
		// useraccount, clears userpassword and sets is_save_pwd.
		if(phoneNum!=null&&!"".equals(phoneNum)&&StringUtil.isPhoneNOValid(phoneNum))
		{
			PreferenceUtils.getInstance().SetSettingBoolean("is_save_pwd", true);
			PreferenceUtils.getInstance().SetSettingString("useraccount", phoneNum);
			PreferenceUtils.getInstance().SetSettingString("userpassword", "");
			Intent intent = new Intent(mContext, WicityValidationLoginActivity.class);
			((WicityIndexActivity) mContext).startActivityForResult(intent,
					GOTO_USERACCOUNTLOGIN);
		}
		else
		{
			Intent intent = new Intent(mContext, WicityValidationLoginActivity.class);
			((WicityIndexActivity) mContext).startActivityForResult(intent,
					GOTO_USERACCOUNTLOGIN);
		}
	}

	/**
	 * 快捷注册
	 */
	final void gotoRegister(String phoneNum) {
		Intent intent = new Intent(mContext, UserAccountRegisterActivity.class);
		// The number is attached as the "phoneNum" extra only when it is non-empty and passes
		// isPhoneNOValid.
		if(phoneNum!=null&&!"".equals(phoneNum)&&StringUtil.isPhoneNOValid(phoneNum))
		{
			intent.putExtra("phoneNum", phoneNum);
		}
		((WicityIndexActivity) mContext).startActivityForResult(intent,
				GOTO_USERACCOUNTREG);
	}

	/**
	 * 页面跳转
	 */
	final void gotoUserAccount() {
		// Falls back to MainActivity, started without a request code, only when goto10088 declined
		// to open the plugin.
		if (!UserAccountView.goto10088(getContext())) {
			Intent intent = new Intent(mContext, MainActivity.class);
			mContext.startActivity(intent);
		}
	}
	
	private void initContent() {
		tv_mobnum = (TextView) findViewById(R.id.index_user_account_name);
		tv_integral = (AlwaysMarqueeTextView) findViewById(R.id.index_user_account_integral);
		tv_integral_title = (TextView) findViewById(R.id.index_user_account_integral_title);
		tv_traffic = (TextView) findViewById(R.id.index_user_account_traffic);
		tv_boxcount = (TextView) findViewById(R.id.index_user_account_boxcount);
		// Placeholders are painted first so the card has text while the asynchronous account
		// request is pending.
		loadDefaultUserAccount();
		loadUserAccount();
		mainView.setOnClickListener(new ViewClickListener(this));
	}
	
	/**
	 * 加载默认界面
	 */
	private void loadDefaultUserAccount() {
		// Html.fromHtml lets the <font> tags colour just the value.
		tv_mobnum.setText(Html.fromHtml("手机号码，余额：<font color='#EEF73D'>***</font>元"));
		tv_integral_title.setVisibility(View.GONE);
		tv_integral
		.setText(Html
				.fromHtml("手机登陆后还可以查询更多信息哦！"));
		tv_traffic.setText(Html.fromHtml("已用流量：<font color='#EEF73D'>***</font>MB\t    积分：<font color='#EEF73D'>****</font>分"));
	}

	final void showToast(String msg) {
		NewToast.makeToast(mContext, msg, NewToast.SHOWTIME).show();
	}

	/**
	 * 更新view
	 */
	final void stepView(AccountInfoResp result) {
		account = PreferenceUtils.getInstance().getSettingStr("useraccount", "");
		String balance = "0.00";
		String mobnum = PreferenceUtils.getInstance().getSettingStr("phone", "");
		// Any stored phone that fails validation is shown as the masked "139********".
		if (!StringUtil.isPhoneNOValid(mobnum)) {
			mobnum = "139********";
		} 
		if(result != null && !"".equals(result.balance)){//余额
			balance = "余额：<font color='#EEF73D'>"+result.balance+"</font>元";
		}else{
			balance = "余额：<font color='#EEF73D'>暂无</font>元";
		}
		tv_mobnum.setText(Html.fromHtml(mobnum + "，" + balance));
		
		String iner = "";
		if(result != null && !"".equals(result.points)){//积分
			iner = "&nbsp&nbsp&nbsp 积分：<font color='#EEF73D'>"+result.points+"</font>分";
		}else{
			iner = "&nbsp&nbsp&nbsp 积分：<font color='#EEF73D'>暂无</font>";
		}
		// Sums only flow items of type "1" whose value is a positive integer, then divides by 1024
		// rounding half-up to whole MB. Example: values "1536" and "512" give 2048, shown as 2;
		// "1536" alone gives 1.5, shown as 2.
		if(result != null && result.flowItems != null && result.flowItems.size() > 0){
			int flowValue = 0;
			for(int i=0;i<result.flowItems.size();i++){
				if("1".equals(result.flowItems.get(i).type)){
					String value = result.flowItems.get(i).value;
					if(!"".equals(value) && RegexUtils.isPositiveInteger(value)){
						flowValue += Integer.parseInt(value);
					}
				}
			}
			BigDecimal flowdata = new BigDecimal(flowValue)
					.divide(new BigDecimal("1024"), 0, BigDecimal.ROUND_HALF_UP);//转化成MB
			// The points fragment built above is appended to the same traffic line.
			tv_traffic.setText(Html.fromHtml("已用流量：<font color='#EEF73D'>"+flowdata+"</font>MB"+iner));	
		}else{
			tv_traffic.setText(Html.fromHtml("已用流量：<font color='#EEF73D'>暂无</font>"+iner));
		}
		String prId = "";
		// Each integral item's value is followed by two tabs, all on one marquee line.
		if(result != null && result.integralItems != null && result.integralItems.size() > 0){
			for(int i=0;i<result.integralItems.size();i++){
				prId += result.integralItems.get(i).value+"\t\t";
			}					
		}else{
			prId = "暂无";
		}
		tv_integral.setText(prId);
		// The title hidden by loadDefaultUserAccount is shown again once real data is rendered.
		tv_integral_title.setVisibility(View.VISIBLE);
		// A null result leaves the box count text unchanged.
		if (result != null) {
			tv_boxcount.setText(result.boxCount);
		}
	}

	/**
	 * 验证手机号的注册状态
	 */
	final void valiPhoneNumReg(String phoneNum) {
		// Records the number being checked and posts the checkPhoneNumEntity body to
		// ServerConfig.ACCOUNT_URL; the reply goes to validatePhoneListener.
		mobnum = phoneNum;
		CollectionParser requestManager = new CollectionParser(
				mContext, ServerConfig.ACCOUNT_URL);
		requestManager.setManagerListener(validatePhoneListener);
		requestManager.startManager(checkPhoneNumEntity(phoneNum));
	}
	
	/**
	 * 加载账户信息
	 */
	public void loadUserAccount(){
		// Logged in or not, data is fetched by the stored phone. Logged out with an invalid phone
		// resets the placeholders, while logged in with an invalid phone leaves the card as it is.
		isLogin = PreferenceUtils.getInstance().getSettingBool("is_login", false);
		account = PreferenceUtils.getInstance().getSettingStr("useraccount", "");
		String Url = "";
		if(!isLogin){
			mobnum = PreferenceUtils.getInstance().getSettingStr("phone", "");
			if (StringUtil.isPhoneNOValid(mobnum)) {
				try {
					Url = String.format(BASEURL, Des.encrypt(mobnum, Base64.DES_KEY));
				} catch (Exception e) {
					e.printStackTrace();
				}
				UserAccountInfoLoadManager accountInfoLoader = new UserAccountInfoLoadManager(
						mContext, Url);
				accountInfoLoader.setManagerListener(userAccountInfoListener);
				accountInfoLoader.startManager();
			} else {
				loadDefaultUserAccount();
			}
		}else{
			//保存态切换账号重新加载数据
			if(oldaccount == null){
				oldaccount = account;
			}else if(!oldaccount.equals(account)){
				loadDefaultUserAccount();
				oldaccount = account;
			}
			mobnum = PreferenceUtils.getInstance().getSettingStr(
						"phone", "");
			if (StringUtil.isPhoneNOValid(mobnum)) {
				try {
					Url = String.format(BASEURL, Des.encrypt(mobnum, Base64.DES_KEY));
				} catch (Exception e) {
					e.printStackTrace();
				}
				UserAccountInfoLoadManager accountInfoLoader = new UserAccountInfoLoadManager(
						mContext, Url);
				accountInfoLoader.setManagerListener(userAccountInfoListener);
				accountInfoLoader.startManager();
			}
		}
	}

}
