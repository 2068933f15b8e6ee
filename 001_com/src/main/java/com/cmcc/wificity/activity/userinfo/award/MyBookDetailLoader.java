/*
 * Turns a single booking-detail response into one MyBookBean by copying its top-level fields. The
 * nested prod_desc string is itself parsed as JSON and flattened into readable "key:value" lines,
 * and reason is split onto lines at commas. Returns null when the body is blank, the text "null"
 * or does not parse. Otherwise it returns a bean whose missing fields hold the optString, optInt
 * and optDouble defaults.
 */
package com.cmcc.wificity.activity.userinfo.award;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.activity.userinfo.bean.MyBookBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class MyBookDetailLoader extends AbstractWebLoadManager {

	public MyBookDetailLoader(Context context, String url) {
		super(context, url, null);
	}

	/** 把字符串解析为JSONObject对象 */
	private static JSONObject parseJsonObject(String content) {
		// Returns null for empty text or malformed JSON, logging the parse error instead of
		// throwing, so the caller keeps its default description.
		JSONObject json = null;
		try {
			if (!TextUtils.isEmpty(content)) {
				json = new JSONObject(content);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	@Override
	protected final Object paserJSON(String content) {
		MyBookBean myBook = null;
		if (content != null && !content.equals("")&& !content.equalsIgnoreCase("null")) {
			JSONObject json = DataUtils.stringToJsonObject(content);
			if (json != null) {
				myBook = new MyBookBean();
				myBook.setResult(json.optString("result"));
				myBook.setResultdesc(json.optString("resultdesc"));
				myBook.setApp_code(json.optString("app_code"));
				myBook.setApp_name(json.optString("app_name"));
				myBook.setAppId(json.optString("appId"));
				myBook.setAppKey(json.optString("appKey"));
				myBook.setBuyer_id(json.optString("buyer_id"));
				myBook.setCall_type(json.optString("call_type"));
				myBook.setContact_mobile(json.optString("contact_mobile"));
				myBook.setFlow_status(json.optString("flow_status"));
				myBook.setImage_url(json.optString("image_url"));
				myBook.setInvalid_time(json.optString("invalid_time"));
				myBook.setMerchant_id(json.optString("merchant_id"));
				myBook.setMerchant_name(json.optString("merchant_name"));
				myBook.setMobile_system(json.optString("mobile_system"));
				myBook.setNotice_url(json.optString("notice_url"));
				myBook.setNumber(json.optInt("number"));
				myBook.setOrder_id(json.optString("order_id"));
				myBook.setPayment_type_flag(json.optString("payment_type_flag"));
				myBook.setPrice(json.optDouble("price"));
				myBook.setPref_detail(json.optString("pref_detail"));
				myBook.setPref_msg(json.optString("pref_msg"));
				myBook.setOrder_money(json.optString("order_money"));

				// This default text stays whenever prod_desc is absent, the literal "null", not
				// valid JSON, or an object with no keys.
				myBook.setProd_desc("该订单无详情内容");
				String prod_desc = json.optString("prod_desc");
				if (prod_desc != null && !prod_desc.equals("") && !prod_desc.equals("null")) {
					JSONObject prod_descJs = parseJsonObject(prod_desc);
					StringBuilder prod_descSB;
					prod_descSB = new StringBuilder("");
					if (prod_descJs != null) {
						Iterator<String> i = prod_descJs.keys();
						String key = null;
						if (i != null) {
							// Each key becomes a line such as "size:L", in the order keys() yields
							// them; e.g. {"size":"L","qty":"2"} builds "size:L\nqty:2\n".
							while (i.hasNext()) {
								key = i.next();
								prod_descSB.append(key + ":"); // 键,值
								prod_descSB.append(prod_descJs.optString(key)+ "\n");
							}
							if (prod_descSB.length() > 0) {
								// Cuts off the final newline so the text has no trailing blank
								// line, giving "size:L\nqty:2" for the example above.
								myBook.setProd_desc(prod_descSB.toString().substring(0,prod_descSB.lastIndexOf("\n")));
							}
						}
					}
				}

				myBook.setProd_id(json.optString("prod_id"));
				myBook.setProd_name(json.optString("prod_name"));
				myBook.setRuleId(json.optString("ruleId"));
				myBook.setTotal_fee(json.optDouble("total_fee"));
				myBook.setTp_code(json.optString("tp_code"));
				myBook.setTp_name(json.optString("tp_name"));

				myBook.setApply_status(json.optString("apply_status"));
				String reason = json.optString("reason");
				if (reason != null && !reason.equals(""))
					reason = reason.replaceAll(",", "\n");
				myBook.setReason(reason);
				myBook.setCreate_date(json.optString("create_date"));
				myBook.setRefundable(json.optString("refundable"));

				myBook.setTel_goodsid(json.optString("tel_goodsid"));
				myBook.setTel_merid(json.optString("tel_merid"));
			} 
		} 

		return myBook;
	}

}
