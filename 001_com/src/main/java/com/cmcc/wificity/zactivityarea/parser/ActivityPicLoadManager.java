/*
 * Reads an activity picture path from the "result" object into a PicBean, together with
 * returnCode, serverName and errorMsg. It returns null for text that yields no usable object, for
 * any returnCode other than "000000", and for a missing or empty "result". Otherwise it returns
 * one filled bean.
 */
package com.cmcc.wificity.zactivityarea.parser;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.zactivityarea.bean.PicBean;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 * @ 功能描述: 获取活动页面图片解析
 */
public final class ActivityPicLoadManager extends AbstractWebLoadManager {
    public ActivityPicLoadManager(Context mContext, String mRequestUrl) {
        super(mContext, mRequestUrl);
    }

    @Override
    protected Object paserJSON(String jsonValue) {
        PicBean picBean = null;
        JSONObject jsonObject = DataUtils.stringToJsonObject(jsonValue);
        if (jsonObject != null && !"".equals(jsonObject.toString()) && !"{}".equals(jsonObject.toString())
                && !jsonObject.toString().equalsIgnoreCase("null")) {
            String returnCode = jsonObject.optString("returnCode");
            String serverName = jsonObject.optString("serverName");
            String errorMsg = jsonObject.optString("errorMsg");
            if (returnCode != null && returnCode.equals("000000")) {
                JSONObject resultObject = jsonObject.optJSONObject("result");
                if (resultObject != null && !"".equals(resultObject.toString()) && !"{}".equals(resultObject.toString())
                        && !resultObject.toString().equalsIgnoreCase("null")) {
                    // optString gives "" when picPath is absent, so a bean can be returned with an
                    // empty path.
                    String picPath = resultObject.optString("picPath"); // 图片地址
                    picBean = new PicBean();
                    picBean.setReturnCode(returnCode);
                    picBean.setServerName(serverName);
                    picBean.setErrorMsg(errorMsg);
                    picBean.setPicPath(picPath);
                }

            }
        }
        return picBean;
    }
}
