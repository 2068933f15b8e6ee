/*
 * Collects the "BOOL_MONEY" string of each element in a JSON reply's "result" array for the
 * web-load base class.
 */
package com.cmcc.wificity.lotteryticket.ticket.manager;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PondManager extends AbstractWebLoadManager<Object> {
    public PondManager(Context context, String url) {
        super(context, url);
	}

    @Override
    protected Object paserJSON(String jsonData) {
        List<String> list = null;
        if (jsonData != null) {
        	JSONObject obj = DataUtils.stringToJsonObject(jsonData);
        	if(obj != null){
        		JSONArray jsonArray = obj.optJSONArray("result");
                // A list is made here, but a missing or empty array falls through to return null,
                // so callers get either a non-empty list or null.
                list = new ArrayList<String>();
        		if(jsonArray != null && !"[]".equals(jsonArray.toString())){
            		for(int i = 0; i < jsonArray.length() ; i++){
                        JSONObject jobj = jsonArray.optJSONObject(i);
                        String bool_money = jobj.optString("BOOL_MONEY");
	                    list.add(bool_money);
            		}
                    return list;
        		}
        	}
		}
        return null;
    }

}
