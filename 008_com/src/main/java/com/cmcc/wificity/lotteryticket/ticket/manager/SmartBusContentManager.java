/*
 * Returns the "content" string of a JSON reply only when its "error" field equals "0"; otherwise
 * it returns null, and it also returns null when content is absent.
 */
package com.cmcc.wificity.lotteryticket.ticket.manager;

import android.content.Context;

import com.cylalix.afinal.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public class SmartBusContentManager extends AbstractWebLoadManager<String> {

    public SmartBusContentManager(Context context, String url) {
        super(context, url);
	}

	@Override
    protected String paserJSON(String jsonData) {
		String content = null;
		JSONObject obj = DataUtils.stringToJsonObject(jsonData);
		if(obj != null){
			String error = obj.optString("error");
			if(error!=null && "0".equals(error)){
				content = obj.optString("content", null);
			}
		}
        return content;
    }

}
