/*
 * Decrypts a response and turns result.list into ViolationWindowBean objects carrying a category
 * id, category name and parent id. This gives a flat category list in which parentId links each
 * entry to another. paserJSON does all the work and returns null, not an empty list, whenever the
 * decrypted JSON is empty or lacks a non-empty result.list.
 */
package com.cmcc.wificity.weizhangchaxun.manager;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.weizhangchaxun.bean.ViolationWindowBean;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

	public final class ViolationWindowManager extends AbstractWebLoadManager {
		
		public ViolationWindowManager(Context context, String clientId) {
			super(context, clientId);
		}

		@Override
		protected final Object paserJSON(String json) {
			
			String res = DesBase64Tool.decrypt(json, "YOUR_DES_KEY");
			
			List<ViolationWindowBean> violationWindowList=null;
			// The text is decrypted before parsing; passing undecrypted text would fail the checks
			// below and yield null.
			JSONObject responseJsonObject=DataUtils.stringToJsonObject(res);
			if(responseJsonObject!=null && !"".equals(responseJsonObject.toString()) 
					&& !"{}".equals(responseJsonObject.toString()) && !responseJsonObject.toString().equalsIgnoreCase("null"))
			{
				JSONObject rsultObject = responseJsonObject.optJSONObject("result");
				if(rsultObject!=null){
					JSONArray jsonArray = rsultObject.optJSONArray("list");
					// An empty "[]" list gives null, so callers must treat null as "no
					// categories".
					if(jsonArray!=null && !"[]".equals(jsonArray.toString()) && !"".equals(jsonArray.toString()) && !jsonArray.toString().equalsIgnoreCase("null"))
					{
						violationWindowList = new ArrayList<ViolationWindowBean>();
						for(int i=0;i<jsonArray.length();i++){
							JSONObject winDetailObj = jsonArray.optJSONObject(i);
							ViolationWindowBean violationWindowBean=new ViolationWindowBean();
							// Keys are read with optString, so an entry without one of them gets
							// an empty string, not an exception.
							violationWindowBean.setCATEGORY_ID(winDetailObj.optString("categoryId"));
							violationWindowBean.setCATEGORY_NAME(winDetailObj.optString("categoryName"));
							violationWindowBean.setPARENT_ID(winDetailObj.optString("parentId"));
							violationWindowList.add(violationWindowBean);
						}
					}
				}
			}
			return violationWindowList;
		}
		
	}
