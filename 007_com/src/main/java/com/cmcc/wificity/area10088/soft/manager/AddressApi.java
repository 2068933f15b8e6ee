package com.cmcc.wificity.area10088.soft.manager;

import android.content.Context;

import com.cmcc.wificity.area10088.soft.bean.order.AddressInfo;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import org.apache.http.HttpEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The user's delivery addresses: the list, and the form that saves one (new when it has no id). */
public final class AddressApi {
	private static final AddressApi instance = new AddressApi();

	public static AddressApi getInstance() {
		return instance;
	}

	public void load(Context context, AbstractWebLoadManager.OnWebLoadListener<ApiResponse<List<AddressInfo>>> listener) {
		new ZoneLoader<List<AddressInfo>>(context) {
			@Override
			List<AddressInfo> parseResult(JSONObject answer) throws JSONException {
				List<AddressInfo> addresses = new ArrayList<AddressInfo>();
				JSONArray list = answer.optJSONArray("result");
				for (int i = 0; list != null && i < list.length(); i++) {
					JSONObject object = list.getJSONObject(i);
					AddressInfo address = new AddressInfo();
					address.id = object.optString("ID");
					address.name = object.optString("NAME");
					address.recPhone = object.optString("REC_PHONE");
					address.fix_telphone = object.optString("FIX_TELPHONE");
					address.city_name = object.optString("CITY_NAME");
					address.area_name = object.optString("AREA_NAME");
					address.street = object.optString("STREET");
					address.isDefault = object.optInt("IS_DEFAULT");
					addresses.add(address);
				}
				return addresses;
			}
		}.load(listener, AppFlags.buildEntity("addressListAction"));
	}

	public static HttpEntity buildParams(AddressInfo address) {
		return AppFlags.buildEntity("addressSubmitAction", "id", address.id == null ? "" : address.id, "name", address.name,
				"recPhone", address.recPhone, "fixTelphone", address.fix_telphone, "cityName", address.city_name,
				"areaName", address.area_name, "street", address.street, "isDefault", String.valueOf(address.isDefault));
	}
}
