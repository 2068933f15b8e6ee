package com.cmcc.wificity.sjgo.mine.manager;

import android.content.Context;

import com.cmcc.wificity.sjgo.mine.bean.OrderInfoBean;
import com.cmcc.wificity.sjgo.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/** One order by its number (order/getOrderInfo). */
public final class OrderInfoManager extends com.cylalix.afinal.a.a {

	public OrderInfoManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected Object paserJSON(String json) {
		if (StringUtils.isEmpty(json)) {
			return null;
		}
		try {
			JSONObject object = new JSONObject(json);
			OrderInfoBean order = new OrderInfoBean();
			order.status = object.optString("status");
			order.msg = object.optString("msg");
			JSONObject data = object.optJSONObject("data");
			if (data != null) {
				order.soid = data.optString("SOID");
				order.orderTime = data.optString("ordertime");
				order.payTime = data.optString("paytime");
				order.amount = data.optDouble("orderactual", 0);
				order.shipping = data.optDouble("transportation", 0);
				order.discount = data.optDouble("discount", 0);
				order.state = data.optString("state");
				order.stateText = data.optString("stateText");
				order.storeId = data.optString("storeId");
				order.storeName = data.optString("storeName");
				order.phone = data.optString("storePhone");
				order.payInfo = data.optString("payInfo");
				order.refundInfo = data.optString("refundNote");
				JSONArray goods = data.optJSONArray("goods");
				if (goods != null && goods.length() > 0) {
					order.goodsName = goods.optJSONObject(0).optString("goods_name");
					order.goodsImage = goods.optJSONObject(0).optString("goods_img");
				}
			}
			return order;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
