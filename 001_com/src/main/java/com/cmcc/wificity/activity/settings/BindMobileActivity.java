/*
 * Binds or changes a phone number in two requests to USER_API_URL. sendValidationCode asks for an
 * SMS code with activeCode.phone, sending the encrypted phone and codeType. bindMobile then sends
 * account.updatePhone with the encrypted phone, the entered code and the tokenId. Each request
 * uses a new CollectionParser but the same loadListener, and altCodeType is set to "1" or "2" just
 * before each start. onCreate sets codeType from whether a phone is already stored and labels the
 * bind button to match.
 */
package com.cmcc.wificity.activity.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.entity.CollectionResp;
import com.cmcc.wificity.login.api.CryptoHelper;
import com.cmcc.wificity.login.parse.CollectionParser;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.utils.UrlConfig;
import com.cylalix.wicity.core.StringUtil;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * 绑定手机
 * 
 * 
 */
@SuppressLint("CutPasteId")
public class BindMobileActivity extends Activity {
	/**
	 * codeType is sent as the "type" of the code request. It stays "2" when a phone is stored and
	 * becomes "3" in onCreate when none is.
	 */
	String codeType = "2";
	/**
	 * The starting value only matters until the first request. Both request paths overwrite
	 * altCodeType before they start.
	 */
	String altCodeType = "1";
	/* 短信验证 */
	EditText codeEdit;// 短信验证码

	/* 手机 */
	String phone;
	EditText phoneEdit;
	private Button validationButton;

	private Button bindButton;
	private String userTokenId;// 登陆后的tokenId
	ProgressDialog progressDialog;

	AbstractWebLoadManager.OnWebLoadListener<CollectionResp> loadListener = new BindMobileListener(
			this);

	/**
	 * This builder is static because it reads no instance state. It gives a body like
	 * {"method":"activeCode.phone","params":{"phone":<encrypted>,"type":"3"}}, or null if building
	 * fails.
	 */
	static HttpEntity buildSendCodeEntity(String ccPhone, String ccCodeType) {
		JSONObject json = new JSONObject();
		StringEntity entity = null;
		try {
			// 方例名
			json.put("method", "activeCode.phone");
			JSONObject params = new JSONObject();
			params.put("phone",
					CryptoHelper.getInstance().encrypt(ccPhone, CryptoHelper.KEY));
			params.put("type", ccCodeType);
			json.put("params", params);
			entity = new StringEntity(json.toString(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity;
	}

	/**
	 * ProgressDialog.show already shows the dialog. Being cancelable lets the back key close it.
	 */
	static void showProgressDialog(BindMobileActivity activity) {
		activity.progressDialog = ProgressDialog.show(activity, null,
				activity.getString(R.string.loading_message));
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.show();
	}

	final void showToast(String text) {
		com.cmcc.wificity.plus.core.views.NewToast.makeToast(
				getApplicationContext(), text, com.cmcc.wificity.plus.core.views.NewToast.SHOWTIME).show();
	}

	/**
	 * The parameter named type holds the SMS code taken from codeEdit. It is sent under the key
	 * "code" together with the stored tokenId.
	 */
	final HttpEntity buildBindPhoneEntity(String mPhone, String type) {
		JSONObject json = new JSONObject();
		StringEntity entity = null;
		try {
			// 方例名
			json.put("method", "account.updatePhone");
			JSONObject params = new JSONObject();
			params.put("phone",
					CryptoHelper.getInstance().encrypt(mPhone, CryptoHelper.KEY));
			params.put("code", type);
			params.put("tokenId", userTokenId);
			json.put("params", params);
			entity = new StringEntity(json.toString(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity;
	}

	/**
	 * The null check covers a dismiss that comes before any show.
	 */
	static void dismissProgressDialog(BindMobileActivity activity) {
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}

	// 获取短信验证码
	static void sendValidationCode(BindMobileActivity activity) {
		activity.phone = activity.phoneEdit.getText().toString().trim();
		if (!StringUtil.isEmpty(activity.phone)) {
			// The format check runs only for non-empty input, so an empty field and a badly formed
			// number get different toasts.
			if (!StringUtil.isPhoneNOValid(activity.phone)) {
				activity.showToast("手机号码错误！");
			} else {
				CollectionParser manager = new CollectionParser(activity,
						UrlConfig.USER_API_URL);
				// the listener tells the code step ("1") from the binding by altCodeType
				activity.altCodeType = "1";
				manager.setManagerListener(activity.loadListener);
				// The request sends codeType, not altCodeType. altCodeType stays on the client for
				// the listener.
				manager.startManager(buildSendCodeEntity(activity.phone, activity.codeType));
			}
		} else {
			activity.showToast("手机号不能为空！");
		}
	}

	// 绑定手机号
	static void bindMobile(BindMobileActivity activity) {
		activity.phone = activity.phoneEdit.getText().toString().trim();
		String code = activity.codeEdit.getText().toString().trim();
		// Both the phone and the code are required. If either is empty, a single shared "input
		// cannot be empty" toast is shown.
		if (!StringUtil.isEmpty(activity.phone) && !StringUtil.isEmpty(code)) {
			if (!StringUtil.isPhoneNOValid(activity.phone)) {
				activity.showToast("手机号码错误！");
			} else {
				CollectionParser manager = new CollectionParser(activity,
						UrlConfig.USER_API_URL);
				// This marks the pending reply as the binding step before the request starts.
				activity.altCodeType = "2";
				manager.setManagerListener(activity.loadListener);
				manager.startManager(activity.buildBindPhoneEntity(activity.phone, code));
			}
		} else {
			activity.showToast("输入不能为空！");
		}
	}

	public static int BINDSUCCESS = 2001;// 绑定成功

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_mobile);
		((TextView) findViewById(R.id.title_name))
				.setText(getString(R.string.bind_mobilenotitle));
		// Example: with no stored "phone", codeType becomes "3" and the button reads
		// confirm_bindacc. With a stored phone, codeType stays "2" and the button reads
		// confirm_modify.
		String userName = PreferenceUtils.getInstance().getSettingStr(
				"phone", "");
		if ("".equals(userName)) {
			codeType = "3";
		}
		phoneEdit = (EditText) findViewById(R.id.bindmob_pno);
		codeEdit = (EditText) findViewById(R.id.dynamicpassword);
		validationButton = (Button) findViewById(R.id.btnBindMobValidation);
		bindButton = (Button) findViewById(R.id.btn_dobindmob);
		// The label is chosen from codeType, so it has to come after the preference check above.
		if(codeType.equals("3")){
			bindButton.setText(getResources().getString(R.string.confirm_bindacc));
		}else{
			bindButton.setText(getResources().getString(R.string.confirm_modify));
		}
		validationButton.setOnClickListener(new ValidationClickListener(this));
		// Both buttons share the activity's state, and the code request must come first for the
		// user to have a code to enter.
		bindButton.setOnClickListener(new BindMobileClickListener(this));

		// 获取tokenId
		userTokenId = PreferenceUtils.getInstance().getSettingStr(
				"usertokenId", "");
	}

}
