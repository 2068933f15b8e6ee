/*
 * Collects the cardholder details needed to verify a bank card during a payment, then starts the
 * SMS step once the card details are accepted. onInit reads the card bin info ("bankBinInfo") and
 * the trade details ("tradeDetailInfo") from the app's shared data, fills in the order summary and
 * hides the expiry and CVN2 rows for debit cards. Pressing confirm copies the entered fields into
 * shared data, checks them and posts validateBankCard. A successful reply triggers getVerifyCode,
 * and a successful send then opens page 3. onClick and onResponse use the objects read in onInit,
 * so onInit must run first.
 */
package com.dorrafen.bankcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.dorrafen.flow.PageFactory;
import com.dorrafen.flow.PageView;
import com.dorrafen.graphics.DrawableFactory;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ClearButtonWatcher;
import com.dorrafen.micropay.util.SdkClient;

import org.json.JSONException;
import org.json.JSONObject;

// 完善银行卡信息
public class PageStep02 extends PageView{

	private View confirmView;

	// 卡信息
	private CardBinInfo cardBinInfo;

	// 交易信息
	private TradeDetailInfo tradeDetail;
	/**
	 * There are five clear buttons, one for each of the five edit fields below; ClearButtonWatcher
	 * links each field to its button, and onClick empties the matching field.
	 */
	private Button clearAccountNameButton;
	private Button clearCertNoButton;
	private Button clearMobileButton;
	private Button clearValidTimeButton;
	private Button clearCvvButton;
	private EditText accountNameEdit;
	private EditText certNoEdit;
	private EditText mobileEdit;
	private EditText validTimeEdit;
	private EditText cvvEdit;

	public PageStep02(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected final Object getContent() {
		return ResLoader.getLayout(R.drawable.aa_btn_reply_icon);
	}

	@Override
	public final void onResponse(int what, String url, JSONObject response, Throwable error) {
		// Only a 200 response with no error is parsed; every other case goes straight to the
		// superclass.
		if (what == 200 && error == null) {
			// Replies are told apart by url, and any url other than validateBankCard is handled as
			// the verify-code reply.
			if ("validateBankCard".equals(url)) {
				try {
					Object code = response.get("resultCode");
					if ("EXECUTE_SUCCESS".equals(code)) { // 信息验证 OK
						// The mobile number is read again from the field rather than from the
						// stored "mobile" value, and it is paired with the trade number for the
						// code request.
						String mobile = ((EditText) findViewById(R.color.list_totals)).getText().toString().trim();
						String orderId = tradeDetail.tradeNo;
						postRequest(SdkClient.getVerifyCode(mobile, orderId)); // 调取接口-获取验证码
					
					} else { // 信息验证 ERROR
						showToast("请核对输入信息与银行卡信息是否一致");
					}
				} catch (JSONException e) {
					// 解析失败时把异常交给父类处理
					error = e;
					e.printStackTrace();
				}
			} else { // 调取接口-获取验证码(短信发送)
				try {
					Object code = response.get("resultCode");
					if ("EXECUTE_SUCCESS".equals(code)) { // 短信发送成功
						showToast("短信发送成功");
						// The flow moves on to page 3 only after the SMS send reports success.
						PageFactory.openPage(activity, 3);
					} else { // 短信发送失败
						showToast("短信发送失败");
					}
				} catch (JSONException e) {
					error = e;
					e.printStackTrace();
				}
			}
		}
		// Runs on every path; error holds the JSON parse failure when one occurred.
		super.onResponse(what, url, response, error);
	}

	@Override
	protected final void onInit() {
		super.onInit();
		confirmView = findViewById(R.color.ad_gprs_use_color);

		int color = ResLoader.getColor(R.layout.aa_vote_img_item);
		confirmView.setBackgroundDrawable(DrawableFactory.createShape(1, ResLoader.getDim(R.anim.predetermine_fragment_in_left), color, color, null));
		confirmView.setOnClickListener(this);

		// Both objects must have been stored by an earlier step; they are read once here and used
		// later by onClick and onResponse.
		cardBinInfo = (CardBinInfo) app.getData("bankBinInfo");
		tradeDetail = (TradeDetailInfo) app.getData("tradeDetailInfo");

		// Debit cards need no expiry or CVN2, so both rows are hidden; onClick skips the checks
		// for these fields for the same card type.
		if ("DEBIT_CARD".equals(cardBinInfo.cardType)) { // 储蓄卡
			findViewById(R.color.four_half_trans).setVisibility(View.GONE);
			findViewById(R.color.trans).setVisibility(View.GONE);
		}

		findViewById(R.color.aa_search_bg_color).setOnClickListener(this);
		((TextView) findViewById(R.color.arrivetime_black)).setText(tradeDetail.sellerRealName);
		findViewById(R.color.message).setOnClickListener(this);
		((TextView) findViewById(R.color.background)).setText("**" + cardBinInfo.cardNo.substring(cardBinInfo.cardNo.length() - 4));
		((TextView) findViewById(R.color.button_down)).setText(SDKApplication.getCardTypeName(cardBinInfo.cardType));
		((TextView) findViewById(R.color.button_up)).setText(cardBinInfo.bankName);
		((TextView) findViewById(R.color.bbs_hui)).setText("￥" + tradeDetail.tradeAmount);
		((TextView) findViewById(R.color.arrivetime_bg)).setText(SDKApplication.getCurrencySymbol(tradeDetail.swapCurrency) + tradeDetail.swapAmount);
		// The rate row is shown only when rate is not exactly 1, and it is hidden otherwise.
		if (tradeDetail.rate != 1) {
			findViewById(R.color.arrivetime_transparent).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.color.bbs_text_color_hui)).setText(tradeDetail.rate + "");
		} else {
			findViewById(R.color.arrivetime_transparent).setVisibility(View.GONE);
		}
		((TextView) findViewById(R.color.m_line)).setText(String.format(ResLoader.getString(2131099654), cardBinInfo.singleMaxAmount, cardBinInfo.dailyMaxAmount));
		((TextView) findViewById(R.color.arrivetime_white)).setText((String) app.getData("kYjParamOutOrderID"));

		// The clear buttons and edit fields are kept in fields so onClick can clear and refocus
		// them without another lookup.
		clearAccountNameButton = (Button) findViewById(R.color.zzy_orange);
		clearCertNoButton = (Button) findViewById(R.color.list_second_name);
		clearMobileButton = (Button) findViewById(R.color.list_divider);
		clearValidTimeButton = (Button) findViewById(R.color.ad_title_color);
		clearCvvButton = (Button) findViewById(R.color.hint_color);
		accountNameEdit = (EditText) findViewById(R.color.zzy_green);
		certNoEdit = (EditText) findViewById(R.color.list_selector);
		mobileEdit = (EditText) findViewById(R.color.list_totals);
		validTimeEdit = (EditText) findViewById(R.color.aa_text_color);
		cvvEdit = (EditText) findViewById(R.color.wcity_normal_bg);
		accountNameEdit.addTextChangedListener(new ClearButtonWatcher( //
				accountNameEdit, //
				clearAccountNameButton));
		certNoEdit.addTextChangedListener(new ClearButtonWatcher( //
				certNoEdit, //
				clearCertNoButton));
		mobileEdit.addTextChangedListener(new ClearButtonWatcher( //
				mobileEdit, //
				clearMobileButton));
		validTimeEdit.addTextChangedListener(new ClearButtonWatcher( //
				validTimeEdit, //
				clearValidTimeButton));
		cvvEdit.addTextChangedListener(new ClearButtonWatcher( //
				cvvEdit, //
				clearCvvButton));
		clearAccountNameButton.setOnClickListener(this);
		clearCertNoButton.setOnClickListener(this);
		clearMobileButton.setOnClickListener(this);
		clearValidTimeButton.setOnClickListener(this);
		clearCvvButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.color.ad_gprs_use_color) {
			// 完善银行卡信息 下一步 按钮
			String accountName = ((EditText) findViewById(R.color.zzy_green)).getText().toString().trim();
			// Each value is stored before validation, so shared data holds the latest entries even
			// when a check below fails and nothing is sent.
			app.putData("bankAccountName", (Object) accountName);
			String mobile = ((EditText) findViewById(R.color.list_totals)).getText().toString().trim();
			app.putData("mobile", (Object) mobile);
			String certNo = ((EditText) findViewById(R.color.list_selector)).getText().toString().trim();
			app.putData("certNo", (Object) certNo);
			String validTime = ((EditText) findViewById(R.color.aa_text_color)).getText().toString().trim();
			// Moves the first two characters to the end: "0827" becomes "2708" and "123" becomes
			// "312"; an entry shorter than two characters is stored as typed.
			if (validTime != null && validTime.length() >= 2) {
				String troutTime = validTime.substring(2);
				String forthTime = validTime.substring(0, 2);
				String newValidTime = new StringBuilder(troutTime).append(forthTime).toString();
				validTime = newValidTime;
			}
			app.putData("validTime", (Object) validTime);

			String cvv = ((EditText) findViewById(R.color.wcity_normal_bg)).getText().toString().trim();
			app.putData("cvv", (Object) cvv);

			// 数据验证
			if (accountName.length() == 0 || mobile.length() == 0 || certNo.length() == 0) {
				showToast("请将信息填写完整");
			} else {
				if (mobile.length() != 11) {
					showToast("手机号错误");
				} else {
					if (!"DEBIT_CARD".equals(cardBinInfo.cardType)) { // 不是储蓄卡
						if (validTime.length() != 4) {
							showToast("请填写4位数有效期");
							return;
						}
						if (cvv.length() != 3 && cvv.length() != 4) {
							showToast("请填写3位或4位CVN2");
							return;
						}
					}

					// Sends the card number, card type and bank code from the bin info together
					// with the entered values; for debit cards, cvv and validTime are sent
					// unchecked and may be empty.
					postRequest(SdkClient.validateBankCard(cardBinInfo.cardNo, //
							certNo, //
							accountName, //
							cardBinInfo.cardType, //
							mobile, //
							cvv, //
							validTime, //
							cardBinInfo.bankCode));
				}
			}
		} else if (view.getId() == R.color.aa_search_bg_color) {
			// 头部 返回按钮
			onBackPressed();
		} else if (view.getId() == R.color.message) {
			PageFactory.openPage(activity, 9);
		} else if (view.getId() == R.color.zzy_orange) { // 用户名
			// Each clear button empties its own field and gives focus back to it, so the user can
			// retype straight away.
			accountNameEdit.setText("");
			accountNameEdit.requestFocus();
		} else if (view.getId() == R.color.list_second_name) { // 身份证号
			certNoEdit.setText("");
			certNoEdit.requestFocus();
		} else if (view.getId() == R.color.list_divider) { // 预留手机号
			mobileEdit.setText("");
			mobileEdit.requestFocus();
		} else if (view.getId() == R.color.ad_title_color) { // 有效期
			validTimeEdit.setText("");
			validTimeEdit.requestFocus();
		} else if (view.getId() == R.color.hint_color) { // cvv
			cvvEdit.setText("");
			cvvEdit.requestFocus();
		}
	}

}
