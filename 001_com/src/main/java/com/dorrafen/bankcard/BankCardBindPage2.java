/*
 * Runs the card-verification step of a bind-and-pay flow. The user enters an SMS verify code and a
 * payment password, and for non-debit cards also an expiry and a CVN2. The page then sends
 * mobileBindPay and polls the trade until it reaches a final status. onInit reads shared entries
 * from app and sets up the countdown timer and SMS observer, so it must run before any click or
 * response. onResponse, retryPay and the pay click share the retry budget and isRealConfirm. Each
 * final outcome writes PAY_RESULT, unregisters the observer, reports the amount and calls
 * PageUtil.finishPay.
 */
package com.dorrafen.bankcard;

import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.dorrafen.flow.PageFactory;
import com.dorrafen.flow.PageView;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ClearButtonWatcher;
import com.dorrafen.micropay.util.PageUtil;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.ui.DrawableFactory;

import org.json.JSONException;
import org.json.JSONObject;

/** 银行卡验证页 */
public class BankCardBindPage2 extends PageView {
	/** 允许用户重试次数 */
	private int retry = 10;
	/**
	 * Delay in milliseconds between retries. onInit replaces it with app's "tryPayInterval"
	 * (default 5000).
	 */
	private int time = 5000;
	private UserMessageReceiver timer;
	Button btn;
	private Button delPassWord;
	private Button delExpireTime;
	private Button delCvn2;
	/**
	 * onClick reads this field as the card expiry, and delExpireTime clears it.
	 */
	private EditText cardNumber;
	/**
	 * onClick reads this field as the payment password, which must be at least 6 characters after
	 * trimming.
	 */
	private EditText cardNumber1;
	private EditText cvv2;
	private CardBindInfo cardBindInfo;
	private CardBinInfo cardBinInfo;
	TradeDetailInfo tradeDetail;
	private PersonReadAllResultListener listener;
	private View payButton;
	/**
	 * Same view id that onClick reads the verify code from and that is handed to the SMS observer.
	 */
	private EditText edLogin;

	public BankCardBindPage2(BaseActivity activity) {
		super(activity);
	}

	/** 关闭短信观察 */
	private void closeConfir() {
		// listener is set only in onInit, so a call made before onInit does nothing.
		if (listener != null) {
			getContext().getContentResolver().unregisterContentObserver(listener);
		}
	}

	/**
	 * Each call spends one unit of retry. While units remain, it schedules
	 * PersonDeleteResultListener on payButton after time ms. Once they run out, the trade ends as
	 * WAIT_BUYER_PAY. With retry = 2, the first two calls schedule (2>0, 1>0) and the third sees 0
	 * and finishes. The EXECUTE_SUCCESS branch of onResponse draws on the same budget.
	 */
	private void retryPay() {
		if (retry-- > 0) {
			// 延时后重试
			payButton.postDelayed(new PersonDeleteResultListener(this), time);
			return;
		}
		app.put("PAY_RESULT", "WAIT_BUYER_PAY");
		closeConfir();
		reportPayMoney();
		PageUtil.finishPay();
	}

	private void reportPayMoney() {
		// Callers put PAY_RESULT before calling this, so the notification follows the result and
		// amount entries in app.
		app.put("PAY_MONEY", tradeDetail.tradeAmount);
		PageUtil.notifyPayResult(getContext());

	}
	/** 请求确认支付 */
	boolean isRealConfirm;
	@Override
	protected final Object getContent() {
		return ResLoader.getLayout(R.drawable.aa_btn_cmt);
	}

	@Override
	public final void onResponse(int taskid, String url, JSONObject result, Throwable t) {
		if (200 == taskid && t == null) {
			if ("mobileBindPay".equals(url)) {
				try {
					String resultCode = result.getString("resultCode");
					if ("EXECUTE_SUCCESS".equals(resultCode)) {
						// EXECUTE_SUCCESS is not treated as final. It costs one retry unit and
						// queries the trade for its real status. With no units left, the trade
						// ends as WAIT_BUYER_PAY.
						if (retry-- > 0) {
							isRealConfirm = true;
							postWithProgress(SdkClient.queryTradeInfo(tradeDetail.tradeNo), true);
							return;
						}
						app.put("PAY_RESULT", "WAIT_BUYER_PAY");
						closeConfir();
						reportPayMoney();
						PageUtil.finishPay();
					} else if ("EXECUTE_PROCESSING".equals(resultCode)) {// 请求支付, 等待支付结果		
						retryPay();
					} else if ("PAY_FAIL".equals(resultCode)) {// 支付失败
						app.put("PAY_RESULT", "TRADE_PAY_FAIL");
						app.put("PAY_RESULT_MSG", result.getString("resultMessage"));
						closeConfir();
						reportPayMoney();
						PageUtil.finishPay();
					} else if ("DEDUCT_FAIL".equals(resultCode)) {// 扣款失败
						app.put("PAY_RESULT", "DEDUCT_FAIL");
						closeConfir();
						reportPayMoney();
						PageUtil.finishPay();
					} else {
						// Any unrecognised result code shows the server's message and ends the
						// flow.
						showResultMessage(result);
						PageUtil.finishPay();
					}

				} catch (JSONException e) {
					e.printStackTrace();
					t = e;
				}

			} else if ("getVerifyCode".equals(url)) {
				try {
					if ("EXECUTE_SUCCESS".equals(result.get("resultCode"))) {
						showToast("短信发送成功");
						// A successful send restarts the 60-second countdown.
						timer.start();
					} else {
						showToast("短信发送失败");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					t = e;
				}
			} else if ("queryTradeInfo".equals(url)) {
				TradeDetailInfo info = newRequest().fromJson(result.toString(), TradeDetailInfo.class);
				if ("EXECUTE_SUCCESS".equals(info.getResultCode())) {// 查询付款成功
					// These four statuses mean the trade is still open, so polling continues. Any
					// other status is final and stored as PAY_RESULT.
					if ("WAIT_BUYER_PAY".equals(info.tradeStatus) || "DEDUCT_APPLY".equals(info.tradeStatus) || "WAIT_DEDUCT_NOTIFY".equals(info.tradeStatus) || "TRADE_PAY".equals(info.tradeStatus)) {						
						retryPay();
					} else {
						app.put("PAY_RESULT", info.tradeStatus);
						closeConfir();
						reportPayMoney();
						PageUtil.finishPay();
					}
				} else {
					// A query that does not itself succeed is treated like a pending trade and
					// retried.
					retryPay();
				}
			}
		}
		if (t != null) {
			// Verify-code errors only show a message. Other errors before a confirmed success are
			// retried; errors after it end with WAIT_BUYER_PAY.
			if ("getVerifyCode".equals(url)) {
				showToast("短信发送失败");
			} else if (!isRealConfirm) {
				retryPay();
			} else {
				app.put("PAY_RESULT", "WAIT_BUYER_PAY");
				closeConfir();
				reportPayMoney();
				PageUtil.finishPay();
			}
		} else {
			// Only error-free responses reach the base handler. Errors are fully handled in the
			// branch above.
			super.onResponse(taskid, url, result, t);
		}
	}

	@Override
	protected final void onInit() {
		super.onInit();
		payButton = findViewById(R.color.ad_gprs_use_color);
		payButton.setOnClickListener(this);
		int color = ResLoader.getColor(R.layout.aa_vote_img_item);
		payButton.setBackgroundDrawable(DrawableFactory.create(1, ResLoader.getDim(R.anim.predetermine_fragment_in_left), color, color, null));
		// Button that requests a new verify code; onClick sends getVerifyCode for its id.
		btn = (Button) findViewById(R.color.aa_join_text_color);
		btn.setBackgroundDrawable(DrawableFactory.create(1, ResLoader.getDim(R.anim.predetermine_fragment_in_left), -5723992, -5723992, new int[] { -5723992, -3947581, -5723992 }));
		edLogin = (EditText) findViewById(R.color.aa_join_bg_color);
		edLogin.setBackgroundDrawable(DrawableFactory.create(1, ResLoader.getDim(R.anim.predetermine_fragment_in_left), -3682090, -1, null));
		// Started here and again after each code request; cancelled when the pay button is
		// pressed and on back.
		timer = new UserMessageReceiver(this, 60000L, 1000L);
		timer.start();
		cardNumber = (EditText) findViewById(R.color.aa_text_color);
		cardNumber1 = (EditText) findViewById(R.color.aa_join_text_sex_color);
		cvv2 = (EditText) findViewById(R.color.ad_name_color);
		// CardConfirmPage puts bankBinInfo and cardBindInfo before it moves on. Their fields are
		// read directly below, so both must be present.
		cardBinInfo = (CardBinInfo) app.get("bankBinInfo");
		tradeDetail = (TradeDetailInfo) app.get("tradeDetailInfo");
		cardBindInfo = (CardBindInfo) app.get("cardBindInfo");
		// Debit cards hide this section, and onClick skips the expiry and CVN2 checks for them.
		if ("DEBIT_CARD".equals(cardBinInfo.cardType)) {
			findViewById(R.color.aa_title_text_color).setVisibility(View.GONE);
		}
		findViewById(R.color.aa_join_text_color).setOnClickListener(this);
		findViewById(R.color.aa_search_bg_color).setOnClickListener(this);
		findViewById(R.color.ad_gprs_text_color).setOnClickListener(this);
		TextView orderId = (TextView) findViewById(R.color.aa_item_bg_color);
		// Masks the mobile number as first 3 + "****" + last 4, e.g. "12345678901" becomes
		// "123****8901". The number needs at least 4 characters.
		String outOrderId = cardBindInfo.mobileNo.substring(0, 3) + "****" + cardBindInfo.mobileNo.substring(cardBindInfo.mobileNo.length() - 4);
		orderId.setText(String.format(ResLoader.getString(2131099652), outOrderId));
		// The retry budget and interval come from app and replace the field defaults.
		retry = app.getInt("tryPayCount", 10);
		time = app.getInt("tryPayInterval", 5000);
		payButton.setEnabled(true);
		// The observer gets the verify-code input and a Handler created on the thread running
		// onInit.
		listener = new PersonReadAllResultListener(this, (YijiPayActivity) getContext(), new Handler(), (EditText) findViewById(R.color.aa_join_bg_color));
		getContext().getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, listener);		
		delPassWord = (Button) findViewById(R.color.aa_join_text_hint_color);
		delExpireTime = (Button) findViewById(R.color.ad_title_color);
		delCvn2 = (Button) findViewById(R.color.ad_content_color);
		// Each ClearButtonWatcher pairs an input with the button that clears it in onClick.
		cardNumber1.addTextChangedListener(new ClearButtonWatcher(cardNumber1, delPassWord));
		cardNumber.addTextChangedListener(new ClearButtonWatcher(cardNumber, delExpireTime));
		cvv2.addTextChangedListener(new ClearButtonWatcher(cvv2, delCvn2));
		delPassWord.setOnClickListener(this);
		delExpireTime.setOnClickListener(this);
		delCvn2.setOnClickListener(this);
	}

	@Override
	public final void onStop() {
		// Stops SMS observation whenever the page stops, not only on back.
		closeConfir();
		super.onStop();
	}

	@Override
	public final void onBackPressed() {
		closeConfir();
		if (timer != null) {
			timer.cancel();
		}
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.color.ad_gprs_use_color) {// 点击进行支付
			try {
				// Stops the countdown and resets the code button so the user can request another
				// code.
				if (timer != null) {
					timer.cancel();
					btn.setEnabled(true);
					btn.setText("\u3000获取验证码\u3000");
					btn.setBackgroundColor(-12474834);
				}
				String code = ((EditText) findViewById(R.color.aa_join_bg_color)).getText().toString();
				if (code.trim().length() == 0) {
					showToast("请输入验证码");
					return;
				}
				String password;
				password = cardNumber1.getText().toString().trim();
				if (password.length() < 6) {
					showToast("请输入至少６位支付密码");
					return;
				}
				/* 判断用户输入的信息 */
				String exprie = cardNumber.getText().toString();
				if (exprie != null && exprie.length() >= 2) {
					// Moves the first two characters to the end, e.g. "1225" becomes "2512".
					// Shorter input is left as typed.
					exprie = exprie.substring(2) + exprie.substring(0, 2);
				}

				String cvv = cvv2.getText().toString();
				if (!"DEBIT_CARD".equals(cardBinInfo.cardType)) {
					// The swap keeps the length, so this checks the typed length.
					if (exprie.length() != 4) {
						showToast("请填写4位有效期");
						return;
					}
					if (cvv.length() != 3 && cvv.length() != 4) {
						showToast("请填写3位或者4位CVN2");
						return;
					}
				}
				// A fresh pay request starts unconfirmed, so errors before success go through
				// retryPay.
				isRealConfirm = false;
				// The card number comes from the bin info, while the card type and mobile come
				// from the bind info.
				postWithProgress(SdkClient.mobileBindPay(password, tradeDetail.tradeNo, cardBinInfo.cardNo, exprie, cvv, code, cardBinInfo.bankCode, cardBindInfo.cardType, cardBindInfo.mobileNo), true);
			} catch (Exception e) {
				// Failures here are only logged, and the user sees no message.
				e.printStackTrace();
			}
		} else if (v.getId() == R.color.aa_join_text_color) {
			// The countdown restarts at once, and again in onResponse when the code is sent.
			timer.start();
			try {
				postRequest(SdkClient.getVerifyCode(cardBindInfo.mobileNo, tradeDetail.tradeNo));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (v.getId() == R.color.aa_search_bg_color) {
			onBackPressed();
		} else if (v.getId() == R.color.ad_gprs_text_color) {
			// An orderType of "2" opens page 15; any other value, including null, opens page 2.
			if (tradeDetail.orderType != null && tradeDetail.orderType.equals("2")) {
				PageFactory.openPage(activity, 15);
			} else {
				PageFactory.openPage(activity, 2);
			}
		} else if (v.getId() == R.color.aa_join_text_hint_color) {
			cardNumber1.setText("");
			cardNumber1.requestFocus();
		} else if (v.getId() == R.color.ad_title_color) {
			cardNumber.setText("");
			cardNumber.requestFocus();
		} else if (v.getId() == R.color.ad_content_color) {
			cvv2.setText("");
			cvv2.requestFocus();
		}
	}
}
