/*
 * Stores the reply's top-level phone field under sim_phone in preferences when both code and
 * res.retCode equal 000000. It then returns the raw reply text unchanged.
 */
package com.cmcc.wificity.activity.userinfo.request;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cylalix.wicity.core.DataUtils;
import com.cylalix.wicity.core.StringUtil;

import org.json.JSONObject;

public final class SimPhoneLoadManager extends AbstractWebLoadManager {


    public SimPhoneLoadManager(Context context, String url) {
        super(context, url);
    }

    @Override
    protected final Object paserJSON(String result) {
    	JSONObject jsonObject = DataUtils.stringToJsonObject(result);
    	if(jsonObject != null){
    		// Both checks must pass; a missing res object or any other code leaves the stored
    		// sim_phone untouched.
    		String retCode = StringUtil.optString(jsonObject, "code");
    		if("000000".equals(retCode)){
    			JSONObject res = jsonObject.optJSONObject("res");
    			if(res != null){
    				retCode = res.optString("retCode");
    				if("000000".equals(retCode)){
    					String phone = StringUtil.optString(jsonObject, "phone");
    					PreferenceUtils.getInstance().SetSettingString("sim_phone", phone);
    				}
    			}
    		}
    	}
        // The reply text is returned as given, whatever the checks found.
        return result;
    }
}
