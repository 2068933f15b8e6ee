/*
 * Parses a web response into a MessageBean holding its result and resultdesc fields. paserJSON
 * returns null for a null, empty or literal "null" body, or when DataUtils cannot build a
 * JSONObject.
 */
package com.cmcc.wificity.zhifu.manager;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.zhifu.bean.MessageBean;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public final class PayOrderManager extends  AbstractWebLoadManager{

	private MessageBean messageBean;
	
	public PayOrderManager(Context context, String url) {
		super(context, url,  null);
	}
	
	public PayOrderManager(Context context, String url, int timeOut) {
		super(context, url, timeOut);
	}

	@Override
	protected final Object paserJSON(String json)
	{
		System.out.println( "+++++=" + json );
		if( json != null && !json.equals("") && !json.equalsIgnoreCase("null")){
			JSONObject jsonObject = DataUtils.stringToJsonObject(json);
			if (jsonObject != null) {
				// A new bean per call replaces the stored one, so messageBean holds only the
				// latest parsed response.
				messageBean = new MessageBean();
				messageBean.setResult(jsonObject.optString("result"));
				messageBean.setResultdesc(jsonObject.optString("resultdesc"));
				return messageBean;
			}
		}
		return null;
	}
}
