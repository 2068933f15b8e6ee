/*
 * Reads a sign-in reply into a MyltysignBean. returnCode, serviceName and errorMsg come from the
 * top level, while the lottery hit and left counts and the sign-in card counts come from the
 * nested result object.
 */
package com.cmcc.wificity.activity.userinfo.request;

import android.content.Context;

import com.cmcc.wificity.activity.userinfo.bean.MyltysignBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public final class MySigninLoadManager extends AbstractWebLoadManager {


    public MySigninLoadManager(Context context, String url) {
        super(context, url);
    }

    @Override
    protected final Object paserJSON(String objStr) {
      MyltysignBean signBean=new MyltysignBean();
  	// Each early exit returns the same non-null bean, so a blank, unparsable or result-less reply
  	// yields a bean with only the fields set so far.
  	if (objStr == null || objStr.equals("") || objStr.equalsIgnoreCase("null"))return signBean;
  	JSONObject jsonObject = DataUtils.stringToJsonObject(objStr);
  	if(null == jsonObject)return signBean;
  	signBean.setReturnCode(jsonObject.optString("returnCode"));	
  	signBean.setServiceName(jsonObject.optString("serviceName"));	
  	signBean.setErrorMsg(jsonObject.optString("errorMsg"));	
  	JSONObject jsonObject2 = jsonObject.optJSONObject("result");
  	if(null==jsonObject2)return signBean;
  	// optInt turns any absent or non-numeric count into 0.
  	signBean.setLtyHitCnt(jsonObject2.optInt("ltyHitCnt"));
  	signBean.setLtyLeftCnt(jsonObject2.optInt("ltyLeftCnt"));
  	signBean.setSigninCardCnt(jsonObject2.optInt("signinCardCnt"));
  	signBean.setSigninCardLeftCnt(jsonObject2.optInt("signinCardLeftCnt"));
		
        return 	signBean;

    }

}
