/*
 * Confirms payment with an already-bound card. It shows the selected card, the payee, the amount,
 * any exchange rate and the order id. Pressing pay stores the card as cardBindInfo and queries
 * whether its bank is supported. If it is, the first bank entry is stored as bankBinInfo with the
 * bound account number and an SMS code is requested. The getVerifyCode response then opens page 6
 * whether or not sending succeeded, while unsupported cards are sent to page 1. A change button
 * opens a dialog, and back dismisses that dialog first.
 */
package com.dorrafen.bankcard;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.dorrafen.flow.PageFactory;
import com.dorrafen.flow.PageView;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.PageUtil;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.ui.DrawableFactory;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardConfirmPage extends PageView {
	private View pay;
	private View btnChange;
	/**
	 * Card in use, taken from the "bindBank" entry in onInit and also stored as
	 * "current_bindBank".
	 */
	CardBindInfo selectedCardBind;
	private TextView tvCardLast4Number;
	private TradeDetailInfo tradeDetail;
	private Dialog warningDialog;

	public CardConfirmPage(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected final Object getContent() {
		return ResLoader.getLayout(R.drawable.aa_btn_cmt_disable);
	}

	@Override
	public final void onActivityResult(int resultCode, Intent data) {
		// Refreshes only for result code 1 with a non-negative "selectedIdx". The index is not
		// read further; the labels are redrawn from selectedCardBind.
		if (1 == resultCode) {
			if (data.hasExtra("selectedIdx")) {
				if (data.getIntExtra("selectedIdx", -1) >= 0) {
					// 展示选中的卡的信息
					((TextView) findViewById(R.color.button_up)).setText(selectedCardBind.bankName);
					((TextView) findViewById(R.color.button_down)).setText(SDKApplication.getCardTypeName(selectedCardBind.cardType));
					((TextView) findViewById(R.color.background)).setText("**" + selectedCardBind.bankAccountNo.substring(selectedCardBind.bankAccountNo.length() - 4));
				}
			}
		}
	}

	@Override
	public final void onResponse(int taskid, String url, JSONObject result, Throwable t) {
		if (200 == taskid && t == null) {
			if ("querySupportBank".equals(url)) {
				try {
					JSONArray ja = result.getJSONArray("banks");
					// ConfirmBinListType gives the parser the generic List<CardBinInfo> type.
					List<CardBinInfo> cards = (List<CardBinInfo>) newRequest().fromJson(ja.toString(), new ConfirmBinListType(this).getType());
					// Both "SUCCESS" and "EXECUTE_SUCCESS" count as supported. Any other code, or
					// an empty bank list, sends the user to page 1.
					if (!"SUCCESS".equals(result.getString("resultCode")) && !"EXECUTE_SUCCESS".equals(result.getString("resultCode"))) {
						showToast("你选择的银行卡暂时不受支持,请换一张再试");
						PageFactory.openPage(activity, 1);
					} else if (cards != null && cards.size() > 0) {
						CardBinInfo cardBin = cards.get(0);
						// Only the first entry is used. Its cardNo is set to the bound account
						// number, which the verification page later sends with mobileBindPay.
						cardBin.cardNo = selectedCardBind.bankAccountNo;
						app.put("bankBinInfo", cardBin);
						postRequest(SdkClient.getVerifyCode(selectedCardBind.mobileNo, tradeDetail.tradeNo));
					} else {
						showToast("你选择的银行卡暂时不受支持,请换一张再试");
						PageFactory.openPage(activity, 1);
					}
				} catch (Exception e) {
					t = e;
					e.printStackTrace();
				}
			} else if ("getVerifyCode".equals(url)) {
				try {
					if ("EXECUTE_SUCCESS".equals(result.get("resultCode"))) {
						showToast("短信发送成功");
					} else {
						showToast("短信发送失败");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Page 6 opens after any getVerifyCode response, even a failed send or a parse
				// error.
				PageFactory.openPage(activity, 6);
			}
		}
		super.onResponse(taskid, url, result, t);
	}

	@Override
	protected final void onInit() {
		super.onInit();
		pay = findViewById(R.color.ad_gprs_use_color);
		pay.setOnClickListener(this);
		int color = ResLoader.getColor(R.layout.aa_vote_img_item);
		pay.setBackgroundDrawable(DrawableFactory.create(1, ResLoader.getDim(R.anim.predetermine_fragment_in_left), color, color, null));
		btnChange = findViewById(R.color.bbs_white);

		// Enabled by default; onInit may remove the listener below.
		btnChange.setFocusable(true);
		btnChange.setFocusableInTouchMode(true);
		btnChange.setClickable(true);
		btnChange.setOnClickListener(this);
		Object bankBinList = app.get("bindBank");
		// "bindBank" is either a list, whose first item is the default and which must not be
		// empty, or a single CardBindInfo. The click settings above already apply, so a list of
		// any size keeps the change button active. Only a single non-list entry has its listener
		// removed.
		if (bankBinList instanceof List<?>) {
			selectedCardBind = ((List<CardBindInfo>) bankBinList).get(0);
			if (((List<?>) bankBinList).size() > 1) {
				btnChange.setFocusable(true);
				btnChange.setFocusableInTouchMode(true);
				btnChange.setClickable(true);
				btnChange.setOnClickListener(this);
			}
		} else {
			selectedCardBind = (CardBindInfo) bankBinList;
			btnChange.setOnClickListener(null);
		}
		app.put("current_bindBank", selectedCardBind);
		tradeDetail = (TradeDetailInfo) app.get("tradeDetailInfo");

		findViewById(R.color.aa_search_bg_color).setOnClickListener(this);
		findViewById(R.color.bus_four_half_trans).setOnClickListener(this);

		this.showSelectedCard();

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
	}

	@Override
	public final void onBackPressed() {
		// Back first closes an open change-card dialog and only then leaves the page.
		if ((warningDialog != null && warningDialog.isShowing())) {
			warningDialog.dismiss();
			return;
		}
		super.onBackPressed();
	}

	/**
	 * Shows "**" plus the last four digits of the account, e.g. "6222000011112222" becomes
	 * "**2222", together with the bank name and card type. The account number needs at least 4
	 * characters.
	 */
	final void showSelectedCard() {
		tvCardLast4Number = (TextView) findViewById(R.color.background);
		tvCardLast4Number.setText("**" + selectedCardBind.bankAccountNo.substring(selectedCardBind.bankAccountNo.length() - 4));
		((TextView) findViewById(R.color.button_up)).setText(selectedCardBind.bankName);
		((TextView) findViewById(R.color.button_down)).setText(SDKApplication.getCardTypeName(selectedCardBind.cardType));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.color.ad_gprs_use_color) {
			// Stored before the query so the later verification page can read the chosen card.
			app.put("cardBindInfo", selectedCardBind);
			postRequest(SdkClient.querySupportBank(selectedCardBind.bankAccountNo, "1"));
		} else if (v.getId() == R.color.aa_search_bg_color) {
			onBackPressed();
		} else if (v.getId() == R.color.bus_four_half_trans) {
			PageFactory.openPage(activity, 1);
		} else if (v.getId() == R.color.bbs_white) {
			// The dialog is kept so onBackPressed can dismiss it.
			warningDialog = PageUtil.showBindCardDialog(getContext(), new NewsDeleteDialogListener(this));
		}
	}

}
