/*
 * Parses an order-creation reply into a BigLottoCreateOrder, copying five string fields from the
 * top-level JSON object.
 */
package com.cmcc.wificity.lotteryticket.ticket.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cmcc.wificity.lotteryticket.ticket.entity.BigLottoCreateOrder;
import com.cylalix.afinal.manager.AbstractWebLoadManager;

import org.json.JSONException;
import org.json.JSONObject;

public class BigLottoCreateOrderManager extends AbstractWebLoadManager<BigLottoCreateOrder>{
	
	private static final String TAG = BigLottoCreateOrderManager.class.getSimpleName();
	
	public BigLottoCreateOrderManager(Context context, String uri) {
		super(context, uri);
	}

	@Override
	protected BigLottoCreateOrder paserJSON(String result) {
		// The raw reply is logged at debug level before any checks.
		Log.d(TAG, "paserJSON:"+result);
		JSONObject rootJsonObject=null;
		BigLottoCreateOrder blc = null;
		// Null or empty text returns null, and so does text that is not a JSON object, so a
		// non-null result always comes from parsed JSON.
		if(TextUtils.isEmpty(result)){
			return null;
		}
		
		try {
			rootJsonObject= new JSONObject(result);
		} catch (JSONException e) {
			
			e.printStackTrace();
			return null;
		}
		
		blc = new  BigLottoCreateOrder();
		
		// optString gives an empty string for an absent key, so every field is non-null even when
		// the reply lacks it.
		blc.service_name = rootJsonObject.optString("service_name");
		
		blc.result = rootJsonObject.optString("result");
		
		blc.resultdesc = rootJsonObject.optString("resultdesc");
		
		blc.orderId = rootJsonObject.optString("orderId");
		
		blc.backUrl = rootJsonObject.optString("backUrl");
		
		
		return blc;
	}

}
