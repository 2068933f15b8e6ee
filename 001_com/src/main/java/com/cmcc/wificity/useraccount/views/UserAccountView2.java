/*
 * Shows the account figures (balance, data allowance, points) for the phone number in the
 * preferences, and sends taps to login, auto-login or the account screen. The constructor inflates
 * the layout, writes placeholders and calls loadUserAccount. That method DES-encrypts the stored
 * number into a query URL and starts UserAccountInfoLoadManager with a result listener. stepView
 * turns an AccountInfoResp into the shown values. ViewClickListener2 handles taps and calls back
 * into gotoLogin or gotoUserAccount. valiPhoneNumReg stores the number in mobnum before its check
 * request, because ValidatePhoneListenerView2 reads that field when the answer comes and then
 * calls gotoRegister or gotoLogin.
 */
package com.cmcc.wificity.useraccount.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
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
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.useraccount.UserAccountBindPhoneActivity;
import com.cmcc.wificity.useraccount.UserAccountRegisterActivity;
import com.cmcc.wificity.useraccount.entity.AccountInfoResp;
import com.cmcc.wificity.useraccount.manager.UserAccountInfoLoadManager;
import com.cmcc.wificity.utils.AppUtils;
import com.cmcc.wificity.utils.ServerConfig;
import com.cylalix.wicity.core.StringUtil;
import com.calnolor.account.MainActivity;
import com.pelvirex.plugin.core.PluginManager;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户账户信息
 */
public class UserAccountView2 extends LinearLayout {
	/**
	 * Request codes that gotoLogin, gotoRegister and gotoBinding pass to startActivityForResult,
	 * so the hosting activity can tell their results apart.
	 */
	private static final int GOTO_USERACCOUNTLOGIN = 2;
	private static final int GOTO_USERACCOUNTREG = 3;
	private final static int GOTO_USERACCOUNTBIND = 4;
	private View mainView;
	Context mContext;
	private LayoutInflater mInflater;
	private TextView textTitle;
	private TextView textBalance;
	private TextView textFlow;
	private TextView textScore;
	/**
	 * Refreshed from the is_login preference by loadUserAccount and by ViewClickListener2 on every
	 * tap; it is package-private so that listener can write it.
	 */
	boolean isLogin;
	String account;
	String password;
	/**
	 * Phone number of the latest request, set by loadUserAccount and valiPhoneNumReg and read back
	 * by ValidatePhoneListenerView2 when the check answer comes, so a newer call overwrites the
	 * number an older answer will use.
	 */
	String mobnum;
	/**
	 * Account seen on the last logged-in call of loadUserAccount; null until then, and compared
	 * later to reset the placeholders when a different account is logged in.
	 */
	private String oldaccount = null;
	/**
	 * Query URL template; loadUserAccount fills %s with the DES-encrypted phone number.
	 */
	private String BASEURL = "http://203.0.113.10:8090/cqCityAppFM/userInfoQuery/userInfoQueryAction.action?accessType=01&phone=%s";

	public UserAccountView2(Context context) {
		this(context, null);
	}

	public UserAccountView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		// With attachToRoot true, the layout's children are added to this view and inflate returns
		// this view itself, so mainView and this are the same object.
		mainView = mInflater.inflate(R.layout.index_user_account_view2,
				UserAccountView2.this, true);
		initContent();
	}

	/** 获取验证手机号码是否可用请求实体 **/
	private HttpEntity checkPhoneNumEntity(String phone) {
		// Stays null if building the JSON or the UTF-8 entity throws, and valiPhoneNumReg then
		// hands that null to startManager.
		StringEntity entity = null;
		JSONObject json = new JSONObject();
		try {
			json.put("method", "account.checkAccount");
			JSONObject json1 = new JSONObject();
			// The body becomes {"method":"account.checkAccount","params":{"phoneoremail":...}},
			// with the number encrypted by CryptoHelper before it goes in.
			String strphone = CryptoHelper.getInstance().encrypt(phone, CryptoHelper.KEY);
			json1.put("phoneoremail", strphone);
			json.put("params", json1);
			entity = new StringEntity(json.toString(), "UTF-8");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		return entity;
	}

	/**
	 * Returns true only when the plugin is actually started, which tells gotoUserAccount not to
	 * open MainActivity as well; with skip10088 set, nothing starts and false comes back.
	 */
	public static boolean goto10088(Context mContext) {
		String userType = PreferenceUtils.getInstance().getSettingStr(
				"userType", "");
		boolean isFlag = false;
		// 用户类型为4/5，或10088可用且用户类型为3时调用10088
		if ((PreferenceUtils.getInstance().getSettingBool("is_10088_able", false)&&"3".equals(userType)) ||
				"4".equals(userType)||"5".equals(userType) 
				) {
			if (!AppUtils.skip10088) {// skip10088为true时不调用10088
				// The listener is set on the PluginManager singleton before the plugin is started.
				ProxyLoadListener2 plugin = new ProxyLoadListener2(mContext);
				PluginManager.getInstance().setListener(plugin);
				PluginManager.getInstance().startPlugin("app_AP500000000000011251");
				isFlag = true;
			}
		}
		return isFlag;
	}
	/** 跳转到手机号码绑定页面 **/
	private void gotoBinding() {
		// The cast needs this view to live inside WicityIndexActivity; under any other context it
		// throws ClassCastException, and the same holds in gotoLogin and gotoRegister.
		Intent intent = new Intent(mContext, UserAccountBindPhoneActivity.class);
		((WicityIndexActivity) mContext).startActivityForResult(intent,
				GOTO_USERACCOUNTBIND);
	}
	/** 跳转到手机登陆页面 **/
	final void gotoLogin(String phone) {
		Intent intent = null;
		// Only a non-empty, valid number pre-fills the login page: it becomes the saved account,
		// the saved password is cleared and remember-password is set. A null number, as
		// ViewClickListener2 passes, opens the same activity without touching the preferences.
		if (phone != null && !"".equals(phone)
				&& StringUtil.isPhoneNOValid(phone)) {
			// 显示手机号码并默认选中记住密码选项，密码清空
			PreferenceUtils.getInstance()
					.SetSettingBoolean("is_save_pwd", true);
			PreferenceUtils.getInstance().SetSettingString("useraccount", phone);
			PreferenceUtils.getInstance().SetSettingString("userpassword", "");

			intent = new Intent(mContext, WicityValidationLoginActivity.class);
			((WicityIndexActivity) mContext).startActivityForResult(intent,
					GOTO_USERACCOUNTLOGIN);
		} else {
			intent = new Intent(mContext, WicityValidationLoginActivity.class);
			((WicityIndexActivity) mContext).startActivityForResult(intent,
					GOTO_USERACCOUNTLOGIN);
		}

	}

	/** 跳转到手机用户注册页面 **/
	final void gotoRegister(String phone) {
		Intent intent = new Intent(mContext, UserAccountRegisterActivity.class);
		// The number goes in the phoneNum extra only when it is valid; otherwise the register page
		// opens empty.
		if (phone != null && !"".equals(phone)
				&& StringUtil.isPhoneNOValid(phone)) {
			intent.putExtra("phoneNum", phone);
		}
		((WicityIndexActivity) mContext).startActivityForResult(intent,
				GOTO_USERACCOUNTREG);
	}

	/** 跳转到用户账户页面 **/
	final void gotoUserAccount() {
		// 判断是否调用10088
		if (!goto10088(getContext())) {
			// Reached only when goto10088 started nothing, so the plugin and MainActivity never
			// both open.
			Intent intent = new Intent(mContext, MainActivity.class);
			mContext.startActivity(intent);
		}
	}

	/**
	 * The views must be looked up before placeholders are written, and the placeholders go in
	 * before the request so they show until the response replaces them.
	 */
	private void initContent() {
		textTitle = (TextView) findViewById(R.id.title);
		textBalance = (TextView) findViewById(R.id.textBalance);
		textFlow = (TextView) findViewById(R.id.textFlow);
		textScore = (TextView) findViewById(R.id.textScore);
		loadDefaultUserAccount();
		// userAccountInfoListener is already set here, because instance field initialisers run
		// right after super() and before the rest of the constructor.
		loadUserAccount();
		// mainView is this view, so any tap that no child consumes goes to ViewClickListener2.
		mainView.setOnClickListener(new ViewClickListener2(UserAccountView2.this));
	}

	private void loadDefaultUserAccount() {
		// 默认显示
		textTitle.setText("手机号码");
		textBalance.setText("***");
		textFlow.setText("***");
		textScore.setText("***");

	}

	/**
	 * Builds one styled line from up to four optional parts: an icon drawn by an ImageSpan over
	 * the single character "a", a grey 13dp head, an orange 15dp value and a grey 15dp footer. len
	 * holds the start offset of the part being appended. For example, an icon, head "余额" and value
	 * "12" give spans [0,1), [1,3) and [3,5). A null or empty part adds nothing, and an icon of 0
	 * or below adds no image.
	 */
	private void setText(TextView mTextView, int icon, String head,
			String textUser, String foot2) {
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		int len = 0;
		if (icon > 0) {
			ssb.append("a");
			Drawable draw = getResources().getDrawable(icon);
			// Without bounds the drawable has an empty rectangle and the ImageSpan would draw
			// nothing.
			draw.setBounds(0, 0, draw.getIntrinsicWidth(),
					draw.getIntrinsicHeight());
			ssb.setSpan(new ImageSpan(draw, ImageSpan.ALIGN_BASELINE), 0, 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		len = ssb.length();
		if (head != null && head.length() > 0) {
			ssb.append(head);
			ssb.setSpan(new ForegroundColorSpan(0xff666666), len, len
					+ head.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ssb.setSpan(new AbsoluteSizeSpan(13, true), len, len + head.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		len = ssb.length();
		if (textUser != null && textUser.length() > 0) {
			ssb.append(textUser);
			ssb.setSpan(new ForegroundColorSpan(0xffff8a00), len,
					len + textUser.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ssb.setSpan(new AbsoluteSizeSpan(15, true), len,
					len + textUser.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		len = ssb.length();
		if (foot2 != null && foot2.length() > 0) {
			ssb.append(foot2);
			ssb.setSpan(new ForegroundColorSpan(0xff666666), len,
					len + foot2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ssb.setSpan(new AbsoluteSizeSpan(15, true), len,
					len + foot2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		mTextView.setText(ssb);
	}

	/**
	 * 吐司提示
	 */
	final void showToast(String string) {
		NewToast.makeToast(mContext, string, NewToast.SHOWTIME).show();
	}

	/** 获取手机号码回调函数 **/
	private AbstractWebLoadManager.OnWebLoadListener<String> getPhoneNumListener = new PhoneNumCheckListener2(
			UserAccountView2.this);
	/** 校验手机号是否可用 **/
	private AbstractWebLoadManager.OnWebLoadListener<CollectionResp> validatePhoneListener = new ValidatePhoneListenerView2(
			UserAccountView2.this);
	/** 个人中心账户信息回调函数 **/
	private AbstractWebLoadManager.OnWebLoadListener<AccountInfoResp> userAccountInfoListener = new StepResultListener2(
			UserAccountView2.this);

	/**
	 * Fills the four views from a response, or with fallbacks when accountInfoResp is null.
	 * Balance and points show 暂无 when the response is null or the field is an empty string.
	 */
	final void stepView(AccountInfoResp accountInfoResp) {
		account = PreferenceUtils.getInstance().getSettingStr("useraccount", "");
		String phone = PreferenceUtils.getInstance().getSettingStr("phone", "");
		// An invalid stored number is shown masked instead of as stored.
		if (!StringUtil.isPhoneNOValid(phone)) {
			phone = "139********";
		}
		textTitle.setText(phone);
		String szBalance = "暂无";
		if (accountInfoResp != null
				&& !"".equals(accountInfoResp.balance)) {
			szBalance = accountInfoResp.balance;
		}
		textBalance.setText(szBalance);
		
		String szScore = "暂无";
		if (accountInfoResp != null
				&& !"".equals(accountInfoResp.score)) {
			szScore = accountInfoResp.score;
		}
		textScore.setText(szScore);

		String szFlow = "暂无";
		if (accountInfoResp != null
				&& accountInfoResp.flowList != null
				&& accountInfoResp.flowList.size() > 0) {
			int i;
			// Only entries passing the check below are summed, so a non-empty list with no
			// qualifying entry shows 0, not 暂无.
			int flow = 0;
			for (i = 0; i < accountInfoResp.flowList.size(); i++) {
				// 只累计类型为"1"且数值为正整数的流量
				if ("1".equals(accountInfoResp.flowList.get(i).type) && !"".equals(accountInfoResp.flowList.get(i).amount)
						&& RegexUtils.isPositiveInteger(accountInfoResp.flowList.get(i).amount)) {
					flow += Integer.parseInt(accountInfoResp.flowList.get(i).amount);
				}
			}
			BigDecimal flowKb = null;
			BigDecimal kbPerMb = null;  
			flowKb = new  BigDecimal(flow);
			kbPerMb = new  BigDecimal("1024");
			// Divides by 1024 to scale 0, rounding half up: 2048 shows 2, 1536 gives 1.5 and shows
			// 2, 1535 gives about 1.499 and shows 1.
			szFlow = String.valueOf(flowKb.divide(kbPerMb, 0, BigDecimal.ROUND_HALF_UP));//换算成M
		}
		textFlow.setText(szFlow);
		
		String szPack = "";
		if (accountInfoResp != null
				&& accountInfoResp.packageList != null
				&& accountInfoResp.packageList.size() > 0) {
			int i;
			for (i = 0; i < accountInfoResp.packageList.size(); i++) {
				szPack = szPack + accountInfoResp.packageList.get(i).name + "\t\t";
			}
		}
	}

	/** 校验手机号是否可用 **/
	final void valiPhoneNumReg(String phone) {
		mobnum = phone;
		CollectionParser mAccountRequestManager = new CollectionParser(
				mContext, ServerConfig.ACCOUNT_URL);
		mAccountRequestManager.setManagerListener(validatePhoneListener);
		mAccountRequestManager.startManager(checkPhoneNumEntity(phone));
	}
	
	/**
	 * Both branches read the phone preference and send the same query; they differ only in when
	 * placeholders are reset.
	 */
	public void loadUserAccount() {
		// 查询个人中心账户 
		isLogin = PreferenceUtils.getInstance().getSettingBool("is_login", false);
		account = PreferenceUtils.getInstance().getSettingStr("useraccount", "");
		if (!isLogin) {
			mobnum = PreferenceUtils.getInstance().getSettingStr("phone", "");
			// Logged out, a valid number is queried and an invalid one resets the placeholders.
			if (StringUtil.isPhoneNOValid(mobnum)) {
			String  url = "";
			try {
				 // If encryption throws, the exception is only printed and url stays empty.
				 url = String.format(BASEURL, Des.encrypt(mobnum, Base64.DES_KEY));
			} catch (Exception e) {
				e.printStackTrace();
			}
			 UserAccountInfoLoadManager mUserAccountInfoLoadManager = new UserAccountInfoLoadManager(
			 mContext, url);
			// 设置请求结果回调监听
			  mUserAccountInfoLoadManager.setManagerListener(userAccountInfoListener);
			   mUserAccountInfoLoadManager.startManager();
			}else{
				loadDefaultUserAccount();
			}
		}else{
			// The first logged-in call only records the account; later calls compare against it,
			// so figures from a previous account are cleared before the new request answers.
			if(oldaccount==null){
			   oldaccount = account;
			}else{
				if(!oldaccount.equals(account)){
					loadDefaultUserAccount();
					oldaccount = account;
				}
			}
			mobnum = PreferenceUtils.getInstance().getSettingStr("phone", "");
			// Unlike the logged-out branch, an invalid number here leaves the current text as it
			// is.
			if (StringUtil.isPhoneNOValid(mobnum)) {
				String  url = "";
				try {
					 url = String.format(BASEURL, Des.encrypt(mobnum, Base64.DES_KEY));
				} catch (Exception e) {
					e.printStackTrace();
				}
				 UserAccountInfoLoadManager mUserAccountInfoLoadManager = new UserAccountInfoLoadManager(
				 mContext, url);
				// 设置请求结果回调监听
				  mUserAccountInfoLoadManager.setManagerListener(userAccountInfoListener);
				   mUserAccountInfoLoadManager.startManager();
				}
		}

	}
	
	/** 设置子项点击监听 **/
	public void setItemClicks(OnClickListener[] itemListeners) {
		// Needs at least three listeners, taken in the order balance, flow, points; a shorter
		// array sets none and extra entries are ignored.
		if (itemListeners.length >= 3) {
			textBalance.setOnClickListener(itemListeners[0]);
			textFlow.setOnClickListener(itemListeners[1]);
			textScore.setOnClickListener(itemListeners[2]);
		}
	}
	
}
