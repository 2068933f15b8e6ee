/*
 * Copies the result_code and logistics fields of a reply into a new HashMap under the same keys.
 * If DataUtils yields no JSON object, the method returns null instead of a map.
 */
package com.cmcc.wificity.activity.userinfo.request;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class LogisticsLoadManager extends AbstractWebLoadManager {


    public LogisticsLoadManager(Context context, String url) {
        super(context, url);
    }

    @Override
    protected final Object paserJSON(String result) {
        JSONObject jsonObject = DataUtils.stringToJsonObject(result);
        Map<String, String> map = null;
        if(jsonObject != null){
        	map = new HashMap<String, String>();
            // Absent fields are stored as empty strings, since optString falls back to "" rather
            // than null.
            map.put("result_code",jsonObject.optString("result_code"));  
            map.put("logistics",jsonObject.optString("logistics")); 
        }
        return map;
    }

}
