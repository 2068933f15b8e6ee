/*
 * Decrypts a violation-history response and builds a list of ViolationHistoryBean, one per entry
 * of result.list. Each entry holds count, money, score and year strings and a list of
 * ViolateInfoBean records taken from its wzList. The AbstractWebLoadManager base calls paserJSON
 * with the raw body, and paserJSON delegates to the static parser. Both arrays are read back to
 * front, so each returned list is in the reverse of the response's order.
 */
package com.cmcc.wificity.weizhangchaxun.manager;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.weizhangchaxun.bean.ViolateInfoBean;
import com.cmcc.wificity.weizhangchaxun.bean.ViolationHistoryBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ViolationHistoryLoadManager extends AbstractWebLoadManager {

	public ViolationHistoryLoadManager(Context a_context, String a_url) {
		super(a_context, a_url);
	}

	@Override
	protected final Object paserJSON(String a_responseStr) {
		return parseViolationHistory(a_responseStr);
	}
	
	private static List<ViolationHistoryBean> parseViolationHistory(String a_str) {

		String responseInfo_str = DesBase64Tool.decrypt(a_str,
				"DES_KEY_PLACEHOLDER");
		List<ViolationHistoryBean> carInfoBeans = null;
		JSONObject infoObject = null;
		try {
			JSONObject jsonObject = new JSONObject(responseInfo_str);
			// No returnCode is checked here. A missing result, or a missing or empty list array,
			// gives null rather than an empty list.
			infoObject = jsonObject.optJSONObject("result");
			if (null != infoObject) {
				JSONArray carListArray = infoObject.optJSONArray("list");
				if (null != carListArray && carListArray.length() > 0) {
					carInfoBeans = new ArrayList<ViolationHistoryBean>();
					// Walking from the last index down reverses the order: entries [A, B, C] are
					// added as C, B, A.
					for (int i = carListArray.length()-1; i>=0; i--) {
						JSONObject object = carListArray.getJSONObject(i);
						ViolationHistoryBean infoBean = new ViolationHistoryBean();
						infoBean.setCount(object.optString("count"));
						infoBean.setHasBill(object.optString("hasBill"));
						infoBean.setMoney(object.optString("money"));
						infoBean.setScore(object.optString("score"));
						infoBean.setYear(object.optString("year"));

						// Stays null when wzList is missing or empty, so such an entry carries
						// null instead of an empty list.
						List<ViolateInfoBean> violateInfoBeans = null;
						// wzList
						JSONArray wzListArray = object.optJSONArray("wzList");
						if (null != wzListArray && wzListArray.length() > 0) {
							violateInfoBeans = new ArrayList<ViolateInfoBean>();
							// The same reversal applies within each entry: wzList [v1, v2] is
							// stored as v2, v1.
							for (int j = wzListArray.length()-1; j >=0; j--) {
								JSONObject jsonObject2 = wzListArray
										.getJSONObject(j);
								ViolateInfoBean violateInfoBean = new ViolateInfoBean();
								violateInfoBean.setCljg(jsonObject2
										.optString("cljg"));
								// fkje and jfz fall back to "0" when the key is absent, while the
								// other fields fall back to the empty string that optString
								// returns.
								violateInfoBean.setFkje(jsonObject2
										.optString("fkje", "0"));
								violateInfoBean.setHphm(jsonObject2
										.optString("hphm"));
								violateInfoBean.setHpzl(jsonObject2
										.optString("hpzl"));
								violateInfoBean.setJfz(jsonObject2
										.optString("jfz", "0"));
								violateInfoBean.setJkbz(jsonObject2
										.optString("jkbz"));
								violateInfoBean.setWfbh(jsonObject2
										.optString("wfbh"));
								violateInfoBean.setWfclsj(jsonObject2
										.optString("wfclsj"));
								violateInfoBean.setWfdd(jsonObject2
										.optString("wfdd"));
								violateInfoBean.setWfsj(jsonObject2
										.optString("wfsj"));
								violateInfoBean.setWfxw(jsonObject2
										.optString("wfxw"));
								violateInfoBean.setWfxwmc(jsonObject2
										.optString("wfxwmc"));
								violateInfoBeans.add(violateInfoBean);
							}
						}
						infoBean.setViolateInfoBeans(violateInfoBeans);
						// The entry is appended only after its whole wzList has been read, so an
						// entry whose violations fail to parse is never added.
						carInfoBeans.add(infoBean);
					}
				}
			}
		} catch (JSONException e) {
			// A non-object element ends parsing, and the entries completed before it are still
			// returned, so the list can be partial.
			e.printStackTrace();
		}
		return carInfoBeans;
	}
}
