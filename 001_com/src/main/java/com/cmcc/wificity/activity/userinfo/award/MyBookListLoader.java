/*
 * Parses the booking-list response into MyBookBean objects, one per element of the "obj" array.
 * Each element's fields are flattened the same way the single-booking detail parser does it. The
 * static parseMyBooks does the work and paserJSON only delegates to it, so other code can parse a
 * response without running a loader. Returns null when the body is blank, the text "null" or
 * unparseable. Returns an empty list when "obj" is missing or empty.
 */
package com.cmcc.wificity.activity.userinfo.award;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.activity.userinfo.bean.MyBookBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取我的预约列表
 */
public final class MyBookListLoader extends AbstractWebLoadManager {

	public MyBookListLoader(Context context, String url) {
		super(context, url, null);
	}

	/**
	 * Reads app_id and app_key here, while the detail parser reads appId and appKey. It leaves
	 * result and resultdesc unset, since each bean is built from one array element rather than the
	 * top-level object.
	 */
	public static List<MyBookBean> parseMyBooks(String content) {
		List<MyBookBean> myBooks = null;
		if (content != null && !content.equals("")&& !content.equalsIgnoreCase("null")) {
			JSONObject json = DataUtils.stringToJsonObject(content);
			if (json != null) {
				myBooks = new ArrayList<MyBookBean>();
				JSONArray valueArray = json.optJSONArray("obj");
				if (valueArray != null && valueArray.length() > 0) {
					for (int i = 0; i < valueArray.length(); i++) {
						MyBookBean myBook = new MyBookBean();
						// The outer response object is no longer needed once valueArray has been
						// taken, so json is reused for the current element.
						json = valueArray.optJSONObject(i);

						myBook.setApp_code(json.optString("app_code"));
						myBook.setApp_name(json.optString("app_name"));
						myBook.setAppId(json.optString("app_id"));
						myBook.setAppKey(json.optString("app_key"));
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

						// This stays as the description when prod_desc is empty, the literal
						// "null", malformed, or an object with no keys.
						myBook.setProd_desc("该订单无详情内容");
						String prod_desc = json.optString("prod_desc");
						if (prod_desc != null&& !prod_desc.equals("")&& !prod_desc.equals("null")) {
							JSONObject prod_descJs = parseJsonObject(prod_desc);
							StringBuilder prod_descSB;
							prod_descSB = new StringBuilder("");
							if (prod_descJs != null) {
								Iterator<String> keyIterator = prod_descJs.keys();
								String key = null;
								if (keyIterator != null) {
									// Builds one "key:value\n" line per key, e.g. {"color":"red"}
									// gives "color:red\n"; the last newline is cut off afterwards.
									while (keyIterator.hasNext()) {
										key = keyIterator.next();
										prod_descSB.append(key + ":"); // 键,值
										prod_descSB.append(prod_descJs
												.optString(key) + "\n");
									}
									if (prod_descSB.length() > 0) {
										myBook.setProd_desc(prod_descSB.toString().substring(0,
												prod_descSB.lastIndexOf("\n")));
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
						// Commas in reason become line breaks, so "late,closed" is stored as
						// "late\nclosed".
						if (reason != null && !reason.equals(""))
							reason = reason.replaceAll(",", "\n");
						myBook.setReason(reason);
						myBook.setCreate_date(json.optString("create_date"));
						myBook.setRefundable(json.optString("refundable"));

						myBook.setTel_goodsid(json.optString("tel_goodsid"));
						myBook.setTel_merid(json.optString("tel_merid"));

						myBooks.add(myBook);
					}
				} else {
					return myBooks;
				}
			} else {
				return myBooks;
			}
		} else {
			return myBooks;
		}
		return myBooks;
	}

	/** 把字符串解析为JSONObject对象 */
	private static JSONObject parseJsonObject(String content) {
		// Same helper as in the detail loader: it returns null for empty or malformed text and
		// logs the parse error rather than throwing it.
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
		return parseMyBooks(content);
	}

}
