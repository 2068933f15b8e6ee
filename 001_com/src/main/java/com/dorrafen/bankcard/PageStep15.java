/*
 * Runs the SMS-code step of binding a card: it sends a code, counts down before a resend, watches
 * incoming SMS and submits the entered code. The shared-data value under key "1" chooses between
 * two request pairs. Unless that value equals "2", getVerifyCode and validateVerifyCode use the
 * current bound card's mobile and the trade number. When it equals "2", smsCaptchaSend and
 * smsCaptchaVerify use the stored "mobileNo", and verification needs the "captchaId" saved from
 * the send reply. A successful verification opens page 16, and the SMS observer registered in
 * onInit is unregistered in onStop and onBackPressed.
 */
package com.dorrafen.bankcard;

import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.dorrafen.flow.PageFactory;
import com.dorrafen.flow.PageView;
import com.dorrafen.graphics.DrawableFactory;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.PageUtil;
import com.dorrafen.micropay.util.SdkClient;

import org.json.JSONException;
import org.json.JSONObject;

public class PageStep15 extends PageView {
	private CardBindInfo bindBankInfo;
	private TradeDetailInfo tradeDetail;
	private EditText codeEdit;
	private View confirmView;
	Button resendButton;
	private SmsObserver smsObserver;
	/**
	 * Created in onInit with 60 000 ms in 1 000 ms steps; both send replies and a resend click
	 * call start on it.
	 */
	private ResendCountDownTimer timer;

	public PageStep15(BaseActivity activity) {
		super(activity);
	}

	/**
	 * Does nothing when no observer has been created yet, so both onStop and onBackPressed can
	 * call it.
	 */
	private void unregisterSmsObserver() {
		if (smsObserver != null) {
			getContext().getContentResolver().unregisterContentObserver(smsObserver);
		}
	}

	@Override
	protected final Object getContent() {
		return ResLoader.getLayout(R.drawable.aa_btn_right_ok);
	}

	@Override
	public final void onResponse(int what, String url, JSONObject response, Throwable error) {
		if (what == 200 && error == null) {
			// Each url has its own branch; a reply with any other url goes only to the superclass.
			if ("validateVerifyCode".equals(url)) {
				try {
					Object code = response.get("resultCode");
					if ("EXECUTE_SUCCESS".equals(code)) { // ok
						PageFactory.openPage(activity, 16);
					} else { // error
						showToast(response.getString("resultMessage"));
					}
				} catch (JSONException e) {
					// 解析失败时把异常交给父类处理
					error = e;
					e.printStackTrace();
				}
				// Runs after every validateVerifyCode reply that gets past the status check,
				// whether it succeeded, failed or could not be parsed.
				PageUtil.onVerifyFinished();
			} else if ("getVerifyCode".equals(url)) { // 获取验证码
				try {
					Object code = response.get("resultCode");
					if ("EXECUTE_SUCCESS".equals(code)) {
						showToast("短信发送成功");
						timer.start();
					} else {
						showToast("短信发送失败");
					}
				} catch (JSONException e) {
					error = e;
					e.printStackTrace();
				}
			} else if ("smsCaptchaSend".equals(url)) { // 发送验证码
				try {
					Object code = response.get("resultCode");
					if ("EXECUTE_SUCCESS".equals(code)) {
						showToast("短信发送成功");
						// The captchaId from this reply is stored for the smsCaptchaVerify request
						// that confirm sends in "2" mode.
						app.putData("captchaId", response.get("captchaId"));
						timer.start();
					} else {
						showToast("短信发送失败");
					}
				} catch (JSONException e) {
					error = e;
					e.printStackTrace();
				}
			} else if ("smsCaptchaVerify".equals(url)) { // 验证码验证
				try {
					Object code = response.get("resultCode");
					if ("EXECUTE_SUCCESS".equals(code)) {
						PageFactory.openPage(activity, 16);
					} else {
						showToast(response.getString("resultMessage"));
					}
				} catch (JSONException e) {
					error = e;
					e.printStackTrace();
				}
				PageUtil.onVerifyFinished();
			}
		}
		super.onResponse(what, url, response, error);
	}

	@Override
	protected final void onInit() {
		super.onInit();
		confirmView = findViewById(R.color.ad_gprs_use_color);
		confirmView.setOnClickListener(this);
		int color = ResLoader.getColor(R.layout.aa_vote_img_item);
		confirmView.setBackgroundDrawable(DrawableFactory.createShape(1, ResLoader.getDim(R.anim.predetermine_fragment_in_left), color, color, null));

		resendButton = (Button) findViewById(R.color.aa_join_text_color);
		resendButton.setBackgroundDrawable(DrawableFactory.createShape(1, ResLoader.getDim(R.anim.predetermine_fragment_in_left), -5723992, -5723992, new int[]{0xffa8a8a8,0xffc3c3c3,0xffa8a8a8}));

		codeEdit = (EditText) findViewById(R.color.aa_join_bg_color);
		int color2 = ResLoader.getColor(R.layout.account_order_item);
		codeEdit.setBackgroundDrawable(DrawableFactory.createShape(1, ResLoader.getDim(R.anim.predetermine_fragment_in_left), color2, 0xffffffff, null));

		tradeDetail = (TradeDetailInfo) app.getData("tradeDetailInfo");
		bindBankInfo = (CardBindInfo) app.getData("current_bindBank");

		findViewById(R.color.aa_search_bg_color).setOnClickListener(this);
		String mobile;

		TextView textView = (TextView) findViewById(R.color.aa_item_bg_color);
		// Masks the number as its first three digits, four asterisks and its last four digits:
		// "13812345678" is shown as "138****5678".
		if (!app.getData("1").equals("2")) {
			mobile = bindBankInfo.mobileNo.substring(0, 3) + "****" //
					+ bindBankInfo.mobileNo.substring(bindBankInfo.mobileNo.length() - 4);
		} else {
			String mobileNo = app.getData("mobileNo").toString();
			mobile = mobileNo.substring(0, 3) + "****" //
					+ mobileNo.substring(mobileNo.length() - 4);
		}
		String format = ResLoader.getString(2131099652);
		textView.setText(String.format(format, mobile));

		// Started at once because the first code is requested a few lines below.
		timer = new ResendCountDownTimer(this, 60 * 1000, 1000);
		timer.start();

		findViewById(R.color.aa_join_text_color).setOnClickListener(this);
		findViewById(R.color.aa_search_bg_color).setOnClickListener(this);
		confirmView.setEnabled(true);

		// The first code is sent as soon as the page opens, through whichever request pair the "1"
		// value selects.
		if (!app.getData("1").equals("2")) {
			postRequest(SdkClient.getVerifyCode(bindBankInfo.mobileNo, tradeDetail.tradeNo));
		} else {
			Log.i("用户绑定手机号：", "resp-->" + app.getData("mobileNo").toString());
			postRequest(SdkClient.smsCaptchaSend("MOBILE_NO", //
					app.getData("mobileNo").toString(), //
					"尊敬的用户，你的本次绑卡的验证码为{captcha}"));
		}

		// The observer receives this page, the hosting activity cast to YijiPayActivity, a Handler
		// for the current thread and the code field; the cast needs the page to be hosted in a
		// YijiPayActivity.
		smsObserver = new SmsObserver( //
				this, //
				(YijiPayActivity) getContext(), //
				new Handler(), //
				(EditText) findViewById(R.color.aa_join_bg_color));
		getContext().getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);
	}

	@Override
	public final void onStop() {
		unregisterSmsObserver();
		super.onStop();
	}

	@Override
	public final void onBackPressed() {
		unregisterSmsObserver();
		// The timer is cancelled only here; onStop unregisters the observer but leaves the timer
		// running.
		if (timer != null) {
			timer.cancel();
		}
		super.onBackPressed();
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.color.ad_gprs_use_color) {
			try {
				// Confirming stops the countdown and restores the resend button's enabled state,
				// label and colour before the input is checked.
				if (timer != null) {
					timer.cancel();
					resendButton.setEnabled(true);
					resendButton.setText("\u3000获取验证码\u3000 ");
					resendButton.setBackgroundColor(-12474834);
				}
				String captcha = ((EditText) findViewById(R.color.aa_join_bg_color)).getText().toString();
				// Only an all-blank entry is rejected; the code is sent as typed, without
				// trimming.
				if (captcha.trim().length() == 0) {
					showToast("请输入验证码");
				} else {
					if (!app.getData("1").equals("2")) {
						postWithProgress(SdkClient.validateVerifyCode(tradeDetail.tradeNo, captcha), true);
					} else {
						postRequest(SdkClient.smsCaptchaVerify(app.getData("captchaId").toString(), captcha));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (view.getId() == R.color.aa_join_text_color) {
			// start is called before the request is built, in either mode.
			timer.start();
			try {
				if (!app.getData("1").equals("2")) {
					postRequest(SdkClient.getVerifyCode(bindBankInfo.mobileNo, tradeDetail.tradeNo));
				} else {
					Log.i("用户绑定手机号：", "resp-->" + app.getData("mobileNo").toString());
					postRequest(SdkClient.smsCaptchaSend("MOBILE_NO", //
							app.getData("mobileNo").toString(), //
							"尊敬的用户，你的本次绑卡的验证码为{captcha}"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (view.getId() == R.color.aa_search_bg_color) {
			onBackPressed();
		}
	}
}
