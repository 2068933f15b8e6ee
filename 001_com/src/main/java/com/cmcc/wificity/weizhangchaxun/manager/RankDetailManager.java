/*
 * Decrypts a web response and turns its result.list array into rank detail beans, one per element
 * in array order, with "action" as the name and "per" as the value. The base manager hands the raw
 * response text to paserJSON, which passes it straight to the static parser. The result is null
 * when the decrypted text is not JSON or lacks result or list.
 */
package com.cmcc.wificity.weizhangchaxun.manager;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.violation.rank.RankDetailItemBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RankDetailManager extends AbstractWebLoadManager {
	
	
	public RankDetailManager(Context context, String clientId) { super(context, clientId); }
	
	/**
	 * 解密响应并解析排行明细
	 */
	private static List<RankDetailItemBean> parseRankList(String result){
		
		String res = DesBase64Tool.decrypt(result, "YOUR_DES_KEY");
		
		List<RankDetailItemBean> rankDetailList = null;
		JSONObject responseJsonObject;
		try {
			responseJsonObject = new JSONObject( res );
			JSONObject rsultObject = responseJsonObject.optJSONObject("result");
			if(rsultObject==null){
				return null;
			}
			JSONArray jsonArray = rsultObject.optJSONArray("list");
			if(jsonArray==null){
				return null;
			}
			// The list exists only once both checks pass. A JSONException inside the loop, such as
			// a non-object element, therefore returns the items parsed so far. A failure at the
			// JSONObject constructor returns null.
			rankDetailList = new ArrayList<RankDetailItemBean>();
			for(int i=0; i<jsonArray.length(); i++){
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				RankDetailItemBean rankDetailItem = new RankDetailItemBean();
				rankDetailItem.setName(jsonObject.optString("action"));
				rankDetailItem.setValue(jsonObject.optString("per"));
				rankDetailList.add(rankDetailItem);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return rankDetailList;
	}

	@Override
	protected final Object paserJSON(String json) {
		return parseRankList( json );
	}
}
