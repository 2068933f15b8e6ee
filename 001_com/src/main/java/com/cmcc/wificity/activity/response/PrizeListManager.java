/*
 * Parses a prize list reply into a ShopBranchBean whose children are BranchItemBean entries, one
 * for each object in result.list. As with the coupon list, the envelope goes into reused slots:
 * errorMsg in remark, returnCode in name, serviceName in address, and totalResults in phone. Null
 * is returned only when the text is not a JSON object.
 */
package com.cmcc.wificity.activity.response;

import android.content.Context;

import com.cmcc.wificity.activity.bean.BranchItemBean;
import com.cmcc.wificity.activity.bean.ShopBranchBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PrizeListManager extends AbstractWebLoadManager {

	public PrizeListManager(Context context, String method) {
		super(context, method);
	}


	@Override
	protected Object paserJSON(String value) {
		JSONObject allJObject = DataUtils.stringToJsonObject(value);
		System.out.println("奖品列表="+value);
		ShopBranchBean groupBean = null;
		if(allJObject != null){
			groupBean = new ShopBranchBean();
			groupBean.remark = allJObject.optString("errorMsg");
			groupBean.name = allJObject.optString("returnCode");
			groupBean.address = allJObject.optString("serviceName");
			JSONObject jObject = allJObject.optJSONObject("result");
			if(jObject != null){
				
				// totalResults is kept as the server's string and is not checked against the list
				// length.
				groupBean.phone = jObject.optString("totalResults");
				JSONArray jsonArray = jObject.optJSONArray("list");
				// children is set only for a non-empty list; otherwise it is left untouched.
				if(jsonArray != null && jsonArray.length() > 0){
					List<BranchItemBean> listItems = new ArrayList<BranchItemBean>();
					BranchItemBean branchItemBean =null;

					for(int i = 0; i<jsonArray.length(); i++){
						JSONObject jsonObject = jsonArray.optJSONObject(i);
						// Entries that are not objects are dropped.
						if(jsonObject != null){
							branchItemBean = new BranchItemBean();
						
							// Counts and rates such as prizeLeftNum and prizeHitRate stay strings,
							// and any absent key yields "".
							branchItemBean.expireDt = jsonObject.optString("expireDt");
							branchItemBean.prizeDesc = jsonObject.optString("prizeDesc");
							branchItemBean.prizeHitRate = jsonObject.optString("prizeHitRate");
							branchItemBean.prizeId = jsonObject.optString("prizeId");
							branchItemBean.prizeLeftNum = jsonObject.optString("prizeLeftNum");
							branchItemBean.prizeName = jsonObject.optString("prizeName");
							branchItemBean.prizeStatus = jsonObject.optString("prizeStatus");
							branchItemBean.prizeTotalNum = jsonObject.optString("prizeTotalNum");
							branchItemBean.prizeUrl = jsonObject.optString("prizeUrl");
							listItems.add(branchItemBean);
		
						}
					}
					groupBean.children = listItems;
				}
			}
		}
		return groupBean;
	}

}
