/*
 * Parses a pay-order response into an OrderBean with code, message and page. When a result object
 * is present it adds a PriceBean with backUrl and orderId. Empty text, a null JSON object or an
 * exception while parsing yields null.
 */
package com.cmcc.wificity.movie.loader;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.movie.bean.OrderBean;
import com.cmcc.wificity.movie.bean.PriceBean;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public final class PayOrderParser extends HttpLoader {

	public PayOrderParser(Context appContext, String task) {
		super(appContext, task);
	}

	@Override
	protected final Object parse(String response) {
		return executeAsync(response);
	}

	private static OrderBean executeAsync(String response) {
		OrderBean order = null;
		if (!TextUtils.isEmpty(response)) {
			JSONObject object;
			try {
				object = DataUtils.stringToJsonObject(response);
				if (object == null) {
					return order;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return order;
			}
			order = new OrderBean();
			order.code = object.optString("code");
			order.message = object.optString("message");
			order.page = object.optString("page");
			JSONObject jobj = object.optJSONObject("result");
			// Without a result object this method does not assign order.price, so callers must
			// check it before reading orderId.
			if (jobj != null) {
				order.price = new PriceBean();
				order.price.backUrl = jobj.optString("backUrl");
				order.price.orderId = jobj.optString("orderId");
			}
		}
		return order;
	}
}
