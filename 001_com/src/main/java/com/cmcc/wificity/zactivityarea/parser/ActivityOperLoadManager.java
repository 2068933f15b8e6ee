/*
 * Parses an operation-record response into an AAOperBean holding the header fields and bhvCount.
 * Unlike the list parsers, a returnCode other than "000000" still produces a bean with returnCode,
 * serverName and errorMsg, so the caller can show the server's message. The result is null only
 * when the text gives no usable object, or when the success code arrives without a usable "result"
 * object.
 */
package com.cmcc.wificity.zactivityarea.parser;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.zactivityarea.bean.AAOperBean;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 * <p>
 * 功能描述:解析活动操作记录列表
 * </p>
 */
public final class ActivityOperLoadManager extends AbstractWebLoadManager {

    public ActivityOperLoadManager(Context mContext, String mRequestUrl) {
        super(mContext, mRequestUrl);
    }

    @Override
    protected Object paserJSON(String jsonValue) {
        AAOperBean operBean = null;
        JSONObject jsonObject = DataUtils.stringToJsonObject(jsonValue);
        if (jsonObject != null && !"".equals(jsonObject.toString())
                && !"{}".equals(jsonObject.toString())
                && !jsonObject.toString().equalsIgnoreCase("null")) {
            String returnCode = jsonObject.optString("returnCode");
            String serverName = jsonObject.optString("serverName");
            String errorMsg = jsonObject.optString("errorMsg");

            // On the success code, a missing or empty "result" leaves operBean null.
            if (returnCode != null && returnCode.equals("000000")) {
                JSONObject resultObject = jsonObject.optJSONObject("result");
                if (resultObject != null && !"".equals(resultObject.toString())
                        && !"{}".equals(resultObject.toString())
                        && !resultObject.toString().equalsIgnoreCase("null")) {

                    // bhvCount defaults to 0 when missing or non-numeric, so 0 alone does not show
                    // whether the field was sent.
                    int bhvCount = resultObject.optInt("bhvCount", 0);
                    operBean = new AAOperBean();
                    operBean.setReturnCode(returnCode);
                    operBean.setServerName(serverName);
                    operBean.setErrorMsg(errorMsg);
                    operBean.setBhvCount(bhvCount);
                }
            } else if (returnCode != null && !returnCode.equals("000000")) {
                operBean = new AAOperBean();
                operBean.setReturnCode(returnCode);
                operBean.setServerName(serverName);
                operBean.setErrorMsg(errorMsg);
            }

        }
        return operBean;
    }
}
