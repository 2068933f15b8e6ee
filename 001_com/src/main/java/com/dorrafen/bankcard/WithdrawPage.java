/*
 * Withdraws wallet balance to a bound bank card. onInit picks the last card in "bindBank" as the
 * current card, stores it as "current_bindBank", shows it, and queries supported banks so
 * onResponse can show that card's single and daily limits; with no card it shows an add-card view
 * instead. onClick validates the amount and payment password and posts SdkClient.withdraw.
 * onResponse turns the withdraw result code into "WITHDRAW_RESULT" in app and shows the result via
 * PageUtil, or shows a toast and stays. A bank chooser dialog and onActivityResult with request
 * code 1 can both switch the current card.
 */
package com.dorrafen.bankcard;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.dorrafen.flow.PageView;
import com.dorrafen.flow.PageFactory;
import com.dorrafen.graphics.DrawableFactory;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.util.ClearButtonWatcher;
import com.dorrafen.micropay.util.PageUtil;
import com.dorrafen.micropay.util.SdkClient;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawPage extends PageView {

	/**
	 * The current card; null when no card is bound, which makes onClick refuse to withdraw.
	 */
	CardBindInfo cardBindInfo;
	private View withdrawButton;
	private View bankSelectView;
	/**
	 * The bank chooser opened from the card view; onBackPressed closes it before leaving the page.
	 */
	private Dialog dialog;

	private TextView cardNumberText;
	private EditText passwordInput;
	private Button clearButton;

	public WithdrawPage(BaseActivity activity) {
		super(activity);
	}

	@Override
	public final void onBackPressed() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		} else
			super.onBackPressed();
	}

	/**
	 * cardBindInfo must be non-null; the card number is shown after a "**" prefix and the card
	 * type label is always built from "DEBIT_CARD".
	 */
	final void updateCardInfo() {// 获取银行卡信息并更新视图界面信息
		cardNumberText = (TextView) findViewById(R.color.background);
		cardNumberText.setText("**" + cardBindInfo.bankCardNo);
		((TextView) findViewById(R.color.button_up)).setText(cardBindInfo.bankName);
		((TextView) findViewById(R.color.button_down)).setText(SDKApplication.getCardTypeName("DEBIT_CARD"));
	}

	/**
	 * Handles the replies to mpayWithdraw and querySupportBank; other request ids only reach
	 * super.onResponse.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final void onResponse(int statusCode, String requestId, final JSONObject response, Throwable e) {
		if (statusCode == 200 && e == null) {
			if ("mpayWithdraw".equals(requestId)) {// 钱包提现
				try {
					String resultCode = response.getString("resultCode");
					// Success and processing both store a code under "WITHDRAW_RESULT", the key
					// WithdrawResultPage reads to choose its text and result code.
					if ("EXECUTE_SUCCESS".equals(resultCode)) {// 处理成功
						app.put("WITHDRAW_RESULT", (Object) "WITHDRAW_SUCCESS");
						PageUtil.showResult(getContext());
						PageUtil.dismissProgress();
					} else if ("EXECUTE_PROCESSING".equals(resultCode)) {// 处理中
						app.put("WITHDRAW_RESULT", (Object) "WITHDRAW_PROCESSING");
						PageUtil.showResult(getContext());
						PageUtil.dismissProgress();
					} else if ("WRONG_PASSWORD".equals(resultCode)) {// 密码错误
						showToast("支付密码错误");
						((EditText) findViewById(R.color.Calendar_WeekFontColor)).setText("");
						findViewById(R.color.Calendar_WeekFontColor).requestFocus();
					} else if ("THREE_TIMES_ERROR".equals(resultCode)) {// 3次账户异常
						showToast(response.getString("resultMessage"));
						((EditText) findViewById(R.color.Calendar_WeekFontColor))
								.setText("");
						findViewById(R.color.Calendar_WeekFontColor).requestFocus();
					} else {// 请求失败
						showToast(response.getString("resultMessage"));
						return;
					}
				} catch (final JSONException e2) {
					e = e2;
					e2.printStackTrace();
					app.put("WITHDRAW_RESULT", (Object) "");
					PageUtil.showResult(getContext());
					PageUtil.dismissProgress();
				}
			}

			// Reached only with the querySupportBank reply; it fills the limit text for the
			// current card.
			if ("querySupportBank".equals(requestId)) {// 查询银行支持信息列表
				if (response.has("banks")) {
					try {
						final List<CardBinInfo> cardBinInfos = (List<CardBinInfo>) getJsonParser().parse(
								response.getJSONArray("banks").toString(), new BankListTypeForWithdraw(this).getType());
						if ("SUCCESS".equals(response.getString("resultCode"))
								|| "EXECUTE_SUCCESS".equals(response.getString("resultCode"))) {// 处理成功
							if (cardBinInfos != null && cardBinInfos.size() > 0) {
								// A bank card type of "DEBIT" maps to "DEBIT_CARD"; any other
								// value maps to "CREDIT_CARD".
								String payCardType = cardBindInfo.bankCardType.equals("DEBIT") ? "DEBIT_CARD"
										: "CREDIT_CARD";
								// Each record with the same bank code and card type rewrites the
								// same text view with its single and daily maximums, so the last
								// match in the list is what shows.
								for (CardBinInfo binInfo : cardBinInfos) {
									if (binInfo.bankCode.equals(cardBindInfo.bankCode)
											&& binInfo.cardType.equals(payCardType)) {
										((TextView) findViewById(R.color.m_line))
												.setText(String.format(ResLoader.getString(2131099655),
														binInfo.singleMaxAmount, binInfo.dailyMaxAmount));
										final String s = binInfo.singleMaxAmount;
									}
								}
							} else {
								showToast("不支持该银行");
							}
						} else {
							showToast("不支持该银行");
						}
					} catch (final Exception e1) {
						e = e1;
						e1.printStackTrace();
					}
				} else {
					showToast("不支持该银行");
				}
			}

		}
		super.onResponse(statusCode, requestId, response, e);
	}

	@Override
	protected final Object getContent() {
		return ResLoader.getLayout(R.drawable.aa_btn_right_join_selector);
	}

	@Override
	protected final void onInit() {
		super.onInit();
		// The withdraw button; its click runs the validation and request in onClick.
		withdrawButton = findViewById(R.color.ad_gprs_use_color);// 立即提现
		withdrawButton.setOnClickListener(this);
		int resourceCode = ResLoader.getColor(R.layout.aa_vote_img_item);
		withdrawButton.setBackgroundDrawable(DrawableFactory.createBackground(1,
				ResLoader.getDim(R.anim.predetermine_fragment_in_left), resourceCode, resourceCode, null));
		bankSelectView = findViewById(R.color.bbs_white);
		bankSelectView.setFocusable(true);
		bankSelectView.setFocusableInTouchMode(true);
		bankSelectView.setClickable(true);
		bankSelectView.setOnClickListener(this);
		// With cards bound, the last one is the default, e.g. with three cards the one at index 2
		// is used.
		final List<CardBindInfo> cardBindInfos = (List<CardBindInfo>) app.get("bindBank");
		if (cardBindInfos != null && cardBindInfos.size() > 0) {
			findViewById(R.color.order_top).setVisibility(View.GONE);
			findViewById(R.color.bbs_white).setVisibility(View.VISIBLE);
			cardBindInfo = cardBindInfos.get(cardBindInfos.size() - 1);
			app.put("current_bindBank", cardBindInfo);
			bankSelectView.setOnClickListener(null);
			bankSelectView.setFocusable(true);
			bankSelectView.setFocusableInTouchMode(true);
			bankSelectView.setClickable(true);
			bankSelectView.setOnClickListener(this);
			updateCardInfo();
			findViewById(R.color.m_line).setVisibility(View.VISIBLE);
			// No card number is sent, only mode "2"; the reply fills the limit text in onResponse.
			postRequest(SdkClient.querySupportBank(null, "2"));// 查询支持银行
		} else {
			// With no cards bound, the add-card view is shown and wired to AddCardClickListener,
			// and the limit text is hidden.
			findViewById(R.color.order_top).setVisibility(View.VISIBLE);
			findViewById(R.color.bbs_white).setVisibility(View.GONE);
			findViewById(R.color.order_top).setOnClickListener(new AddCardClickListener(this));
			findViewById(R.color.m_line).setVisibility(View.GONE);
		}

		findViewById(R.color.aa_search_bg_color).setOnClickListener(this);
		((TextView) findViewById(R.color.isToday_BgColor)).setText(app.get("balance").toString());

		findViewById(R.color.d_week).setOnClickListener(new WithdrawExtraClickListener(this));

		clearButton = (Button) findViewById(R.color.commonReminder);
		passwordInput = (EditText) findViewById(R.color.Calendar_WeekFontColor);
		// ClearButtonWatcher ties the password input to its clear button.
		ClearButtonWatcher watcher = new ClearButtonWatcher(passwordInput, clearButton);
		passwordInput.addTextChangedListener(watcher);
		clearButton.setOnClickListener(this);
	}

	@Override
	public void onClick(final View v) {
		// Checks run in this order: amount present, amount format, above zero, within balance,
		// password present, card chosen; each failure shows a toast and returns before any
		// request.
		if (v.getId() == R.color.ad_gprs_use_color) {
			final String s = ((TextView) findViewById(R.color.specialReminder)).getText().toString();// 获取提现金额
			final String passwd = ((TextView) findViewById(R.color.Calendar_WeekFontColor)).getText().toString();// 获取支付密码
			if (s == null || s.equals("")) {// 金额为空
				showToast("请输入提现金额");
				findViewById(R.color.specialReminder).requestFocus();
				return;
			}
			// "[0-9]*" also matches an empty string, so a digit-only input is checked again with
			// "[0-9]+", which needs at least one digit.
			Pattern pattern = Pattern.compile("[0-9]*");
			final boolean match;
			Matcher matcher = pattern.matcher(s.trim());// 是否为整数
			if (matcher.matches()) {// 整数
				match = Pattern.compile("[0-9]+").matcher(s.trim()).matches();
			} else {
				// Without a dot, an optional sign plus digits is accepted, e.g. "+5" passes here
				// and "-5" is stopped later by the above-zero check.
				if (s.trim().indexOf(".") == -1) {// 不是十进制
					match = Pattern.compile("^[+-]?[0-9]+").matcher(s.trim()).matches();
				} else {
					// With a dot, one to a hundred digits must follow it: "12.50" passes, while
					// "12." and "1.2.3" fail.
					match = Pattern.compile("^[+-]?[0-9]+(\\.\\d{1,100}){1}").matcher(s.trim()).matches();
				}
			}
			if (!match) {
				showToast("提现金额不合法");
				findViewById(R.color.specialReminder).requestFocus();
				return;
			}

			// Double.parseDouble ignores surrounding whitespace, so the untrimmed text parses the
			// same as the trimmed text checked above.
			if (Double.parseDouble(s) <= 0) {
				showToast("提现金额不合法");
				findViewById(R.color.specialReminder).requestFocus();
				return;
			}

			// "balance" in app must parse as a number; with balance "50.00", an amount of "60" is
			// rejected here.
			if (Double.parseDouble(s) > Double.parseDouble(app.get("balance").toString())) {
				showToast("提现金额大于账户余额");
				findViewById(R.color.specialReminder).requestFocus();
				return;
			}

			if (passwd == null || passwd.equals("")) {// 密码为空
				showToast("请输入支付密码");
				findViewById(R.color.Calendar_WeekFontColor).requestFocus();
				return;
			}
			if (cardBindInfo == null) {
				showToast("请先添加银行卡");
				return;
			}
			// The amount is stored under "WITHDRAW_MONEY" so WithdrawResultPage can show it
			// followed by "元".
			app.put("WITHDRAW_MONEY", (Object) s);
			// "userId", "outBizNo" and "notifyUrl" must be present in app, since toString is
			// called on each.
			String userId = app.get("userId").toString();
			final String bindId = cardBindInfo.bindId;
			String outBizNo = app.get("outBizNo").toString();
			final String notifyUrl = app.get("notifyUrl").toString();
			postRequest(SdkClient.withdraw(userId, bindId, s, passwd, outBizNo, notifyUrl));
		} else if (v.getId() == R.color.aa_search_bg_color) {
			onBackPressed();
		} else if (v.getId() == R.color.bbs_white) {
			// The dialog is kept in a field so the back key can close it.
			dialog = PageUtil.showBankChooser(getContext(), new WithdrawBankChooseListener(this));
		} else if (v.getId() == R.color.message) {
			PageFactory.openPage(activity, 9);
		} else if (v.getId() == R.color.commonReminder) {// 清空密码输入框
			passwordInput.setText("");
			passwordInput.requestFocus();
		}
	}

	@Override
	public final void onActivityResult(final int requestCode, final Intent data) {
		// Request code 1 returns an index into the "bindBank" list under "selectedIdx"; the
		// default of -1 means no selection and leaves the current card as it is.
		if (requestCode == 1) {// 添加银行卡
			if (data.hasExtra("selectedIdx")) {
				int selectedBankIdx = data.getIntExtra("selectedIdx", -1);// 已绑定银行卡数组下标
				if (selectedBankIdx >= 0) {
					// The index must lie within the "bindBank" list; the chosen card also replaces
					// "current_bindBank" in app.
					cardBindInfo = ((List<CardBindInfo>) app.get("bindBank")).get(selectedBankIdx);
					app.put("current_bindBank", cardBindInfo);
					updateCardInfo();
				}
			}
		}
	}
}
