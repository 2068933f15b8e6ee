/*
 * Parses an order-creation reply into a FootBallDanGuanCreateOrder by copying five string fields
 * from the top-level JSON object; empty or non-JSON text yields null.
 */
package com.cmcc.wificity.lotteryticket.ticket.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cmcc.wificity.lotteryticket.ticket.entity.FootBallDanGuanCreateOrder;
import com.cylalix.afinal.manager.AbstractWebLoadManager;

import org.json.JSONException;
import org.json.JSONObject;

public class FootBallDanGuanCreateOrderManager extends AbstractWebLoadManager<FootBallDanGuanCreateOrder>{
	
	private static final String TAG = FootBallDanGuanCreateOrderManager.class.getSimpleName();

	public FootBallDanGuanCreateOrderManager(Context context, String uri) {
		super(context, uri);
	}

	@Override
	protected FootBallDanGuanCreateOrder paserJSON(String result) {
		// The raw reply is logged at debug level before it is checked.
		Log.d(TAG, "paserJSON:"+result);
		JSONObject rootJsonObject=null;
		FootBallDanGuanCreateOrder fdco = null;
		// Null or empty text returns null before parsing; a JSONException from the next step also
		// returns null after being logged.
		if(TextUtils.isEmpty(result)){
			return null;
		}
		
		try {
			rootJsonObject= new JSONObject(result);
		} catch (JSONException e) {
			
			e.printStackTrace();
			return null;
		}
		
		fdco = new  FootBallDanGuanCreateOrder();
		
		// optString turns absent keys into empty strings, so each copied field is non-null once
		// parsing succeeds.
		fdco.service_name = rootJsonObject.optString("service_name");
		
		fdco.result = rootJsonObject.optString("result");
		
		fdco.resultdesc = rootJsonObject.optString("resultdesc");
		
		fdco.orderId = rootJsonObject.optString("orderId");
		
		fdco.backUrl = rootJsonObject.optString("backUrl");
		
		
		return fdco;
	}

}
