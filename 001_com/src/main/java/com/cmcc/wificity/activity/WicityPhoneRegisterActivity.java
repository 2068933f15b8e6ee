/*
 * Registers an account by phone number through requests to ServerConfig.APPLISTURL2. Tapping the
 * validation link sends account.checkAccount with collectionListener. requestSmsCode later sends
 * activeCode.phone through that same listener, so one listener handles both replies. Tapping
 * submit validates the form and sends account.createCustmer to registerListener. A receiver for
 * the LOGINCODESERVICE action is registered in onCreate and unregistered in onDestroy, which also
 * stops WicityLoginCodeService.
 */
package com.cmcc.wificity.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.entity.CollectionResp;
import com.cmcc.wificity.login.common.EncryptUtil;
import com.cmcc.wificity.login.common.PasswordEncoder;
import com.cmcc.wificity.login.loginbean.Wicityer;
import com.cmcc.wificity.login.parse.CollectionParser;
import com.cmcc.wificity.login.parser.WicityerLoginParser;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.ServerConfig;
import com.cylalix.wicity.core.StringUtil;

import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机号注册
 */
public class WicityPhoneRegisterActivity extends Activity implements View.OnClickListener {
	/** 验证手机号里的注册手机号 */
	String registerPhone;
	/** 验证里的密码 */
	String password;
	/** 验证里的昵称 */
	private String nickname;
	/** 请求验证码手机号 */
	String validationPhone;
	/** 注册方式 */
	String type = "1";
	/** 验证码广播Action */
	String loginCodeAction = "LOGINCODESERVICE";
	/** 标题 */
	private TextView titleName;
	/** 手机号 */
	private EditText phone;
	/** 密码 */
	EditText password_new;
	/** 验证码 */
	EditText user_code_new;
	/** 获取验证码 */
	private TextView getValidation;
	/** 完成 */
	private Button submitButton;
	/** 是否同意用户协议 */
	private CheckBox agree_checkbox;
	/** 是否显示密码 */
	private CheckBox showpass_checkbox;
	/** 用户协议 */
	private TextView usertreaty;
	private TextView pwd_rule_text;
	ProgressDialog progressDialog;
	/** 是否正在发验证码 */
	boolean isSending = false;
	/**
	 * Built at construction time, before onCreate, and shared by the check-account and SMS-code
	 * requests.
	 */
	AbstractWebLoadManager.OnWebLoadListener<CollectionResp> collectionListener = new PhoneRegisterLoadListener(
	        this);
	private AbstractWebLoadManager.OnWebLoadListener<Wicityer> registerListener = new PhoneRegisterSuccessListener(
	        this);

	/**
	 * 显示对话框
	 * @param alertTitle
	 * @param buttonValue
	 */
	private void showAgreementDialog(String alertTitle, String buttonValue) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("用户协议").setMessage(alertTitle)
		        .setPositiveButton(buttonValue, null).create().show();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnSubmit:
			// Each submit re-reads and trims the fields. nickname is copied from the phone, so it
			// is empty only when the phone is.
			registerPhone = phone.getText().toString().trim();
			password = password_new.getText().toString().trim();
			String typeCode = user_code_new.getText().toString().trim();
			nickname = registerPhone;
			
			if (StringUtil.isEmpty(registerPhone) || StringUtil.isEmpty(password)
			        || StringUtil.isEmpty(typeCode)
			        || StringUtil.isEmpty(nickname)) {
				// Only the first empty field gets a message, checked in the order phone, password,
				// code.
				if (StringUtil.isEmpty(registerPhone)) {
					showToast("手机号不能为空！");
				} else if (StringUtil.isEmpty(password)) {
					showToast("密码不能为空！");
				} else if (StringUtil.isEmpty(typeCode)) {
					showToast("验证码不能为空！");
				} 
				return;
			}else if(typeCode.length()!=6){
				showToast("请输入短信中的6位验证码!");
				return;
			}else if(password.length()>16||password.length()<6){
				showToast("密码格式错误！");
				return;
			}
			// Agreement is checked last, so a form with bad fields reports those first.
			if (!agree_checkbox.isChecked()) {
				NewToast.makeToast(getApplicationContext(), "请同意用户协议！", 3000).show();
				return;
			}
			WicityerLoginParser registerManager = new WicityerLoginParser(
			        this, ServerConfig.APPLISTURL2);
			registerManager.setManagerListener(registerListener);
			registerManager.startManager(buildCreateAccountEntity(
			        registerPhone, password, typeCode));
			break;
		case R.id.btnValidation:
			// Kept in a field because requestSmsCode later reads validationPhone from the
			// activity.
			validationPhone = phone.getText().toString().trim();
			if (!StringUtil.isEmpty(validationPhone)) {
				if (StringUtil.isPhoneNOValid(validationPhone)) {

					type = "1";
					// While isSending is true, no request is made and only a toast is shown.
					if (!isSending) {
						CollectionParser manager = new CollectionParser(
						        this, ServerConfig.APPLISTURL2);
						manager.setManagerListener(collectionListener);
						manager.startManager(buildCheckAccountEntity(validationPhone));
					}else{
						NewToast.makeToast(this, "验证码发送中", 3000).show();
					}
				} else {
					showToast("手机号码错误！");
				}
			} else {
				showToast("手机号不能为空！");
			}

			break;
		case R.id.usertreaty:
			// The agreement link and the password-rule link both reuse showAgreementDialog, so
			// both dialogs carry the title "用户协议".
			String alertTitle = getResources().getString(
			        R.string.usertreaty);
			String buttonValue = getResources().getString(
			        R.string.ok);
			showAgreementDialog(alertTitle, buttonValue);
			break;
		case R.id.pwd_rule:
			String pwd_ruleStr = getResources().getString(
			        R.string.pwd_rule_content);
			String okStr = getResources().getString(R.string.know);
			showAgreementDialog(pwd_ruleStr, okStr);
			break;
		default:

			break;
		}

	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WicityApplication.getInstance_2().addActivity(this);
		setContentView(R.layout.activity_register_phone);
		WicityApplication.getInstance_2().addActivity(this);
		WicityApplication.getInstance_2().signupActivityList.add(this);

		
		initControlView();
		registerBoradcastReceiver();
	}

	@Override
	protected void onDestroy() {
		// Unregisters the receiver registered in onCreate. These two calls must stay paired,
		// because unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered.
		super.onDestroy();
		unregisterReceiver(smsReceiver);
		stopService(new Intent(this, WicityLoginCodeService.class));
	}

	/**
	 * 注册广播接收者，验证码Service发送广播
	 */
	public void registerBoradcastReceiver() {
		// 注册自定义动作（Action）
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(loginCodeAction);
		// 注册广播
		registerReceiver(smsReceiver, myIntentFilter);
	}

	/**
	 * 验证码广播接收者
	 */
	private BroadcastReceiver smsReceiver = new SmsCodeReceiver(
	        this);

	/**
	 * 初始化页面内容
	 */
	public void initControlView() {
		phone = (EditText) findViewById(R.id.username);
		// Pre-fills the saved "phone" setting, or an empty string when none is stored.
		String useraccount = PreferenceUtils.getInstance().getSettingStr("phone", "");
		phone.setText(useraccount);
		//密码
		password_new = (EditText) findViewById(R.id.password);
		//验证码
		user_code_new = (EditText) findViewById(R.id.etValidation);
		//同意用户协议
		agree_checkbox = (CheckBox) findViewById(R.id.agree);
		//显示密码
		showpass_checkbox = (CheckBox) findViewById(R.id.phonesign_showpwd);
		usertreaty = (TextView) findViewById(R.id.usertreaty);
		usertreaty.setText(Html.fromHtml("<u>"+getString(R.string.login_usertreaty)+"</u>"));
		submitButton = (Button) findViewById(R.id.btnSubmit);
		getValidation = (TextView) findViewById(R.id.btnValidation);
		getValidation.setText(Html.fromHtml("<u>"+getString(R.string.login_validation)+"</u>"));
		titleName = (TextView) findViewById(R.id.title_name);
		titleName.setText(getString(R.string.phone_signup));
		pwd_rule_text=(TextView)findViewById(R.id.pwd_rule);
		pwd_rule_text.setText(Html.fromHtml("<u>"+getString(R.string.pwd_rule)+"</u>"));
		submitButton.setOnClickListener(this);
		getValidation.setOnClickListener(this);
		usertreaty.setOnClickListener(this);
		pwd_rule_text.setOnClickListener(this);
		// The show-password box starts checked. Its listener receives this activity.
		showpass_checkbox.setChecked(true);
		showpass_checkbox
		.setOnCheckedChangeListener(new PhoneRegisterPasswordVisibilityListener(this));
	}

	/**
	 * 验证手机号是否存在的请求体
	 * @return HttpEntity
	 */
	private static HttpEntity buildCheckAccountEntity(String phone) {
		// Builds {"method":"account.checkAccount","params":{"phoneoremail":<encrypted phone>}} as
		// UTF-8. Returns null if JSON building or encoding fails.
		JSONObject method = new JSONObject();
		JSONObject params = null;
		StringEntity strEntity = null;
		try {
			
			method.put("method", "account.checkAccount");
			
			params = new JSONObject();
			params.put("phoneoremail",EncryptUtil.getInstance().encrypt(phone, EncryptUtil.KEY));
			method.put("params", params);
			
			strEntity = new StringEntity(method.toString(),"UTF-8");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return strEntity;
	}

	/**
	 * 创建账户的请求体
	 * @return
	 */
	private HttpEntity buildCreateAccountEntity(String phone, String pwd,
	        String validateCode) {
		JSONObject method = new JSONObject();
		JSONObject params = null;
		StringEntity strEntity = null;
		try {
			method.put("method", "account.createCustmer");
			
			params = new JSONObject();
			params.put("phone",EncryptUtil.getInstance().encrypt(phone, EncryptUtil.KEY));
			
			// The password is first encoded with PasswordEncoder and then encrypted with the same
			// key as the phone. Any newline characters in the result are removed before it is put
			// into params.
			String base64Encode = PasswordEncoder.encode(pwd);
			pwd = EncryptUtil.getInstance().encrypt(base64Encode, EncryptUtil.KEY);
			
			if(pwd.contains("\n")){
				pwd = pwd.replace("\n", "");
			}
			params.put("code", validateCode);
			params.put("nickname", nickname);
			params.put("password", pwd);
			params.put("city", "023");
			params.put("comeFrom", "CLIENT");

			method.put("params", params);
			
			// Logs only the method name, not the params.
			Log.d("TEXT", "method.toString()=="+method.optString("method"));
			strEntity = new StringEntity(method.toString(),"UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strEntity;
	}

	/**
	 * 获取验证码的请求体
	 * @return
	 */
	static HttpEntity buildSmsCodeEntity(String phone) {
		JSONObject method = new JSONObject();
		JSONObject params = null;
		StringEntity strEntity = null;
		try {
			// Same shape as the check request, but with method activeCode.phone and a fixed type
			// "1"; returns null on any exception.
			method.put("method", "activeCode.phone");
			
			params = new JSONObject();
			params.put("phone", EncryptUtil.getInstance().encrypt(phone, EncryptUtil.KEY));
			params.put("type", "1");
			
			method.put("params", params);
			
			strEntity = new StringEntity(method.toString(),"UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strEntity;
	}

	/**
	 * 显示加载进度框
	 */
	static void showProgressDialog(WicityPhoneRegisterActivity activity) {
		// ProgressDialog.show already displays the dialog. setCancelable(true) lets the back key
		// close it. The dialog is stored in progressDialog so dismissProgressDialog can find it.
		activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading_message));
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.show();
	}

	/**
	 * 关闭加载进度框
	 */
	static void dismissProgressDialog(WicityPhoneRegisterActivity activity) {
		// Does nothing when no dialog was created or it is already closed.
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}

	/**
	 * 请求发送短信验证码
	 */
	static void requestSmsCode(WicityPhoneRegisterActivity activity) {
		// Creates a new CollectionParser for each request, reporting to the same
		// collectionListener as the check-account request.
		CollectionParser manager = new CollectionParser(activity, ServerConfig.APPLISTURL2);
		manager.setManagerListener(activity.collectionListener);
		manager.startManager(buildSmsCodeEntity(activity.validationPhone));
	}

	/**
	 * 控制Toast显示
	 * @param text
	 */
	final void showToast(String text) {
		// Uses a fixed 3000 ms duration and the application context.
		NewToast.makeToast(getApplicationContext(), text, 3000).show();
	}

}
