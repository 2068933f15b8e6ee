/*
 * Confirm page for paying with a bound card. onInit reads "bindBank", which holds either a list of
 * cards or one card, and "tradeDetailInfo" from the shared app params, then fills in the seller,
 * amounts, rate and masked card views. The confirm click sends querySupportBank for the card
 * number. Its response stores the first BIN entry and requests an SMS code to the card's mobile
 * number, and a successful getVerifyCode response opens page 6. The other clicks go back, open a
 * card-selection dialog or open the agreement page 9.
 */
package com.dorrafen.bankcard;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.dorrafen.common.DrawableFactory;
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

import java.util.List;

import org.apache.http.HttpStatus;
import org.json.JSONException;
import org.json.JSONObject;

public class PageStep11 extends PageView {

	private View confirmView;
	private View selectBankView;

	/**
	 * The card shown and paid with; it is taken from "bindBank" in onInit and is also written to
	 * "current_bindBank" and "cardBindInfo".
	 */
	CardBindInfo bankCardInfo;

	/* 交易详情信息 */
	private TradeDetailInfo tradeDetail;
	/* 对话框 */
	private Dialog dialog;
	private TextView maskedNameText;
	private TextView accountTailText;

	public PageStep11(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected final Object getContent() {
		return ResLoader.getLayout(R.drawable.aa_btn_search_bg);
	}

	@Override
	public final void onActivityResult(int requestCode, Intent data) {
		// The selected index is only checked for being non-negative; the text shown comes from
		// bankCardInfo as it currently stands, not from the index.
		if (requestCode == 1) {
			if (data.hasExtra("selectedIdx")) {
				int selectedIdx = data.getIntExtra("selectedIdx", -1);
				if (selectedIdx >= 0) {
					((TextView) this.findViewById(R.color.button_up))
							.setText(this.bankCardInfo.bankName);
					((TextView) this.findViewById(R.color.button_down))
							.setText(SDKApplication.getCardTypeName(this.bankCardInfo.cardType));
					((TextView) this.findViewById(R.color.background))
							.setText("**" + this.bankCardInfo.bankAccountNo
									.substring(this.bankCardInfo.bankAccountNo.length() - 4));
				}
			}
		}
	}

	@Override
	public final void onResponse(int statusCode, String methodName,
			JSONObject headers, Throwable exception) {
		if (statusCode == HttpStatus.SC_OK && exception == null) {
			if ("querySupportBank".equals(methodName)) {
				try {
					List<CardBinInfo> temp = (List<CardBinInfo>) this.getParser().parseByType(
							headers.getJSONArray("banks").toString(), new BankBinListTypeToken(this).getType());
					// Either "SUCCESS" or "EXECUTE_SUCCESS" counts as supported; any other code,
					// or an empty or null list, shows the same toast and returns to page 1.
					if (!"SUCCESS".equals(headers.getString("resultCode"))
							&& !"EXECUTE_SUCCESS"
									.equals(headers.getString("resultCode"))) {
						this.showToast("你选择的银行卡暂时不受支持,请换一张再试");
						PageFactory.openPage(activity, 1);
					} else if (temp == null || temp.size() <= 0) {
						this.showToast("你选择的银行卡暂时不受支持,请换一张再试");
						PageFactory.openPage(activity, 1);
					} else {
						// Only the first BIN entry is used; it is given the card number before
						// being stored as "bankBinInfo".
						temp.get(0).cardNo = this.bankCardInfo.bankAccountNo;
						this.app.putParam("bankBinInfo",
								temp.get(0));
						// With no mobile number the user only sees a toast, and no SMS request is
						// sent.
						if (bankCardInfo.mobileNo != null
								&& !"".equals(bankCardInfo.mobileNo)) {
							this.sendRequest(SdkClient.getVerifyCode(bankCardInfo.mobileNo,
									this.tradeDetail.tradeNo));
						} else {
							this.showToast("您还没有绑定手机号");
						}
					}
				} catch (Exception e) {
					// The caught parse or JSON error is passed on to super.onResponse in place of
					// the original null exception.
					exception = e;
					e.printStackTrace();
				}
			} else if ("getVerifyCode".equals(methodName)) {
				try {
					// A missing resultCode makes get throw a JSONException, which is only printed,
					// so the page stays where it is.
					if ("EXECUTE_SUCCESS".equals(headers.get("resultCode"))) {
						this.showToast("短信发送成功");
						PageFactory.openPage(activity, 6);
					} else {
						this.showToast("短信发送失败");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		super.onResponse(statusCode, methodName, headers, exception);
	}

	@Override
	protected final void onInit() {
		super.onInit();
		this.confirmView = this
				.findViewById(R.color.ad_gprs_use_color);
		this.confirmView.setOnClickListener(this);
		int color = ResLoader.getColor(R.layout.aa_vote_img_item);
		this.confirmView.setBackgroundDrawable(DrawableFactory.createBackground(
				1,
				ResLoader
						.getDim(R.anim.predetermine_fragment_in_left),
				color, color, null));

		this.selectBankView = this.findViewById(R.color.bbs_white);

		// Card selection is enabled for every value here; a list keeps this listener, and only a
		// single non-list value removes it below.
		this.selectBankView.setFocusable(true);
		this.selectBankView.setFocusableInTouchMode(true);
		this.selectBankView.setClickable(true);
		this.selectBankView.setOnClickListener(this);
		this.findViewById(R.color.message).setOnClickListener(
				this);
		this.findViewById(R.color.greyline).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View ignored) {
						PageUtil.showBankCardDialog(getContext(),
								new CampusHandler(PageStep11.this));
					}
				});
		Object tempBank = this.app.getParam("bindBank");
		if (tempBank instanceof List) {
			List<CardBindInfo> banks = (List<CardBindInfo>) tempBank;
			// A list must be non-empty, since the first card is chosen by default.
			this.bankCardInfo = banks.get(0);
			if (banks.size() > 1) {
				this.selectBankView.setFocusable(true);
				this.selectBankView.setFocusableInTouchMode(true);
				this.selectBankView.setClickable(true);
				this.selectBankView.setOnClickListener(this);
			}
		} else {
			this.bankCardInfo = (CardBindInfo) tempBank;
			this.selectBankView.setOnClickListener(null);
		}
		this.app.putParam("current_bindBank",
				this.bankCardInfo);
		this.tradeDetail = (TradeDetailInfo) this.app
				.getParam("tradeDetailInfo");

		this.findViewById(R.color.aa_search_bg_color)
				.setOnClickListener(this);
		this.bindCardViews();
		((TextView) this
				.findViewById(R.color.arrivetime_black))
				.setText(this.tradeDetail.sellerRealName);
		((TextView) this
				.findViewById(R.color.bbs_hui)).setText("\uffe5"
				+ this.tradeDetail.tradeAmount);
		((TextView) this
				.findViewById(R.color.arrivetime_bg))
				.setText(SDKApplication.getCurrencySymbol(this.tradeDetail.swapCurrency)
						+ this.tradeDetail.swapAmount);
		// The rate row is shown only when the rate is not exactly 1; for example, a rate of 1
		// hides it and a rate of 6.5 shows "6.5".
		if (this.tradeDetail.rate != 1) {
			this.findViewById(
					R.color.arrivetime_transparent).setVisibility(
					View.VISIBLE);
			((TextView) this.findViewById(
					R.color.bbs_text_color_hui))
					.setText(this.tradeDetail.rate + "");
		} else {
			this.findViewById(R.color.arrivetime_transparent)
					.setVisibility(View.GONE);
		}
		((TextView) this.findViewById(R.color.arrivetime_white)).setText((String)app.getParam("kYjParamOutOrderID"));
	}

	final void bindCardViews() {
		this.maskedNameText = (TextView) this.findViewById(R.color.shake_message);
		// Only the first character of the real name is kept, so "Wang" shows as "W**"; the name
		// must not be empty.
		this.maskedNameText.setText(this.tradeDetail.realName.substring(0, 1)
				+ "**");
		this.accountTailText = (TextView) this
				.findViewById(R.color.background);
		// The account number must have at least four characters; for example, "6222000012345678"
		// shows as "(**5678)".
		this.accountTailText.setText("(**"
				+ this.bankCardInfo.bankAccountNo.substring(this.bankCardInfo.bankAccountNo
						.length() - 4) + ")");
		((TextView) this.findViewById(R.color.button_up))
				.setText(this.bankCardInfo.bankName);
		((TextView) this.findViewById(R.color.button_down))
				.setText(SDKApplication.getCardTypeName(this.bankCardInfo.cardType)); // 说明是借记卡还是信用卡
	}

	@Override
	public final void onBackPressed() {
		// Only the dialog opened from selectBankView is stored in dialog; the one opened by the
		// separate listener in onInit is not, so back does not dismiss it.
		if (this.dialog != null && this.dialog.isShowing()) {
			this.dialog.dismiss();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.color.ad_gprs_use_color) {
			// The card is stored as "cardBindInfo" before the request, so later pages can read the
			// card that was confirmed.
			this.app.putParam("cardBindInfo", this.bankCardInfo);
			this.sendRequest(SdkClient.querySupportBank(this.bankCardInfo.bankAccountNo, "1"));
		} else if (v.getId() == R.color.aa_search_bg_color) {
			this.onBackPressed();
		} else if (v.getId() == R.color.bbs_white) {
			this.dialog = PageUtil.showBankCardDialog(
					this.getContext(), new CampusHandler(this));
		} else if (v.getId() == R.color.message) {
			PageFactory.openPage(activity, 9);
		}
	}
}
