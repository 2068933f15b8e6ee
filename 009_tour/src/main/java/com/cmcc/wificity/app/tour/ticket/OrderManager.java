package com.cmcc.wificity.app.tour.ticket;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 * Places a ticket order (orderActivity).
 */
public class OrderManager extends AbstractWebLoadManager<OrderBean> {

	public OrderManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected OrderBean paserJSON(String result) {
		JSONObject json = DataUtils.stringToJsonObject(result);
		if (json == null) {
			return null;
		}
		OrderBean bean = new OrderBean();
		bean.setResult_code(json.optString("result_code"));
		bean.setResult_desc(json.optString("result_desc"));
		bean.setOrderId(json.optString("orderId"));
		bean.setTicket(json.optInt("ticket", 0));
		bean.setLimitticket(json.optInt("limitticket", 0));
		bean.setOrderticket(json.optInt("orderticket", 0));
		return bean;
	}
}
