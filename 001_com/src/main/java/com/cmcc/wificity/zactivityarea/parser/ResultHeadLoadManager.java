/*
 * Reads only errorMsg, returnCode and serverName from the top-level object into a ResultHeadBean,
 * whatever the returnCode is. It returns null only when no usable object is parsed.
 */
package com.cmcc.wificity.zactivityarea.parser;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.zactivityarea.bean.ResultHeadBean;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public final class ResultHeadLoadManager extends AbstractWebLoadManager {

    public ResultHeadLoadManager(Context mContext, String mRequestUrl) {
        super(mContext, mRequestUrl);
    }

    @Override
    protected Object paserJSON(String jsonValue) {
        ResultHeadBean head = null;
        JSONObject jsonObject = DataUtils.stringToJsonObject(jsonValue);
        // Unlike the other parsers this does not test for empty text, and absent fields become ""
        // through optString.
        if (jsonObject != null && !"{}".equals(jsonObject.toString()) && !jsonObject.toString().equalsIgnoreCase("null")) {
            head = new ResultHeadBean();
            head.setErrorMsg(jsonObject.optString("errorMsg"));
            head.setReturnCode(jsonObject.optString("returnCode"));
            head.setServerName(jsonObject.optString("serverName"));
        }
        return head;
    }

}
