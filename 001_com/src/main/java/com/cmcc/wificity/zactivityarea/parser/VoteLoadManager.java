/*
 * Parses a vote-result response into a VoteBean. returnCode "000000" with a usable "result" object
 * gives a bean with voteCount. returnCode "100001" gives a bean with only returnCode, serverName
 * and errorMsg. Any other code, or the success code without a usable result, gives null.
 */
package com.cmcc.wificity.zactivityarea.parser;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.zactivityarea.bean.VoteBean;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 * @ 功能描述: 投票结果解析
 *
 */
public final class VoteLoadManager extends AbstractWebLoadManager {
    public VoteLoadManager(Context mContext, String mRequestUrl) {
        super(mContext, mRequestUrl);
    }

    @Override
    protected Object paserJSON(String jsonValue) {
        VoteBean voteBean = null;
        JSONObject jsonObject = DataUtils.stringToJsonObject(jsonValue);
        if (jsonObject != null && !"".equals(jsonObject.toString())
                && !"{}".equals(jsonObject.toString())
                && !jsonObject.toString().equalsIgnoreCase("null")) {
            String returnCode = jsonObject.optString("returnCode"); // 返回状态码
            String serverName = jsonObject.optString("serverName");
            String errorMsg = jsonObject.optString("errorMsg");
            if (returnCode != null && returnCode.equals("000000")) {
                JSONObject resultObject = jsonObject.optJSONObject("result");
                if (resultObject != null && !"".equals(resultObject.toString())
                        && !"{}".equals(resultObject.toString())
                        && !resultObject.toString().equalsIgnoreCase("null")) {
                    // voteCount defaults to 0 when absent or non-numeric.
                    int voteCount = resultObject.optInt("voteCount", 0);
                    voteBean = new VoteBean();
                    voteBean.setReturnCode(returnCode);
                    voteBean.setServerName(serverName);
                    voteBean.setErrorMsg(errorMsg);
                    voteBean.setVoteCount(voteCount);
                }

            } else if (returnCode != null && returnCode.equals("100001")) {
                voteBean = new VoteBean();
                voteBean.setReturnCode(returnCode);
                voteBean.setServerName(serverName);
                voteBean.setErrorMsg(errorMsg);
            }
        }
        return voteBean;
    }
}
