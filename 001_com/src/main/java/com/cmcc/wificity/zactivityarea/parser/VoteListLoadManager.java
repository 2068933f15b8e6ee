/*
 * Parses a vote-list response into a List of VoteInfoBean. The static parseVoteList checks in
 * order: a non-empty top object, returnCode "000000", a usable "result" object, a nonzero
 * totalResults and a non-empty "list" array. Any failure returns null. Success gives one bean per
 * array element, in array order, each carrying the header fields, totalResults and the item's vote
 * fields.
 */
package com.cmcc.wificity.zactivityarea.parser;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.zactivityarea.bean.VoteInfoBean;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @ 功能描述: 投票列表解析
 */
public final class VoteListLoadManager extends AbstractWebLoadManager {
    public VoteListLoadManager(Context mContext, String mRequestUrl) {
        super(mContext, mRequestUrl);
    }

    /**
     * Forwards to the static parser so direct callers and the base class share one path.
     */
    @Override
    protected Object paserJSON(String jsonValue) {
        return parseVoteList(jsonValue);
    }

    public static List<VoteInfoBean> parseVoteList(String jsonValue) {
        // Stays null unless every check passes, which makes the final return null on all failure
        // paths.
        List<VoteInfoBean> list = null;
        JSONObject jsonObject = DataUtils.stringToJsonObject(jsonValue);
        if (jsonObject != null && !"".equals(jsonObject.toString()) && !"{}".equals(jsonObject.toString())
                && !jsonObject.toString().equalsIgnoreCase("null")) {
            String returnCode = jsonObject.optString("returnCode");
            String serverName = jsonObject.optString("serverName");
            String errorMsg = jsonObject.optString("errorMsg");
            // Other codes are dropped together with their errorMsg.
            if (returnCode != null && returnCode.equals("000000")) {
                JSONObject resultObject = jsonObject.optJSONObject("result");
                if (resultObject != null && !"".equals(resultObject.toString())
                        && !"{}".equals(resultObject.toString())
                        && !resultObject.toString().equalsIgnoreCase("null")) {
                    // Missing, non-numeric and zero totals all give 0 and return null. For
                    // example, totalResults 0 with 5 items returns null.
                    int totalResults = resultObject.optInt("totalResults", 0);
                    if (totalResults == 0) {
                        return null;
                    }
                    JSONArray jsonArray = resultObject.optJSONArray("list");
                    // optJSONArray returns null for an absent or non-array "list", and that case
                    // falls through like "[]".
                    if (jsonArray != null
                            && !"[]".equals(jsonArray.toString())
                            && !"".equals(jsonArray.toString())
                            && !jsonArray.toString().equalsIgnoreCase("null")) {
                        list = new ArrayList<VoteInfoBean>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObj = jsonArray.optJSONObject(i);

                            VoteInfoBean voteInfoBean = new VoteInfoBean();
                            voteInfoBean.setReturnCode(returnCode);
                            voteInfoBean.setErrorMsg(errorMsg);
                            voteInfoBean.setServerName(serverName);
                            // The server-reported total is copied onto each bean and is not
                            // checked against the array length.
                            voteInfoBean.setTotalResults(totalResults);

                            // 列表
                            voteInfoBean.setVoteId(jsonObj.optString("voteId"));
                            voteInfoBean.setVoteName(jsonObj.optString("voteName"));
                            voteInfoBean.setActSts(jsonObj.optString("actSts"));
                            // voteNumber is read as a string while voteNum below is an int
                            // defaulting to 0; the two are separate fields.
                            voteInfoBean.setVoteNumber(jsonObj.optString("voteNumber"));
                            voteInfoBean.setVoteSchool(jsonObj.optString("voteSchool"));
                            voteInfoBean.setVotePic(jsonObj.optString("votePic"));
                            voteInfoBean.setVoteNum(jsonObj.optInt("voteNum", 0));
                            voteInfoBean.setVoteCreateUser(jsonObj.optString("voteCreateUser"));
                            voteInfoBean.setDisplayLbl(jsonObj.optString("displayLbl"));

                            list.add(voteInfoBean);
                        }
                        return list;// 投票列表
                    }
                }
            }
        }
        // Reached only with list still null.
        return list;
    }

}
