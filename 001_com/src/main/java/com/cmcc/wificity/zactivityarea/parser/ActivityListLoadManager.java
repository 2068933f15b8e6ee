/*
 * Parses an activity-list response into a List of ActivityBean. The work is done in the static
 * parseActivityList, which other code can call without an instance; paserJSON simply forwards to
 * it. The method gates on a non-empty top object, returnCode "000000", a usable "result" object, a
 * nonzero totalResults and a non-empty "list" array. It returns null when any gate fails. Each
 * bean gets the header fields, the reported totalResults and its own item fields.
 */
package com.cmcc.wificity.zactivityarea.parser;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.zactivityarea.bean.ActivityBean;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @ 功能描述: 活动列表解析
 *
 */
public final class ActivityListLoadManager extends AbstractWebLoadManager {

    public ActivityListLoadManager(Context mContext, String mRequestUrl) {
        super(mContext, mRequestUrl);
    }

    /**
     * Forwards to the static parser so both entry points share one parsing path.
     */
    @Override
    protected Object paserJSON(String jsonValue) {
        return parseActivityList(jsonValue);
    }

    /**
     * The list stays null until every gate passes, so all failure paths return null. On success
     * the list holds one bean per array element, in array order.
     */
    public static List<ActivityBean> parseActivityList(String jsonValue) {
        List<ActivityBean> list = null;
        JSONObject jsonObject = DataUtils.stringToJsonObject(jsonValue);
        // An object that is missing, empty, "{}" or prints as "null" leaves list null.
        if (jsonObject != null && !"".equals(jsonObject.toString())
                && !"{}".equals(jsonObject.toString())
                && !jsonObject.toString().equalsIgnoreCase("null")) {
            String returnCode = jsonObject.optString("returnCode");
            String serverName = jsonObject.optString("serverName");
            String errorMsg = jsonObject.optString("errorMsg");
            // A returnCode other than "000000" drops the reply along with its errorMsg, and the
            // caller receives null.
            if (returnCode != null && returnCode.equals("000000")) {
                JSONObject resultObject = jsonObject.optJSONObject("result");
                if (resultObject != null && !"".equals(resultObject.toString())
                        && !"{}".equals(resultObject.toString())
                        && !resultObject.toString().equalsIgnoreCase("null")) {
                    int totalResults = resultObject.optInt("totalResults", 0);
                    // A missing, non-numeric or zero totalResults returns null even if "list" has
                    // entries. For example, totalResults 0 with 3 items still yields null.
                    if (totalResults == 0) {
                        return null;
                    }
                    JSONArray jsonArray = resultObject.optJSONArray("list");
                    // optJSONArray gives null when "list" is absent or not an array; that case,
                    // like "[]", falls through to return null.
                    if (jsonArray != null
                            && !"[]".equals(jsonArray.toString())
                            && !"".equals(jsonArray.toString())
                            && !jsonArray.toString().equalsIgnoreCase("null")) {
                        list = new ArrayList<ActivityBean>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObj = jsonArray.optJSONObject(i);
                            ActivityBean activityBean = new ActivityBean();
                            activityBean.setReturnCode(returnCode);
                            activityBean.setErrorMsg(errorMsg);
                            activityBean.setServerName(serverName);
                            // This stores the server-reported total, not the number of beans built
                            // in this call.
                            activityBean.setTotalResults(totalResults);
                            activityBean.setActId(jsonObj.optString("actId"));
                            activityBean
                                    .setActName(jsonObj.optString("actName"));
                            activityBean.setActStatus(jsonObj
                                    .optString("actStatus"));
                            activityBean.setActTypeId(jsonObj
                                    .optString("actTypeId"));
                            activityBean
                                    .setContent(jsonObj.optString("content"));
                            activityBean.setStartTime(jsonObj
                                    .optString("startTime"));
                            activityBean
                                    .setEndTime(jsonObj.optString("endTime"));
                            activityBean.setPic(jsonObj.optString("pic"));
                            activityBean.setTag(jsonObj.optString("tag"));
                            activityBean.setTplId(jsonObj.optString("tplId"));
                            activityBean.setActNew(jsonObj.optString("actNew"));
                            activityBean.setActHot(jsonObj.optString("actHot"));
                            activityBean.setActMethod(jsonObj
                                    .optString("actMethod"));
                            activityBean.setRequestUrl(jsonObj
                                    .optString("requestUrl"));
                            // The int counters default to 0 when absent or non-numeric.
                            activityBean.setSignupFlag(jsonObj.optInt("signupFlag", 0));
                            activityBean.setApproverNum(jsonObj.optInt("approverNum", 0));
                            activityBean.setAttentionNum(jsonObj.optInt("attentionNum", 0));
                            // cmtNum is kept as a string and defaults to "0", not "", when the key
                            // is absent, unlike the other string fields.
                            activityBean.setCmtNum(jsonObj.optString(
                                    "cmtNum","0"));
                            list.add(activityBean);
                        }
                        return list;// 活动列表
                    }
                }
            }
        }
        return list;
    }

}
