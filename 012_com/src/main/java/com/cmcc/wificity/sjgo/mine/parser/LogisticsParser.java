/*
 * Turns a logistics JSON response into a LogisticsResultBean. paserJSON delegates to
 * parseLogistics, which copies status and msg from the top level, then builds a LogisticsBean from
 * the data object and hands its Msg array to parseLogisticsInfos. Missing keys fall back to the
 * org.json defaults of 0 and empty text, and a JSONException is printed rather than thrown.
 */
package com.cmcc.wificity.sjgo.mine.parser;

import android.content.Context;

import com.cmcc.wificity.sjgo.mine.bean.LogisticsBean;
import com.cmcc.wificity.sjgo.mine.bean.LogisticsInfoBean;
import com.cmcc.wificity.sjgo.mine.bean.LogisticsResultBean;
import com.cmcc.wificity.sjgo.utils.Validator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 物流详情
 */
public final class LogisticsParser extends com.cylalix.afinal.a.a {
	public LogisticsParser(Context context, String savePath) {
		super(context, savePath);
	}

	@Override
	protected final Object paserJSON(String result) {
		return parseLogistics(result);
	}

	private LogisticsResultBean parseLogistics(final String result) {
		LogisticsResultBean resultBean = new LogisticsResultBean();
		// Empty input skips parsing and returns the freshly built result bean with no setter
		// called.
		if (Validator.isNullLiteralOrEmpty(result)) {
			return resultBean;
		}
		try {
			JSONObject json = new JSONObject(result);
			resultBean.setStatus(json.optInt("status"));
			resultBean.setMsg(json.optString("msg"));

			JSONObject data = json.optJSONObject("data");
			// With no data object, status and msg are kept and data is left unset.
			if (data == null) {
				return resultBean;
			}
			// 数据
			LogisticsBean bean = new LogisticsBean();
			bean.setSOID(data.optString("SOID"));
			bean.setErrMsg(data.optString("ErrMsg"));
			bean.setErrCode(data.optInt("ErrCode"));
			bean.setNow(data.optString("now"));
			bean.setMsg(parseLogisticsInfos(data.optJSONArray("Msg")));
			resultBean.setData(bean);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return resultBean;
	}

	private static LogisticsInfoBean[] parseLogisticsInfos(JSONArray jsonArr) {
		LogisticsInfoBean[] arr = null;
		try {
			// A null or empty array yields null instead of a zero-length array, so readers of
			// getMsg must check for null.
			if (jsonArr != null && jsonArr.length() != 0) {
				arr = new LogisticsInfoBean[jsonArr.length()];
				for (int i = 0; i < jsonArr.length(); i++) {
					JSONObject json = (JSONObject) jsonArr.get(i);
					if (json != null) {
						LogisticsInfoBean info = new LogisticsInfoBean();
						info.setExpressLocation(json
								.optString("ExpressLocation"));
						info.setExpressLog(json.optString("ExpressLog"));
						info.setExpressLogTime(json
								.optString("ExpressLogTime"));
						info.setWaybillNO(json.optString("WaybillNO"));
						// Slots follow the JSON indexes. A JSONException partway leaves the
						// remaining slots null, and the array is still returned.
						arr[i] = info;
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return arr;
	}
}
