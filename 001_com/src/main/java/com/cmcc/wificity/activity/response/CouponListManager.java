/*
 * Parses a coupon list reply into a ShopGroupBean whose children are PrizeItem entries. The
 * envelope fields go into reused ShopGroupBean slots: errorMsg in remark, returnCode in name,
 * serviceName in address, and result.totalResults in phone. Each list entry's raw coupon fields
 * are copied first, then mirrored into generic fields such as title, imageUrl and status. Null is
 * returned only when the text does not parse as a JSON object.
 */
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


	@Override
	protected Object paserJSON(String value) {
		JSONObject allJObject = DataUtils.stringToJsonObject(value);
		// Prints the raw reply to standard output on every call.
		System.out.println("兑换券列表="+value);
		ShopGroupBean groupBean = null;
		if(allJObject != null){
			groupBean = new ShopGroupBean();
			groupBean.remark = allJObject.optString("errorMsg");
			groupBean.name = allJObject.optString("returnCode");
			groupBean.address = allJObject.optString("serviceName");
			JSONObject jObject = allJObject.optJSONObject("result");
			// Without a result object the bean keeps only the envelope fields, and children is not
			// assigned here.
			if(jObject != null){
				
				groupBean.phone = jObject.optString("totalResults");
				JSONArray jsonArray = jObject.optJSONArray("list");
				// children is assigned only for a non-empty list, so a missing or empty list
				// leaves it untouched.
				if(jsonArray != null && jsonArray.length() > 0){
					List<PrizeItem> listItems = new ArrayList<PrizeItem>();
					PrizeItem prizeItem =null;

					for(int i = 0; i<jsonArray.length(); i++){
						JSONObject jsonObject = jsonArray.optJSONObject(i);
						// Entries that are not objects are skipped, so the list can be shorter
						// than the array.
						if(jsonObject != null){
							// A fresh PrizeItem is made for each entry, so reusing the outer
							// variable never shares one object between list slots.
							prizeItem = new PrizeItem();
						
							prizeItem.couponDesc = jsonObject.optString("couponDesc");
							prizeItem.couponDt = jsonObject.optString("couponDt");
							prizeItem.couponId = jsonObject.optString("couponId");
							prizeItem.couponMainTitle = jsonObject.optString("couponMainTitle");
							prizeItem.couponName = jsonObject.optString("couponName");
							prizeItem.couponSubTitle = jsonObject.optString("couponSubTitle");
							prizeItem.couponUrl = jsonObject.optString("couponUrl");
							prizeItem.exchDt = jsonObject.optString("exchDt");
							prizeItem.exchExpireTip = jsonObject.optString("exchExpireTip");
							prizeItem.exchId = jsonObject.optString("exchId");
							prizeItem.isExch = jsonObject.optString("isExch");
							prizeItem.isExpire = jsonObject.optString("isExpire");
							prizeItem.isSend = jsonObject.optString("isSend");
							prizeItem.mktId = jsonObject.optString("mktId");
							prizeItem.prizeDesc = jsonObject.optString("prizeDesc");
							prizeItem.prizeId = jsonObject.optString("prizeId");
							prizeItem.prizeName = jsonObject.optString("prizeName");
							prizeItem.prizeUrl = jsonObject.optString("prizeUrl");
							prizeItem.sendDt = jsonObject.optString("sendDt");
							prizeItem.sendReason = jsonObject.optString("sendReason");
							// optString turns every absent key into an empty string, so each field
							// is non-null.
							prizeItem.userId = jsonObject.optString("userId");
							// the names the coupon lists read
							prizeItem.title = prizeItem.couponMainTitle;
							prizeItem.subtitle = prizeItem.couponSubTitle;
							prizeItem.time = prizeItem.exchExpireTip;
							prizeItem.imageUrl = prizeItem.couponUrl;
							prizeItem.status = prizeItem.isSend;
							prizeItem.category = prizeItem.isExch;
							prizeItem.claimStatus = prizeItem.isExpire;
							// claimedText is always the fixed label "已过期", whatever isExpire
							// holds; the actual flag is in claimStatus.
							prizeItem.claimedText = "已过期";
							prizeItem.date = prizeItem.exchDt;
							prizeItem.detail = prizeItem.prizeDesc;
							listItems.add(prizeItem);
		
						}
					}
					groupBean.children = listItems;
				}
			}
		}
		return groupBean;
	}

}
