package com.cmcc.wificity.weizhangchaxun.login;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.weizhangchaxun.bean.ResultHeadBean;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the violation business's base view (searchAction, keep_violation_base): the STATUS of its
 * first row tells how the query opens for a user who is not logged in ("2": the query plug-in).
 */
public final class ViolationLoginManager extends AbstractWebLoadManager {

	public ViolationLoginManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected final Object paserJSON(String json) {
		JSONObject obj = DataUtils.stringToJsonObject(json);
		if (obj == null) {
			return null;
		}
		JSONArray rows = obj.optJSONArray("result");
		JSONObject row = rows == null ? null : rows.optJSONObject(0);
		if (row == null) {
			return null;
		}
		ResultHeadBean result = new ResultHeadBean();
		result.setStatus(row.optString("STATUS"));
		result.setResultDesc(row.optString("NAME"));
		return result;
	}
}
