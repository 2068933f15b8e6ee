package com.cmcc.wificity.sjgo.mine.request;

import android.content.Context;

import com.cmcc.wificity.sjgo.mine.bean.OrderListResult;
import com.cmcc.wificity.sjgo.utils.StringUtils;

import org.json.JSONObject;

/** Confirms that an order's goods arrived (its SOID posted as JSON). */
public final class ReceiveGoodsRequest extends com.cylalix.afinal.a.a {

	public ReceiveGoodsRequest(Context context, String url) {
		super(context, url);
	}

	@Override
	protected Object paserJSON(String json) {
		if (StringUtils.isEmpty(json)) {
			return null;
		}
		try {
			JSONObject object = new JSONObject(json);
			OrderListResult result = new OrderListResult();
			result.code = object.optInt("code", -1);
			result.msg = object.optString("msg");
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
