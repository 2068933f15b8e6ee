/*
 * Converts a prize catalogue reply into a list of PrizeBean, one per element of result.list, in
 * array order. Missing input, unparsable JSON, a missing result object or an empty list all yield
 * an empty, non-null list.
 */
package com.cmcc.wificity.activity.userinfo.request;

import android.content.Context;

import com.cmcc.wificity.activity.userinfo.bean.PrizeBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PrizeListLoadManager extends AbstractWebLoadManager {


    public PrizeListLoadManager(Context context, String url) {
        super(context, url);
    }

    
    
    @Override
    protected final Object paserJSON(String objStr) {
    	List<PrizeBean> objList = new ArrayList<PrizeBean>();
        if (objStr == null || objStr.equals("") || objStr.equalsIgnoreCase("null")) {
            return objList;
        }
        JSONObject sj=DataUtils.stringToJsonObject(objStr);
        if(null == sj)return objList;
        // sj is rebound to the nested result object, so the list is read from result, not from the
        // top level.
        sj = sj.optJSONObject("result");
        if(null == sj)return objList;
	JSONArray listArray = sj.optJSONArray("list");
	if (null == listArray || listArray.length() == 0)return objList;

	for (int i = 0; i < listArray.length(); i++) {
	    PrizeBean prize = new PrizeBean();
	    JSONObject banner = listArray.optJSONObject(i);

	    prize.setExpireDt(banner.optString("expireDt"));

	    prize.setPrizeDesc(banner.optString("prizeDesc"));

	    // Hit rate, left count and total count are stored as the strings sent and are not parsed
	    // as numbers here.
	    prize.setPrizeHitRate(banner.optString("prizeHitRate"));

	    prize.setPrizeId(banner.optString("prizeId"));

	    prize.setPrizeLeftNum(banner.optString("prizeLeftNum"));

	    prize.setPrizeName(banner.optString("prizeName"));

	    prize.setPrizeTotalNum(banner.optString("prizeTotalNum"));

	    prize.setPrizeUrl(banner.optString("prizeUrl"));

	    objList.add(prize);
	}
        return objList;

    }

}
