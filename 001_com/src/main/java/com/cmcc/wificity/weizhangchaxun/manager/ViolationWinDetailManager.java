/*
 * Decrypts a response and maps each entry of result.list into a ViolationWinDetailBean holding
 * phone, coordinates, content and category ids and names, address and distance. The whole body
 * runs in paserJSON, which the base manager calls with the raw response. It returns null, not an
 * empty list, when the decrypted text does not parse, the object is empty, result is missing, or
 * the list is missing or empty.
 */
package com.cmcc.wificity.weizhangchaxun.manager;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.weizhangchaxun.bean.ViolationWinDetailBean;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

	public final class ViolationWinDetailManager extends AbstractWebLoadManager {
		
		public ViolationWinDetailManager(Context context, String clientId) {
			super(context, clientId);
		}	
		
		
		@Override
		protected final Object paserJSON(String json) {
			
			String res = DesBase64Tool.decrypt(json, "YOUR_DES_KEY");
			
			List<ViolationWinDetailBean> violationWinDetailList=null;
			// DataUtils.stringToJsonObject is expected to yield null on text that is not JSON, and
			// that null case is handled by the first condition below.
			JSONObject responseJsonObject=DataUtils.stringToJsonObject(res);
			if(responseJsonObject!=null && !"".equals(responseJsonObject.toString())
					&& !"{}".equals(responseJsonObject.toString()) && !responseJsonObject.toString().equalsIgnoreCase("null"))
			{
				JSONObject rsultObject = responseJsonObject.optJSONObject("result");
				if(rsultObject!=null){
					JSONArray jsonArray = rsultObject.optJSONArray("list");
					// An empty array, which serialises as "[]", is treated like a missing one, so
					// the caller gets null and never an empty list.
					if(jsonArray!=null && !"[]".equals(jsonArray.toString()) && !"".equals(jsonArray.toString()) && !jsonArray.toString().equalsIgnoreCase("null"))
					{
						violationWinDetailList = new ArrayList<ViolationWinDetailBean>();
						for(int i=0;i<jsonArray.length();i++){
							JSONObject winDetailObj = jsonArray.optJSONObject(i);
							ViolationWinDetailBean violationWinDetailBean=new ViolationWinDetailBean();
							violationWinDetailBean.setPHONE(winDetailObj.optString("phone"));
							// Missing or non-numeric coordinates become 0.0 instead of NaN, the
							// default of optDouble without a fallback.
							violationWinDetailBean.setLONGITUDE(winDetailObj.optDouble("longitude", 0.0));
							violationWinDetailBean.setLATITUDE(winDetailObj.optDouble("latitude", 0.0));
							violationWinDetailBean.setCONTENT_NAME(winDetailObj.optString("contentName"));
							violationWinDetailBean.setCONTENT_ID(winDetailObj.optString("contentId"));
							violationWinDetailBean.setCATEGORY_ID(winDetailObj.optString("categoryId"));
							violationWinDetailBean.setADDRESS(winDetailObj.optString("address"));
							violationWinDetailBean.setCATEGORY_NAME(winDetailObj.optString("categoryName"));
							// The distance is kept as a string exactly as sent, with no numeric
							// parsing.
							violationWinDetailBean.setDist(winDetailObj.optString("distance"));
							violationWinDetailList.add(violationWinDetailBean);
						}
					}
				}
			}
			return violationWinDetailList;
		}

}
