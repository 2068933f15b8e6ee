/*
 * Collects a card number typed by the user and checks it with querySupportBank. If the bank is
 * supported, the first returned bank entry gets the typed number, with spaces removed, as cardNo.
 * It is stored in app as bankBinInfo, and page 2 opens. In every unsupported case the hint text is
 * shown instead. The page also shows the payee, amount, exchange rate and order id from the shared
 * trade details.
 */
package com.dorrafen.bankcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.dorrafen.flow.PageFactory;
import com.dorrafen.flow.PageView;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.InputButtonWatcher;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.ui.DrawableFactory;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CardNumberInputPage extends PageView {
	/**
	 * Shows the unsupported-bank message for each rejected query.
	 */
	private TextView hint;
	private View btn;
	private Button del;
	private EditText cardNumber;
	private TradeDetailInfo tradeDetail;

	public CardNumberInputPage(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected final Object getContent() {
		return ResLoader.getLayout(R.drawable.aa_btn_reply);
	}

	@Override
	public final void onResponse(int taskid, String url, JSONObject result, Throwable t) {
		if (200 == taskid && t == null) {
			if ("querySupportBank".equals(url)) {
				// A response without a "banks" array counts as unsupported.
				if (result.has("banks")) {
					try {
						JSONArray ja = result.getJSONArray("banks");
						List<CardBinInfo> cards = (List<CardBinInfo>) newRequest().fromJson(ja.toString(), new CardNumberBinListType(this).getType());
						// Both "SUCCESS" and "EXECUTE_SUCCESS" are accepted; any other code, or an
						// empty list, is unsupported.
						if (!"SUCCESS".equals(result.getString("resultCode")) && !"EXECUTE_SUCCESS".equals(result.getString("resultCode"))) {
							hint.setText("不支持该银行");
						} else if (cards != null && cards.size() > 0) {
							// Reads the field again rather than reusing the sent value, with
							// spaces removed, e.g. "6222 0000 1111" becomes "622200001111".
							String cardNumberNo = ((EditText) findViewById(R.color.background)).getText().toString().replace(" ", "");
							CardBinInfo cardBin = cards.get(0);
							cardBin.cardNo = cardNumberNo;
							app.put("bankBinInfo", cardBin);
							PageFactory.openPage(activity, 2);
						} else {
							hint.setText("不支持该银行");
						}
					} catch (Exception e) {
						// A parse error is copied into t so the base handler receives it.
						t = e;
						e.printStackTrace();
					}
				} else {
					hint.setText("不支持该银行");
				}
			}
		}
		// The base handler always runs, whatever the result.
		super.onResponse(taskid, url, result, t);
	}

	@Override
	protected final void onInit() {
		super.onInit();
		btn = findViewById(R.color.ad_gprs_use_color);
		int color = ResLoader.getColor(R.layout.aa_vote_img_item);
		btn.setBackgroundDrawable(DrawableFactory.create(1, ResLoader.getDim(R.anim.predetermine_fragment_in_left), color, color, null));
		btn.setOnClickListener(this);
		findViewById(R.color.aa_search_bg_color).setOnClickListener(this);
		findViewById(R.color.tips_gray).setOnClickListener(this);
		hint = (TextView) findViewById(R.color.gray);
		tradeDetail = (TradeDetailInfo) app.get("tradeDetailInfo");
		cardNumber = (EditText) findViewById(R.color.background);
		del = (Button) findViewById(R.color.title_color);
		// InputButtonWatcher links the input to its clear button.
		cardNumber.addTextChangedListener(new InputButtonWatcher(cardNumber, del));
		TextView tvqm = (TextView) findViewById(R.color.arrivetime_black);
		tvqm.setText(tradeDetail.sellerRealName);
		TextView tvfk = (TextView) findViewById(R.color.bbs_hui);
		tvfk.setText("￥" + tradeDetail.tradeAmount);
		TextView tvdd = (TextView) findViewById(R.color.arrivetime_bg);
		tvdd.setText(SDKApplication.getCurrencySymbol(tradeDetail.swapCurrency) + tradeDetail.swapAmount);
		// The rate row shows only when the rate is not exactly 1.0.
		if (tradeDetail.rate != 1.0) {
			findViewById(R.color.arrivetime_transparent).setVisibility(View.VISIBLE);
			TextView tvhl = (TextView) findViewById(R.color.bbs_text_color_hui);
			tvhl.setText(new StringBuilder().append(tradeDetail.rate).toString());
		} else {
			findViewById(R.color.arrivetime_transparent).setVisibility(View.GONE);
		}
		TextView tvdhh = (TextView) findViewById(R.color.arrivetime_white);
		tvdhh.setText((String) app.get("kYjParamOutOrderID"));
		del.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.color.ad_gprs_use_color) {
			// Spaces are removed first, so a field of only spaces is rejected as empty.
			String cardNumberNo = ((EditText) findViewById(R.color.background)).getText().toString().replace(" ", "");
			if (cardNumberNo.trim().length() == 0) {
				showToast("请输入有效的银行卡号");
				return;
			}
			try {
				postRequest(SdkClient.querySupportBank(cardNumberNo, "1"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (v.getId() == R.color.aa_search_bg_color) {
			onBackPressed();
		} else if (v.getId() == R.color.tips_gray) {
			PageFactory.showPage(activity, 8, true);
		} else if (v.getId() == R.color.title_color) {
			// Clears the card number and returns focus to it.
			cardNumber.setText("");
			cardNumber.requestFocus();
		}
	}
}
