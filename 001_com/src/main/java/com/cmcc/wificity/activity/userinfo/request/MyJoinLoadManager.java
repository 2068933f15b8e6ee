/*
 * Reads a lottery-join reply into a MyJoinBean. returnCode and serviceName come from the top
 * level, while errorMsg, the ltyHit and ltyLeft counters and the join detail come from the nested
 * result object.
 */
package com.cmcc.wificity.activity.userinfo.request;

import android.content.Context;

import com.cmcc.wificity.activity.userinfo.bean.MyJoinBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public final class MyJoinLoadManager extends AbstractWebLoadManager {


    public MyJoinLoadManager(Context context, String url) {
        super(context, url);
    }

    @Override
    protected final Object paserJSON(String objStr) {
      MyJoinBean joinBean=new MyJoinBean();
  	// Every early exit returns the same non-null bean. Callers therefore get a partly filled
  	// object rather than null when the input is blank, unparsable or lacks result.
  	if (objStr == null || objStr.equals("") || objStr.equalsIgnoreCase("null"))return joinBean;
  	JSONObject jsonObject = DataUtils.stringToJsonObject(objStr);
  	if(null == jsonObject)return joinBean;
  	joinBean.setReturnCode(jsonObject.optString("returnCode"));	
  	joinBean.setServiceName(jsonObject.optString("serviceName"));	
  	JSONObject jsonObject2 = jsonObject.optJSONObject("result");
  	if(null==jsonObject2)return joinBean;
  	joinBean.setErrorMsg(jsonObject2.optString("errorMsg"));	
  	joinBean.setLtyHitCnt(jsonObject2.optInt("ltyHitCnt"));
  	joinBean.setLtyLeftCnt(jsonObject2.optInt("ltyLeftCnt"));
  	joinBean.setLtyHitFlag(jsonObject2.optInt("ltyHitFlag"));
  	joinBean.setLtyJoinDetail(jsonObject2.optString("ltyJoinDetail"));
		
        return 	joinBean;

    }

}
