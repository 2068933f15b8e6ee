/*
 * Turns a sale detail response into an AADetailSaleInfoBean. The bean holds venue, number and
 * time, product id, name, description, image and price, a buy link for each of Android, web, WAP
 * and iOS, the current time, the product end time and the activity status. Every value is kept as
 * the raw string from optString, so missing keys become empty strings and no number or date
 * parsing happens here. A bean is built only when the response parses to a non-empty object,
 * returnCode is 000000 and result is a non-empty object. In every other case the method returns
 * null.
 */
package com.cmcc.wificity.zactivityarea.parser;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.zactivityarea.bean.AADetailSaleInfoBean;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 * 获取交易详情信息
 */
public final class SaleInfoLoader extends AbstractWebLoadManager {

	public SaleInfoLoader(Context context, String actName) {
		super(context, actName);
	}
	
	@Override
	protected Object paserJSON(String result) {
		AADetailSaleInfoBean actDetail = null;
		
		JSONObject json = DataUtils.stringToJsonObject(result);
		
		if((json != null && !"".equals(json.toString()) && !"{}".equals(json.toString()) && !json.toString().equalsIgnoreCase("null"))){
			
			String returnCode = json.optString("returnCode");
			String serverName = json.optString("serverName");
			String errorMsg = json.optString("errorMsg");
			if(returnCode != null && "000000".equals(returnCode)){
				JSONObject jsonResult = json.optJSONObject("result");
				if((jsonResult != null && !"".equals(jsonResult.toString()) && !"{}".equals(jsonResult.toString()) && !jsonResult.toString().equalsIgnoreCase("null"))){

					// The keys are read in one block before the bean exists, so a failed check
					// never leaves a half-filled bean.
					String cinema = jsonResult.optString("cinema");
					String number = jsonResult.optString("number");
					String time = jsonResult.optString("time");
					String prodId = jsonResult.optString("prodId");
					String prodName = jsonResult.optString("prodName");
					String prodDesc = jsonResult.optString("prodDesc");
					String prodImg = jsonResult.optString("prodImg");
					// The price stays text, and any arithmetic or formatting is left to the code
					// that reads the bean.
					String prodPrice = jsonResult.optString("prodPrice");
					
					String androidBuyLink = jsonResult.optString("androidBuyLink");
					String webBuyLink = jsonResult.optString("webBuyLink");
					String wapBuyLink = jsonResult.optString("wapBuyLink");
					String iosBuyLink = jsonResult.optString("iosBuyLink");
					// curTime and prodEndTime both come from the response as strings, in whatever
					// format the server sends.
					String curTime = jsonResult.optString("curTime");
					String prodEndTime = jsonResult.optString("prodEndTime");
					String actSts = jsonResult.optString("actSts");
					
					// The bean is created only after every key is read, and only on the success
					// path.
					actDetail = new AADetailSaleInfoBean();
					
					actDetail.setReturnCode(returnCode);
					actDetail.setServerName(serverName);
					actDetail.setErrorMsg(errorMsg);
					
					actDetail.setCinema(cinema);
					actDetail.setNumber(number);
					actDetail.setTime(time);
					actDetail.setProdId(prodId);
					actDetail.setProdName(prodName);
					actDetail.setProdDesc(prodDesc);
					actDetail.setProdImg(prodImg);
					actDetail.setProdPrice(prodPrice);
					
					actDetail.setAndroidBuyLink(androidBuyLink);
					actDetail.setWebBuyLink(webBuyLink);
					actDetail.setWapBuyLink(wapBuyLink);
					actDetail.setIosBuyLink(iosBuyLink);
					actDetail.setCurTime(curTime);
					actDetail.setProdEndTime(prodEndTime);
					actDetail.setActSts(actSts);
				}
			}
		}
		
		return actDetail;
	}
}
