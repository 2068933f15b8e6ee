/*
 * Turns a payment reply into a PaymentBet by copying six string fields from the top-level JSON
 * object; null input, or text DataUtils cannot parse, yields null.
 */
package com.cmcc.wificity.lotteryticket.ticket.manager;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.ticket.entity.PaymentBet;
import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public class DoubleBallPaymentManager extends AbstractWebLoadManager<PaymentBet> {

	public DoubleBallPaymentManager(Context context, String uri) {
		super(context, uri);
	}

	@Override
	protected PaymentBet paserJSON(String result) {
		PaymentBet bet = null;
		if(result != null){
			JSONObject data = DataUtils.stringToJsonObject(result);
			if(data != null){
				bet = payment(data);
			}
		}
		return bet;
	}

	/**
	 * Each field is read with optString, so missing keys become empty strings and every field of
	 * the returned bet is set.
	 */
	private PaymentBet payment(JSONObject data) {
		PaymentBet bet = new PaymentBet();
		bet.setResult(data.optString("result"));
		bet.setBackUrl(data.optString("backUrl"));
		bet.setService_name(data.optString("service_name"));
		bet.setOrder_create_resp(data.optString("order_create_resp"));
		bet.setResultdesc(data.optString("resultdesc"));
		bet.setOrderId(data.optString("orderId"));	
		return bet;
	}
}
