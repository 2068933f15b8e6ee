/*
 * Collects a bank card number for binding and checks whether its bank is supported before moving
 * on. The next button posts querySupportBank with mode "1" or "2", taken from whether app.get("1")
 * equals "2". onResponse parses the returned banks array. On success it stores the first record,
 * with the entered number, under "bankBinInfo" and opens page 13; otherwise it writes an error
 * into errorText. onInit reads its display state from the shared app map: bound cards under
 * "bindBank", trade details or balance and real name depending on the same mode flag.
 */
package com.dorrafen.bankcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrafen.flow.PageView;
import com.dorrafen.flow.PageFactory;
import com.dorrafen.graphics.DrawableFactory;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.InputButtonWatcher;
import com.dorrafen.micropay.util.SdkClient;

import java.util.List;

import org.json.JSONObject;

public class BindCardPage extends PageView {

	/**
	 * Shows only the first character of the real name followed by "**", e.g. a name starting with
	 * "A" shows as "A**".
	 */
	private TextView maskedNameText;
	private TextView errorText;

	private View nextButton;
	private EditText cardNumberInput;
	/**
	 * Whether this list is empty decides which of three panels onInit makes visible.
	 */
	private List<CardBindInfo> boundCards;
	/**
	 * Only loaded when app.get("1") is not "2"; in mode "2" it stays null.
	 */
	private TradeDetailInfo tradeDetail;

	public BindCardPage(final BaseActivity activity) {
		super(activity);
	}

	/**
	 * Only a 200 reply to querySupportBank with no exception is handled here; every response,
	 * handled or not, still reaches super.onResponse at the end.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final void onResponse(int statusCode, String requestId, JSONObject response, Throwable e) {
		if (statusCode == 200 && e == null) {
			if ("querySupportBank".equals(requestId)) {
				if (response.has("banks")) {
					try {
						// The banks array is turned back into a string and parsed with the type
						// carried by BankListTypeForBindCard.
						List<CardBinInfo> cardBinInfos = (List<CardBinInfo>) getJsonParser().parse(
								response.getJSONArray("banks").toString(), new BankListTypeForBindCard(this).getType());

						if ("SUCCESS".equals(response.getString("resultCode"))
								|| "EXECUTE_SUCCESS".equals(response.getString("resultCode"))) {// 处理成功
							if (cardBinInfos != null && cardBinInfos.size() > 0){
								// The card number is read again from the input with spaces
								// removed, so "6222 0000 1111" is stored as "622200001111"; only
								// the first record of the list is kept.
								String cardNo=((EditText)findViewById(2131230746)).getText().toString().replace(" ", "");
								cardBinInfos.get(0).cardNo = cardNo;
								app.put("bankBinInfo",cardBinInfos.get(0));
								PageFactory.openPage(activity,13);
							}else {
								errorText.setText("不支持该银行");
							}
						} else {
							errorText.setText("不支持该银行");
						}
					} catch (Exception e1) {
						// The parse or JSON failure replaces e so super.onResponse receives it.
						e = e1;
						e1.printStackTrace();
					}
				} else {
					errorText.setText("不支持该银行");
				}
			}

		}
		super.onResponse(statusCode, requestId, response, e);
	}

	@Override
	protected final Object getContent() {
		return ResLoader.getLayout(2130903060);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected final void onInit() {
		super.onInit();
		nextButton = findViewById(2131230761);
		// The same colour value is passed for both colour arguments of the button background.
		int res = ResLoader.getColor(2130968578);
		nextButton.setBackgroundDrawable(DrawableFactory
				.createBackground(1, ResLoader.getDim(2131034134), res, res, null));
		nextButton.setOnClickListener(this);
		findViewById(2131230749).setOnClickListener(this);
		findViewById(2131230780).setOnClickListener(this);

		errorText = (TextView) findViewById(2131230779);
		boundCards = (List<CardBindInfo>) app.get("bindBank");
		// Exactly one of three panels ends up visible: with no bound cards, mode "2" shows one
		// panel and any other mode shows another; with bound cards, the third is shown.
		if (boundCards == null || boundCards.size() == 0) {
			// app.get("1") must not be null, because equals is called on it.
			if (app.get("1").equals("2")) {
				findViewById(2131230828).setVisibility(View.VISIBLE);
				findViewById(2131230827).setVisibility(View.GONE);
				findViewById(2131230762).setVisibility(View.GONE);
			} else {
				findViewById(2131230762).setVisibility(View.VISIBLE);
				findViewById(2131230827).setVisibility(View.GONE);
				findViewById(2131230828).setVisibility(View.GONE);
			}
		} else {
			findViewById(2131230762).setVisibility(View.GONE);
			findViewById(2131230828).setVisibility(View.GONE);
			findViewById(2131230827).setVisibility(View.VISIBLE);
		}

		findViewById(2131230826).setOnClickListener(new BindCardExtraClickListener(this));

		cardNumberInput = (EditText) findViewById(2131230746);
		Button clearButton = (Button) findViewById(2131230778);
		InputButtonWatcher watcher = new InputButtonWatcher(cardNumberInput, clearButton);
		cardNumberInput.addTextChangedListener(watcher);
		clearButton.setOnClickListener(this);

		// Trade details are shown only outside mode "2"; "tradeDetailInfo" must then be present in
		// app.
		if (!app.get("1").equals("2")) {
			tradeDetail = (TradeDetailInfo) app.get("tradeDetailInfo");
			((TextView) findViewById(2131230763)).setText(tradeDetail.sellerRealName);
			((TextView) findViewById(2131230769)).setText("￥" + tradeDetail.tradeAmount);
			((TextView) findViewById(2131230766)).setText(SDKApplication.getCurrencySymbol(tradeDetail.swapCurrency)
					+ tradeDetail.swapAmount);

			// The exchange-rate row is shown only when the rate is not exactly 1.
			if (tradeDetail.rate != 1) {
				findViewById(2131230765).setVisibility(View.VISIBLE);
				((TextView) findViewById(2131230768)).setText(tradeDetail.rate + "");
			} else {
				findViewById(2131230765).setVisibility(View.GONE);
			}
			((TextView) findViewById(2131230764)).setText((String) app.get("kYjParamOutOrderID"));

		}
		// tradeDetail was assigned in the block above under the same condition; realName must have
		// at least one character for substring(0, 1).
		if (!app.get("1").equals("2")) {
			maskedNameText = (TextView) findViewById(2131230817);
			maskedNameText.setText(tradeDetail.realName.substring(0, 1) + "**");
		} else {
			maskedNameText = (TextView) findViewById(2131230817);
			// app.get("realName") must be non-null here, since toString is called on it before the
			// check.
			if (app.get("realName").toString() != null)
				maskedNameText.setText(app.get("realName").toString().substring(0, 1) + "**");
			((TextView) findViewById(2131230811)).setText(app.get("balance").toString());
		}

	}

	@Override
	public void onClick(final View v) {
		// Spaces are stripped before the empty check, so an input of only spaces shows the toast
		// and sends nothing.
		if (v.getId() == 2131230761) {
			final String cardNumber = ((EditText) findViewById(2131230746)).getText().toString().replace(" ", "");
			if (cardNumber.trim().length() == 0) {
				showToast("请输入有效的银行卡号");
				return;
			}
			try {
				// The second argument repeats the page mode: "1" unless app.get("1") equals "2".
				if (!app.get("1").equals("2")) {
					postRequest(SdkClient.querySupportBank(cardNumber, "1"));
				} else {
					postRequest(SdkClient.querySupportBank(cardNumber, "2"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (v.getId() == 2131230749) {
			onBackPressed();
		} else if (v.getId() == 2131230780) {
			PageFactory.showPage(activity, 8, true);
		} else if (v.getId() == 2131230778) {// 清空输入框
			cardNumberInput.setText("");
			// Focus returns to the input so the user can type a new number straight away.
			cardNumberInput.requestFocus();
		}
	}

}
