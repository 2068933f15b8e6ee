/*
 * Turns the hot-sales JSON response into a ReMaiTuiJianListBean; paserJSON overrides the base
 * class's parsing hook and delegates to a static parser. The parser returns null for empty text,
 * malformed JSON, or a missing or empty data array, so code that receives its result must handle
 * null.
 */
package com.cmcc.wificity.activity.fragment;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HotSalesLoadManager extends AbstractWebLoadManager {
	public HotSalesLoadManager(Context context, String url) {
		super(context, url);
	}

	private static ReMaiTuiJianListBean parseHotSalesJson(String jsonString) {
		if (!TextUtils.isEmpty(jsonString)) {
			try {
				JSONObject root = new JSONObject(jsonString);
				ReMaiTuiJianListBean result = new ReMaiTuiJianListBean();
				result.setResult_msg(root.optString(ResultBean.JRESULT_MSG));
				result.setResult_code(root.optString(ResultBean.JRESULT_CODE));
				JSONArray array = root.optJSONArray(ResultBean.JCONTENT);
				// An empty data array yields null, not an empty list:
				// {"status":"0","msg":"ok","data":[]} returns null and the status and msg are
				// dropped.
				if (null != array && array.length() > 0) {
					List<RemaiTuiJianBean> list = new ArrayList<RemaiTuiJianBean>();
					for (int i = 0; i < array.length(); i++) {
						// Entries that are not JSON objects are skipped, so data [ {...}, 5 ]
						// gives a list of one.
						JSONObject object = array.optJSONObject(i);
						if (null != object) {
							RemaiTuiJianBean bean = new RemaiTuiJianBean();
							bean.setId(object.optString("goodsId"));// goodsId
							// Missing keys fall back to opt defaults: empty string for text, NaN
							// for prices, 0 for counts and times.
							bean.setActivityPrice(object.optDouble("goodsActivityPrice"));// goodsActivityPrice
							bean.setTitle(object.optString("goodsName"));
							bean.setChannel(object.optString("storeName"));// 所属渠道
							bean.setPrimitivePrice(object.optDouble("goodsPrice"));// 原价格
							bean.setCargoId(object.optString("goodsExtid"));// 货号
							bean.setImageUrl(object.optString("goodsImage"));// 商品图片
							bean.setChannelId(object.optString("storeId"));// 渠道id
							// Only 0, or a missing key, gives false; 1 or any other integer gives
							// true.
							bean.setJoinActivity(object.optInt("joinActivity") == 0 ? false : true);
							bean.setPrice(object.optDouble("goodsVipPrice"));
							bean.setSalesNum(object.optLong("purchased"));// 已消费数量
							bean.setSalesId(object.optString("salesId"));// 促销id
							bean.setSaleImg(object.optString("salesImg"));// 促销图片
							bean.setStartTime(object.optLong("startTime"));// 开始时间
							bean.setEndTime(object.optLong("endTime"));// 结束时间
							bean.setNow(object.optLong("now"));
							list.add(bean);
						}
					}
					result.setList(list);
					return result;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected final Object paserJSON(String jsonString) {
		return parseHotSalesJson(jsonString);
	}
}
