/*
 * Reads a registration reply for its effects on preferences and returns the raw reply text
 * unchanged. The is_register flag is set true first, and cleared only when code is 000000 and
 * res.result.code is 0. When res.retCode is also 000000, the top-level phone field is stored under
 * phone.
 */
package com.cmcc.wificity.activity.userinfo.request;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cylalix.wicity.core.DataUtils;
import com.cylalix.wicity.core.StringUtil;

import org.json.JSONObject;

public final class RegisterLoadManager extends AbstractWebLoadManager {


    public RegisterLoadManager(Context context, String url) {
        super(context, url);
    }

    @Override
    protected final Object paserJSON(String result) {
    	// Because the flag is set before parsing, a blank or unparsable reply leaves is_register
    	// true.
    	PreferenceUtils.getInstance().SetSettingBoolean("is_register", true);
    	JSONObject jsonObject = DataUtils.stringToJsonObject(result);
    	if(jsonObject != null){
    		String retCode = StringUtil.optString(jsonObject, "code");
    		if("000000".equals(retCode)){
    			JSONObject res = jsonObject.optJSONObject("res");
    			if(res != null){
    				retCode = res.optString("retCode");
    				if("000000".equals(retCode)){
    					// The phone is read from the top-level object, not from res.
    					String phone = StringUtil.optString(jsonObject, "phone");
    					PreferenceUtils.getInstance().SetSettingString("phone", phone);
    				}
    			}
    			JSONObject resultObject = null;
    			if(res != null) {
    			  resultObject = res.optJSONObject("result");
    			}
    			if(resultObject != null){
    				retCode = resultObject.optString("code");
    				if("0".equals(retCode)){
    			    	PreferenceUtils.getInstance().SetSettingBoolean("is_register", false);
    				}
    			}
    		}
    	}
        return result;
    }
}
