/*
 * Converts a prize history reply into a list of PrizeHistoryBean, one per element of result.list,
 * copying the hit flag, date, prize fields and user fields as strings. It never returns null:
 * blank input, unparsable JSON, a missing result object or an empty list all give an empty list.
 */
package com.cmcc.wificity.activity.userinfo.request;

import android.content.Context;

import com.cmcc.wificity.activity.userinfo.bean.PrizeHistoryBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PrizeHistoryLoadManager extends AbstractWebLoadManager {


    public PrizeHistoryLoadManager(Context context, String url) {
        super(context, url);
    }

    
    
    @Override
    protected final Object paserJSON(String objStr) {
    	List<PrizeHistoryBean> objList = new ArrayList<PrizeHistoryBean>();
        if (objStr == null || objStr.equals("") || objStr.equalsIgnoreCase("null")) {
            return objList;
        }
        JSONObject jo= DataUtils.stringToJsonObject(objStr);
        if(null == jo)return objList;
        // jo is reused, first for the whole reply and then for its result object, so the list
        // lookup below runs against result.
        jo = jo.optJSONObject("result");
        if(null == jo)return objList;
	JSONArray listArray = jo.optJSONArray("list");
	if (null == listArray || listArray.length() == 0)return objList;
	for (int i = 0; i < listArray.length(); i++) {
	    PrizeHistoryBean prizeHistory = new PrizeHistoryBean();
	    JSONObject banner = listArray.optJSONObject(i);
	    // All fields, isHit included, are kept as strings via optString, so absent fields become
	    // empty strings rather than null.
	    prizeHistory.setIsHit(banner.optString("isHit"));
	
	    prizeHistory.setLtyDt(banner.optString("ltyDt"));

	    prizeHistory.setPrizeDesc(banner.optString("prizeDesc"));

	    prizeHistory.setPrizeId(banner.optString("prizeId"));
		
	    prizeHistory.setPrizeName(banner.optString("prizeName"));

	    prizeHistory.setPrizeUrl(banner.optString("prizeUrl"));
	    prizeHistory.setUserId(banner.optString("userId"));
	    prizeHistory.setUsername(banner.optString("username"));
	    prizeHistory.setUserTel(banner.optString("userTel"));
		
		objList.add(prizeHistory);
	}
        return objList;

    }

}
