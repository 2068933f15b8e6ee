/*
 * Parses a school-list response into a List of SchoolBean, each holding schoolId and schoolName
 * plus the header fields and totalResults. After returnCode "000000" matches, early returns reject
 * an unusable "result" object, a zero totalResults and an empty or missing "list". Any failure,
 * including a different returnCode, yields null. Success yields one bean per array element, in
 * array order.
 */
package com.cmcc.wificity.zactivityarea.parser;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.zactivityarea.bean.SchoolBean;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>
 * 功能描述:解析学校信息
 * </p>
 */
public final class SchoolLoadManager extends AbstractWebLoadManager {

    public SchoolLoadManager(Context mContext, String mRequestUrl) {
        super(mContext, mRequestUrl);
    }

    @Override
    protected Object paserJSON(String jsonValue) {
        JSONObject jsonObject = DataUtils.stringToJsonObject(jsonValue);
        // list is assigned only once every check has passed; every other path returns null
        // directly.
        List<SchoolBean> list = null;
        if (jsonObject != null && !"".equals(jsonObject.toString())
                && !"{}".equals(jsonObject.toString())
                && !jsonObject.toString().equalsIgnoreCase("null")) {
            String returnCode = jsonObject.optString("returnCode");
            String serverName = jsonObject.optString("serverName");
            String errorMsg = jsonObject.optString("errorMsg");
            // Any returnCode other than "000000" skips to the final return null.
            if (returnCode != null && returnCode.equals("000000")) {
                JSONObject resultObject = jsonObject.optJSONObject("result");
                if (resultObject == null || "".equals(resultObject.toString())
                        || "{}".equals(resultObject.toString())
                        || resultObject.toString().equalsIgnoreCase("null")) {
                    return null;
                }
                int totalResults = resultObject.optInt("totalResults", 0);
                // Zero, missing or non-numeric totals all read as 0 here and return null. For
                // example, totalResults 0 with 2 schools gives null.
                if (totalResults == 0) {
                    return null;
                }
                JSONArray jsonArray = resultObject.optJSONArray("list");
                if (jsonArray == null
                        || "[]".equals(jsonArray.toString())
                        || "".equals(jsonArray.toString())
                        || jsonArray.toString().equalsIgnoreCase("null")) {
                    return null;
                }
                list = new ArrayList<SchoolBean>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObj = jsonArray.optJSONObject(i);

                    SchoolBean schoolBean = new SchoolBean();
                    schoolBean.setReturnCode(returnCode);
                    schoolBean.setErrorMsg(errorMsg);
                    schoolBean.setServerName(serverName);
                    // The server's total is stored on each bean and is not checked against the
                    // array length.
                    schoolBean.setTotalResults(totalResults);
                    // Missing ids or names become "" rather than null.
                    schoolBean.setSchoolId(jsonObj.optString("schoolId"));
                    schoolBean.setSchoolName(jsonObj.optString("schoolName"));

                    list.add(schoolBean);
                }
                return list;// 学校信息

            }
        }
        return null;
    }

}
