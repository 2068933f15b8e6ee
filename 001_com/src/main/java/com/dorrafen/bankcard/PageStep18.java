/*
 * Loading page for the withdraw flow that checks the user's account and then finds a debit card to
 * withdraw to. onInit animates four images and sends mpayQueryUserInfo for the stored user and
 * partner IDs. A successful reply copies the user fields into the app params and checks them in
 * turn. A failing check stores a WITHDRAW_RESULT code, opens the withdraw result screen and
 * finishes every page. If all checks pass, bankCardBindingList is requested, its reply is filtered
 * to debit cards, and page 19 opens if any remain or page 12 if none do.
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
import com.dorrafen.micropay.sdk.bean.UserInfoBean;
import com.dorrafen.micropay.util.PageUtil;
import com.dorrafen.micropay.util.ResultCodes;
import com.dorrafen.micropay.util.SdkClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpStatus;
import org.json.JSONException;
import org.json.JSONObject;

public class PageStep18 extends PageView {

	private ImageView img01;
	private ImageView img02;
	private ImageView img03;
	private ImageView img04;

	public PageStep18(BaseActivity activity) {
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
			if ("mpayQueryUserInfo".equals(methodName)) {
				try {
					UserInfoBean info = this.getParser().parseObject(headers.toString(), UserInfoBean.class);
					// A result code other than EXECUTE_SUCCESS changes nothing: the fields are not
					// stored and the page stays open.
					if ("EXECUTE_SUCCESS".equals(headers
							.getString("resultCode"))) {
						this.app.putParam("realName", info.realName);
						this.app.putParam("balance", info.balance);
						this.app.putParam("certifyStatus", info.certifyStatus);
						this.app.putParam("certifyRank", info.certifyRank);
						this.app.putParam("mPayStatus", info.mPayStatus);
						this.app.putParam("mobileNo", info.mobileNo);
						this.app.putParam("runtimeStatus", info.runtimeStatus);
						this.app.putParam("userStatus", info.userStatus);

						// Only the first failing check sets WITHDRAW_RESULT, and the card list
						// is requested only when every check passes.
						if (Integer.parseInt(this.app.getParam("certifyRank")
								.toString()) < 3) {
							// For example, a certifyRank of "2" parses to 2, which is below 3, so
							// the result is UN_CERTIFY; a non-numeric rank throws
							// NumberFormatException, which neither catch below handles.
							this.app.putParam("WITHDRAW_RESULT", "UN_CERTIFY");
							PageUtil.openWithdrawResult(this.getContext());
							PageUtil.finishAll();
						} else if (!this.app.getParam("runtimeStatus").toString()
								.equals("T")) {
							this.app.putParam("WITHDRAW_RESULT",
									"USER_STATUS_ERROR");
							PageUtil.openWithdrawResult(this.getContext());
							PageUtil.finishAll();
						} else if (this.app.getParam("userStatus").toString()
								.equals("W")) {
							this.app.putParam("WITHDRAW_RESULT", "USER_WRONG");
							PageUtil.openWithdrawResult(this.getContext());
							PageUtil.finishAll();
						} else {
							this.sendRequest(SdkClient.bankCardBindingList(this.app
									.getParam(ResultCodes.KEY_USER_ID)
									.toString()));
						}
					}
				} catch (ResponseParseException e) {
					e.printStackTrace();
					activity.setResult(ResultCodes.RESULT_CLOSE);
					activity.finish();
				} catch (JSONException e) {
					e.printStackTrace();
					activity.setResult(ResultCodes.RESULT_CLOSE);
					activity.finish();
				}
			}
			
			if ("bankCardBindingList".equals(methodName)) {
				try {
					List<CardBindInfo> cards = (List<CardBindInfo>) this.getParser().parseByType(
							headers.getJSONArray("bankCards").toString(), new BankCardListTypeToken(this).getType());
					// A failed result code leaves the page open, while an empty list goes to page
					// 12.
					if ("EXECUTE_SUCCESS".equals(headers
							.getString("resultCode"))) {
						if (cards.size() > 0) {
							List<CardBindInfo> debitCards = new ArrayList<CardBindInfo>();
							for (CardBindInfo b : cards) {
								Log.i("银行卡类型：",b.bankCardType);
								// The match is exact and case-sensitive; for example, a DEBIT card
								// and a CREDIT card leave one card and open page 19, and two
								// CREDIT cards leave none and open page 12.
								if (b.bankCardType.equals("DEBIT")) {
									debitCards.add(b);
								}
							}
							
							if (debitCards.size() > 0) {
								// Only the filtered debit cards are stored as "bindBank" for the
								// next page.
								this.app.putParam("bindBank", debitCards);
								PageFactory.openPage(activity, 19);
							} else {
								PageFactory.openPage(activity, 12);
							}
						} else {
							PageFactory.openPage(activity, 12);
						}
					}
				} catch (ResponseParseException e) {
					e.printStackTrace();
					activity.setResult(ResultCodes.RESULT_CLOSE);
					activity.finish();
				} catch (JSONException e) {
					e.printStackTrace();
					activity.setResult(ResultCodes.RESULT_CLOSE);
					activity.finish();
				}
			}
		}
		// A non-200 status shows the code in a toast and closes the activity; an exception closes
		// it without a toast.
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

	@Override
	protected final void onInit() {
		super.onInit();
		this.img01 = (ImageView) this.findViewById(R.color.bus_error_text);
		this.img02 = (ImageView) this.findViewById(R.color.gesture_background);
		this.img03 = (ImageView) this.findViewById(R.color.color_hei_8);
		this.img04 = (ImageView) this.findViewById(R.color.flight_blue);

		// The alpha pulses from 0.7 to 1.0 every 1000 ms; a repeat count of -1 is
		// Animation.INFINITE, so it runs without end.
		AlphaAnimation am = new AlphaAnimation(0.7f, 1.0f);
		am.setDuration(1000);
		am.setRepeatCount(-1);

		img01.startAnimation(am);
		img02.startAnimation(am);
		img03.startAnimation(am);
		img04.startAnimation(am);
		
		// Both KEY_USER_ID and "partnerId" must already be in the app params, or toString throws
		// before the request is sent.
		this.sendRequest(SdkClient.mpayQueryUserInfo(app.getParam(ResultCodes.KEY_USER_ID).toString(), app.getParam("partnerId").toString()));
	}

}
