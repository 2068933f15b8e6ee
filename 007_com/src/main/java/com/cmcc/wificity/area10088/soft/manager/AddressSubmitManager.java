package com.cmcc.wificity.area10088.soft.manager;

import android.content.Context;

import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import org.json.JSONObject;

/** Saves an address; the answer's result is the address's id. */
public final class AddressSubmitManager extends AbstractWebLoadManager<ApiResponse<String>> {
	final AddressApi parent;

	public AddressSubmitManager(AddressApi parent, Context context, String url) {
		super(context, url);
		this.parent = parent;
	}

	@Override
	protected ApiResponse<String> paserJSON(String json) {
		JSONObject object = ZoneLoader.object(json);
		if (object == null) {
			return null;
		}
		ApiResponse<String> response = ZoneLoader.head(object);
		response.result = object.optString("result");
		return response;
	}
}
