package com.cmcc.wificity.sjgo.mine.request;

import android.content.Context;

import com.cmcc.wificity.sjgo.bean.BaseBean;
import com.cmcc.wificity.sjgo.utils.StringUtils;

import org.json.JSONObject;

/** Cancels an unpaid order. */
public class CancelOrderRequest extends com.cylalix.afinal.a.a {

	public CancelOrderRequest(Context context, String url) {
		super(context, url);
	}

	@Override
	protected Object paserJSON(String json) {
		if (StringUtils.isEmpty(json)) {
			return null;
		}
		try {
			JSONObject object = new JSONObject(json);
			BaseBean result = newResult();
			result.code = object.optInt("code", -1);
			result.msg = object.optString("msg");
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** The bean the answer's code and message go into. */
	protected BaseBean newResult() {
		return new BaseBean();
	}
}
