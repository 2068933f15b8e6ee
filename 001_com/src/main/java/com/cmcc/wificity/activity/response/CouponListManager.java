package com.cmcc.wificity.activity.response;

import android.content.Context;

import com.cmcc.wificity.activity.bean.PrizeItem;
import com.cmcc.wificity.activity.bean.ShopGroupBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CouponListManager extends AbstractWebLoadManager {

	public CouponListManager(Context context, String method) {
		super(context, method);
	}


	/**
	 * errorMsg is held in remark, returnCode in name, serviceName in address and totalResults in
	 * phone; callers read them under these names.
	 */
	@Override
	protected Object paserJSON(String value) {
		JSONObject allJObject = DataUtils.stringToJsonObject(value);
		// Prints the whole response body to standard output on every parse.
		System.out.println("兑换券列表="+value);
		ShopGroupBean groupBean = null;
		// Null only when no JSON object is obtained; a missing "result" still yields a bean with
		// the three top-level fields.
		if(allJObject != null){
			groupBean = new ShopGroupBean();
			groupBean.remark = allJObject.optString("errorMsg");
			groupBean.name = allJObject.optString("returnCode");
			groupBean.address = allJObject.optString("serviceName");
			JSONObject jObject = allJObject.optJSONObject("result");
			if(jObject != null){
				
				// The total is stored as text and is not checked against the list length.
				groupBean.phone = jObject.optString("totalResults");
				JSONArray jsonArray = jObject.optJSONArray("list");
				// children stays unset when the list is missing or empty; non-object elements are
				// skipped, so children can be shorter than the array.
				if(jsonArray != null && jsonArray.length() > 0){
					List<PrizeItem> listItems = new ArrayList<PrizeItem>();
					PrizeItem branchItemBean =null;

					for(int i = 0; i<jsonArray.length(); i++){
						JSONObject jsonObject = jsonArray.optJSONObject(i);
						if(jsonObject != null){
							// A new item per element keeps list entries distinct objects.
							branchItemBean = new PrizeItem();
						
							branchItemBean.couponDesc = jsonObject.optString("couponDesc");
							branchItemBean.couponDt = jsonObject.optString("couponDt");
							branchItemBean.couponId = jsonObject.optString("couponId");
							branchItemBean.couponMainTitle = jsonObject.optString("couponMainTitle");
							branchItemBean.couponName = jsonObject.optString("couponName");
							branchItemBean.couponSubTitle = jsonObject.optString("couponSubTitle");
							branchItemBean.couponUrl = jsonObject.optString("couponUrl");
							branchItemBean.exchDt = jsonObject.optString("exchDt");
							branchItemBean.exchExpireTip = jsonObject.optString("exchExpireTip");
							branchItemBean.exchId = jsonObject.optString("exchId");
							// Flags such as isExch, isExpire and isSend are copied as raw strings,
							// "" when absent; nothing is interpreted here.
							branchItemBean.isExch = jsonObject.optString("isExch");
							branchItemBean.isExpire = jsonObject.optString("isExpire");
							branchItemBean.isSend = jsonObject.optString("isSend");
							branchItemBean.mktId = jsonObject.optString("mktId");
							branchItemBean.prizeDesc = jsonObject.optString("prizeDesc");
							branchItemBean.prizeId = jsonObject.optString("prizeId");
							branchItemBean.prizeName = jsonObject.optString("prizeName");
							branchItemBean.prizeUrl = jsonObject.optString("prizeUrl");
							branchItemBean.sendDt = jsonObject.optString("sendDt");
							branchItemBean.sendReason = jsonObject.optString("sendReason");
							branchItemBean.userId = jsonObject.optString("userId");
							// the names the coupon lists read
							branchItemBean.title = branchItemBean.couponMainTitle;
							branchItemBean.subtitle = branchItemBean.couponSubTitle;
							branchItemBean.time = branchItemBean.exchExpireTip;
							branchItemBean.imageUrl = branchItemBean.couponUrl;
							branchItemBean.status = branchItemBean.isSend;
							branchItemBean.category = branchItemBean.isExch;
							branchItemBean.claimStatus = branchItemBean.isExpire;
							branchItemBean.claimedText = "已过期";
							branchItemBean.date = branchItemBean.exchDt;
							branchItemBean.detail = branchItemBean.prizeDesc;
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
