/*
 * Reads a return-report response into a ReturnReportResultBean. paserJSON delegates to
 * parseReturnReport, which copies status and msg and, when a data object exists, copies the phone
 * and returnReport texts into a ReturnReportBean.
 */
package com.cmcc.wificity.sjgo.mine.parser;

import android.content.Context;

import com.cmcc.wificity.sjgo.mine.bean.ReturnReportBean;
import com.cmcc.wificity.sjgo.mine.bean.ReturnReportResultBean;
import com.cmcc.wificity.sjgo.utils.Validator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退货举报
 */
public class ReturnReportParser extends com.cylalix.afinal.a.a {
	public ReturnReportParser(Context context, String url) {
		super(context, url);
	}

	@Override
	protected final Object paserJSON(String result) {
		return parseReturnReport(result);
	}

	private ReturnReportResultBean parseReturnReport(final String result) {
		ReturnReportResultBean resultBean = new ReturnReportResultBean();
		if (Validator.isNullLiteralOrEmpty(result)) {
			return resultBean;
		}
		try {
			JSONObject json = new JSONObject(result);
			resultBean.status = json.optInt("status");
			resultBean.msg = json.optString("msg");

			ReturnReportBean bean = new ReturnReportBean();
			JSONObject data = json.optJSONObject("data");
			// Without data, the ReturnReportBean built above is dropped and data stays null,
			// unlike OrderDetailParser, which attaches an empty order.
			if (data == null) {
				return resultBean;
			}
			// 联系电话
			bean.phone = data.optString("phone");
			// 退货须知
			bean.returnReport = data.optString("returnReport");
			resultBean.data = bean;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return resultBean;
	}
}
