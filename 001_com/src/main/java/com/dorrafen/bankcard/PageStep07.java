/*
 * Loading page that starts a payment by fetching the trade for the stored order ID, then queries
 * the user's bound cards and routes to the next page. Control runs in a fixed order: onInit
 * animates four images and sends queryTradeInfo. The queryTradeInfo response stores the trade in
 * the tradeDetail field and in the shared app params, then sends queryBindCard. The queryBindCard
 * response reads tradeDetail.orderType to pick a route, so it depends on the trade response having
 * been handled first. A non-200 status or a transport exception closes the activity with
 * RESULT_CLOSE.
 */
package com.dorrafen.bankcard;

import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.cmcc.wificity.R;
import com.dorrafen.common.ResponseParseException;
import com.dorrafen.flow.PageFactory;
import com.dorrafen.flow.PageView;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.DeviceUtil;
import com.dorrafen.micropay.util.ResultCodes;
import com.dorrafen.micropay.util.SdkClient;

import java.util.List;

import org.apache.http.HttpStatus;
import org.json.JSONException;
import org.json.JSONObject;

public class PageStep07 extends PageView {

	/**
	 * Set by the queryTradeInfo response and read again by the later queryBindCard response; it is
	 * null until that first response arrives.
	 */
	private TradeDetailInfo tradeDetail;

	public PageStep07(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected final Object getContent() {
		return ResLoader.getLayout(R.drawable.aa_btn_cmt_selected);
	}

	@Override
	public final void onResponse(int statusCode, String methodName,
			JSONObject headers, Throwable exception) {
		if (statusCode == HttpStatus.SC_OK && exception == null) {
			if ("queryTradeInfo".equals(methodName)) {
				this.tradeDetail = this.getParser().parseObject(headers.toString(),
						TradeDetailInfo.class);
				// A blank outOrderNo is only logged, and the flow goes on without storing
				// kYjParamOutOrderID.
				if (this.tradeDetail.outOrderNo == null
						|| this.tradeDetail.outOrderNo.trim().length() == 0) {
					Log.w("SdkClient",
							"The trade info returned from server are not found!");
				} else {
					this.app.putParam("kYjParamOutOrderID",
							this.tradeDetail.outOrderNo);
				}

				if ("EXECUTE_SUCCESS".equals(this.tradeDetail.getResultCode())) {
					if ("TRADE_CLOSED".equals(this.tradeDetail.tradeStatus)) {
						this.showToast("该笔交易已经关闭");
						activity.setResult(ResultCodes.RESULT_CLOSE);
						activity.finish();
						// Returning here skips super.onResponse, so the base class never sees a
						// response for a closed or already-paid trade.
						return;
					} else if ("TRADE_FINISHED"
							.equals(this.tradeDetail.tradeStatus)) {
						this.showToast("该笔交易已经付款成功");
						activity.setResult(ResultCodes.RESULT_CLOSE);
						activity.finish();
						return;
					} else {
						this.app.putParam("tradeDetailInfo", this.tradeDetail);
						this.app.putParam("tradeNo", this.tradeDetail.tradeNo);
						String mbId = this.app
								.getParam("kYjParamMemberID")
								.toString();
						this.app.getParam("kYjParamPartnerID").toString();
						// For orderType "2" the buyer ID is sent with the query and the reply is a
						// card list; other order types send null and get back a single card
						// object.
						if ("2".equals(this.tradeDetail.orderType)) {
							this.sendRequest(SdkClient.queryBindCard(mbId,
									DeviceUtil.getDeviceId(activity),
									this.tradeDetail.buyerId,
									this.tradeDetail.tradeNo));
						} else {
							this.sendRequest(SdkClient.queryBindCard(mbId,
											DeviceUtil.getDeviceId(activity),
											null, this.tradeDetail.tradeNo));
						}
					}
				} else {
					this.showToast(this.tradeDetail.getResultMessage());
					activity.setResult(ResultCodes.RESULT_CLOSE);
					activity.finish();
				}
			} else if ("queryBindCard".equals(methodName)) {
				if ("2".equals(this.tradeDetail.orderType)) {
					try {
						// The card list is parsed before the result code is checked, and a missing
						// "bankCards" array prints the JSONException and opens page 12.
						List<CardBindInfo> cards = (List<CardBindInfo>) this.getParser().parseByType(headers
								.getJSONArray("bankCards").toString(), new CardBindListTypeToken(this).getType());
						if ("EXECUTE_SUCCESS".equals(headers
								.getString("resultCode"))) {
							// An empty list, a failed result code and any parse error all lead to
							// page 12; only a non-empty list is stored as "bindBank" for page 11.
							if (cards.size() == 0) {
								PageFactory.openPage(activity, 12);
							} else {
								this.app.putParam("bindBank", cards);
								PageFactory.openPage(activity, 11);
							}
						} else {
							PageFactory.openPage(activity, 12);
						}
					} catch (ResponseParseException e) {
						e.printStackTrace();
						PageFactory.openPage(activity, 12);
					} catch (JSONException e) {
						e.printStackTrace();
						PageFactory.openPage(activity, 12);
					}
				} else {
					try {
						ResLoader.clearUp();
						CardBindInfo cardInfo = this.getParser().parseObject(
								headers.toString(), CardBindInfo.class);
						if ("EXECUTE_SUCCESS".equals(cardInfo.getResultCode())) {
							this.app.putParam("bindBank", cardInfo);
							// The single card is stored as "bindBank", the value page 11 accepts
							// when it is not a list.
							PageFactory.openPage(activity, 5);
						} else {
							PageFactory.openPage(activity, 1);
						}
					} catch (Exception e) {
						// Any failure while parsing the single card, including a runtime
						// exception, falls back to page 1, the same as a failed result code.
						PageFactory.openPage(activity, 1);
					}
				}
			}
		}
		// These checks run after the success branch for every response, so a non-200 status both
		// shows the code in a toast and closes the activity.
		if (statusCode != HttpStatus.SC_OK) {
			this.showToast("获取数据出错：" + statusCode);
			activity.setResult(ResultCodes.RESULT_CLOSE);
			activity.finish();
		}
		if (exception != null) {
			activity.setResult(ResultCodes.RESULT_CLOSE);
			activity.finish();
		}
		super.onResponse(statusCode, methodName, headers, exception);
	}

	private ImageView img01;
	private ImageView img02;
	private ImageView img03;
	private ImageView img04;

	@Override
	protected final void onInit() {
		super.onInit();
		this.img01 = ((ImageView) this.findViewById(R.color.bus_error_text));
		this.img02 = ((ImageView) this
				.findViewById(R.color.gesture_background));
		this.img03 = ((ImageView) this.findViewById(R.color.color_hei_8));
		this.img04 = ((ImageView) this.findViewById(R.color.flight_blue));

		// The alpha pulses from 0.7 to 1.0 over 1000 ms; a repeat count of -1 is
		// Animation.INFINITE, so the pulse runs until the page goes away.
		AlphaAnimation am = new AlphaAnimation(0.7f, 1.0f);
		am.setDuration(1000);
		am.setRepeatCount(-1);

		img01.startAnimation(am);
		img02.startAnimation(am);
		img03.startAnimation(am);
		img04.startAnimation(am);
		// This request starts the whole chain; kYjParamOrderID must be set, or the toString call
		// throws.
		this.sendRequest(SdkClient.queryTradeInfo((String) this.app.getParam(
				"kYjParamOrderID").toString()));
	}
}
