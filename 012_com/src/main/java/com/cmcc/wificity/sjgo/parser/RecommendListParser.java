/*
 * Maps a recommended-goods reply onto a ReMaiTuiJianListBean. Msg and status go onto the bean, and
 * each object in the "data" array becomes a RemaiTuiJianBean. That bean holds goods and store ids,
 * store and goods names, the image, three prices, a join-activity flag, the sales count, marketing
 * data and start, end and "now" timestamps. A bean is returned only when "data" has at least one
 * element; empty input, bad JSON or no data give null.
 */
package com.cmcc.wificity.sjgo.parser;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.sjgo.bean.ReMaiTuiJianListBean;
import com.cmcc.wificity.sjgo.bean.RemaiTuiJianBean;
import com.cylalix.afinal.http.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐商品列表
 * @category 推荐商品列表parser
 */
public final class RecommendListParser extends HttpRequest {
	
	public RecommendListParser(Context context, String url) {
		super(context, url);
	}

	private static ReMaiTuiJianListBean parseRecommendList(String json) {
		if (!TextUtils.isEmpty(json)) {
			try {
				JSONObject jsonObject = new JSONObject(json);
				ReMaiTuiJianListBean bean = new ReMaiTuiJianListBean();
				bean.setResult_msg(jsonObject.optString("msg"));
				bean.setResult_code(jsonObject.optString("status"));
				JSONArray arrData = jsonObject.optJSONArray("data");
				if (arrData != null && arrData.length() > 0) {
					List<RemaiTuiJianBean> list = new ArrayList<RemaiTuiJianBean>();
					for (int i = 0; i < arrData.length(); i++) {
						JSONObject jsonRemai = arrData.optJSONObject(i);
						if (jsonRemai != null) {
							RemaiTuiJianBean lBean = new RemaiTuiJianBean();
							lBean.setId(jsonRemai.optString("goodsId"));
							// The three prices come from optDouble, so a missing price becomes NaN
							// rather than zero.
							lBean.setActivityPrice(jsonRemai.optDouble("goodsActivityPrice"));
							lBean.setTitle(jsonRemai.optString("goodsName"));
							lBean.setChannel(jsonRemai.optString("storeName"));
							lBean.setPrimitivePrice(jsonRemai.optDouble("goodsPrice"));
							lBean.setCargoId(jsonRemai.optString("goodsExtid"));
							lBean.setImageUrl(jsonRemai.optString("goodsImage"));
							lBean.setChannelId(jsonRemai.optString("storeId"));
							// Any non-zero joinActivity counts as true, so 2 gives true. A missing
							// or non-numeric value reads as 0 and so false.
							lBean.setJoinActivity(jsonRemai.optInt("joinActivity") == 0 ? false : true);
							lBean.setPrice(jsonRemai.optDouble("goodsVipPrice"));
							// 已销量
							lBean.setSalesNum(jsonRemai.optLong("purchased"));
							// 营销信息
							lBean.setSalesId(jsonRemai.optString("salesId"));
							lBean.setSaleImg(jsonRemai.optString("salesImg"));
							// The times stay raw longs, and missing fields read as 0 through
							// optLong, as purchased does above.
							lBean.setStartTime(jsonRemai.optLong("startTime"));
							lBean.setEndTime(jsonRemai.optLong("endTime"));
							lBean.setNow(jsonRemai.optLong("now"));
							list.add(lBean);
						}
					}
					bean.setList(list);
					return bean;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected final Object paserJSON(String json) {
		return parseRecommendList(json);
	}
}
