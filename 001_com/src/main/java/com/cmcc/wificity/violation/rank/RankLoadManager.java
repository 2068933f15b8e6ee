/*
 * Sends the ranking request through AbstractWebLoadManager and turns the encrypted reply into
 * RankListItemBean rows. parseRankList is static so that RankListAdapter can reuse it for later
 * pages.
 */
package com.cmcc.wificity.violation.rank;

import android.content.Context;
import android.util.Log;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.DebugTools;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RankLoadManager  extends AbstractWebLoadManager{

	public RankLoadManager(Context context, String realUrl) {
		super(context, realUrl);
	}

	@Override
	protected final Object paserJSON(String result) {
		// Delegates to parseRankList, so the result is a List of RankListItemBean or null.
		return parseRankList(result);
	}
	
	/**
	 * 返回结果解析
	 * @param result
	 * @return
	 */
	public static List<RankListItemBean> parseRankList (String result){
		List<RankListItemBean> resultList=null;
		DebugTools.showLogD("-------", ""+result);
		//解码
		result = DesBase64Tool.decrypt(result, "YOUR_KEY");
		Log.e("", result);
		JSONObject jsonObject = DataUtils.stringToJsonObject(result);
		// A missing, empty or null-valued object yields null, as does a reply without result or
		// result.list. An empty list yields an empty ArrayList.
		if (jsonObject != null && !"".equals(jsonObject.toString()) && !"{}".equals(jsonObject.toString()) && !(jsonObject.toString().equalsIgnoreCase("null"))) {
			JSONObject resultObject = jsonObject.optJSONObject("result");
			if (null != resultObject) {
				JSONArray dataArray = resultObject.optJSONArray("list");
				if (null != dataArray) {
					resultList = new ArrayList<RankListItemBean>();
					// Example:
					// {"result":{"list":[{"counts":5,"section":"A","percent":[{"action":"B","per":"40"}]}]}}
					// gives one row with count 5 and section A, plus one detail with name B and
					// value 40. Missing numbers default to 0.
					for (int i = 0; i < dataArray.length(); i++) {
						JSONObject dataObject = dataArray.optJSONObject(i);
						RankListItemBean resultItem = new RankListItemBean();

						resultItem.setCount(dataObject.optInt("counts", 0));
						resultItem.setSection(dataObject.optString("section"));
						resultItem.setRownum(dataObject.optInt("rownum", 0));
						// The coordinates are read from upper-case keys.
						resultItem.setLatitude(dataObject.optDouble("LATITUDE", 0.0));
						resultItem.setLongitude(dataObject.optDouble("LONGITUDE", 0.0));
						JSONArray detailArray = dataObject.optJSONArray("percent");
						// A row without a usable percent array keeps a null detail list, and
						// getView then draws no breakdown for it.
						if(null != detailArray && !"[]".equals(detailArray.toString()) && !"".equals(detailArray.toString()) && !detailArray.toString().equalsIgnoreCase("null")){
							List<RankDetailItemBean> detailList = new ArrayList<RankDetailItemBean>();
							for(int j = 0; j<detailArray.length();j++){
								JSONObject detailObject = detailArray.optJSONObject(j);
								RankDetailItemBean detailItem = new RankDetailItemBean();
								detailItem.setName(detailObject.optString("action"));
								detailItem.setValue(detailObject.optString("per"));
								detailList.add(detailItem);
							}
							resultItem.setDetailList(detailList);
						}
						
						resultList.add(resultItem);
					}
				}
			}
		}
		return resultList;
		
	}



}
