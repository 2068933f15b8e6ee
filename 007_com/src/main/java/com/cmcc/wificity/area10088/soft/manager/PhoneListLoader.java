package com.cmcc.wificity.area10088.soft.manager;

import android.content.Context;

import com.cmcc.wificity.area10088.soft.bean.order.OrderDetail;
import com.cmcc.wificity.area10088.soft.bean.phone.PhoneSimpleInfo;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Loads a list of phones: hot sale, the user's favourites or the phones bought (with their order). */
public final class PhoneListLoader {
	private static final PhoneListLoader instance = new PhoneListLoader();

	public static PhoneListLoader getInstance() {
		return instance;
	}

	public void load(Context context, String action, AbstractWebLoadManager.OnWebLoadListener<ApiResponse<List<PhoneSimpleInfo>>> listener) {
		new ZoneLoader<List<PhoneSimpleInfo>>(context) {
			@Override
			List<PhoneSimpleInfo> parseResult(JSONObject answer) throws JSONException {
				List<PhoneSimpleInfo> phones = new ArrayList<PhoneSimpleInfo>();
				JSONArray list = answer.optJSONArray("result");
				for (int i = 0; list != null && i < list.length(); i++) {
					JSONObject object = list.getJSONObject(i);
					PhoneSimpleInfo phone = new PhoneSimpleInfo();
					AppFlags.parsePhoneInfo(object, phone);
					if (object.has("ORDER_ID")) {
						OrderDetail order = new OrderDetail();
						order.id = object.optString("ORDER_ID");
						order.num = object.optInt("NUM");
						order.totalFee = (float) object.optDouble("TOTAL_FEE", 0);
						order.status = object.optInt("STATUS");
						order.statusName = object.optString("STATUS_NAME");
						order.hadTakeComment = object.optInt("EVA_FLAG") == OrderDetail.STATE_HAD_COMMENTED;
						phone.orderDetail = order;
					}
					phones.add(phone);
				}
				return phones;
			}
		}.load(listener, AppFlags.buildEntity(action));
	}
}
