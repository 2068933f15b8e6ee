/*
 * Turns an activity-group JSON response into an AAListBean whose two lists split the activities by
 * their operateType value. paserJSON runs a chain of checks: the top object must be present and
 * non-empty, returnCode must equal "000000", the "result" object must be usable, totalResults must
 * be nonzero, and the "list" array must be non-empty. If any check fails, the method returns null.
 * Each array item becomes an ActivityBean that also carries the top-level returnCode, serverName
 * and errorMsg and the reported totalResults.
 */
package com.cmcc.wificity.zactivityarea.parser;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.DebugTools;
import com.cmcc.wificity.zactivityarea.bean.AAListBean;
import com.cmcc.wificity.zactivityarea.bean.ActivityBean;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>
 * 功能描述:解析活动分组列表
 * </p>
 */
public final class ActivityGroupLoadManager extends AbstractWebLoadManager {

    /**
     * Hands the context and request URL to AbstractWebLoadManager unchanged; this class declares
     * no fields of its own.
     */
    public ActivityGroupLoadManager(Context mContext, String mRequestUrl) {
        super(mContext, mRequestUrl);
    }

    /**
     * Returns an AAListBean only on full success and null otherwise, so callers must test for
     * null. On success the two lists together hold exactly one bean per array element, and at
     * least one of them is non-empty.
     */
    @Override
    protected Object paserJSON(String jsonValue) {
        // The "" + concatenation turns a null response into the text "null" rather than passing
        // null to the logger.
        DebugTools.showLogE("ActivityGroupLoadManager", "" + jsonValue);
        AAListBean aaListBean = null;
        aaListBean = new AAListBean();

        JSONObject jsonObject = DataUtils.stringToJsonObject(jsonValue);

        // Rejects a missing object or one whose text is empty, "{}" or "null" (case ignored), so
        // such replies fall through to the final return null.
        if (jsonObject != null && !"".equals(jsonObject.toString())
                && !"{}".equals(jsonObject.toString())
                && !jsonObject.toString().equalsIgnoreCase("null")) {
            String returnCode = jsonObject.optString("returnCode");
            String serverName = jsonObject.optString("serverName");
            String errorMsg = jsonObject.optString("errorMsg");
            // Any returnCode other than "000000" skips all parsing, and its errorMsg is not kept;
            // the method returns null.
            if (returnCode != null && returnCode.equals("000000")) {
                JSONObject resultObject = jsonObject.optJSONObject("result");
                if (resultObject != null && !"".equals(resultObject.toString())
                        && !"{}".equals(resultObject.toString())
                        && !resultObject.toString().equalsIgnoreCase("null")) {
                    // 获取分组列表的总数
                    int totalResults = resultObject.optInt("totalResults", 0);
                    // list_size is set before the zero test, but a zero count returns null, so a
                    // returned bean always carries a nonzero list_size.
                    aaListBean.setList_size(totalResults);
                    // optInt falls back to 0 when totalResults is missing or not numeric, so those
                    // cases also return null.
                    if (totalResults == 0) {
                        return null;
                    }
                    JSONArray jsonArray = resultObject.optJSONArray("list");
                    // totalResults is not compared with the array. The loop follows
                    // jsonArray.length(), so totalResults 20 with 8 items gives 8 beans, each
                    // holding totalResults 20.
                    if (jsonArray != null && !"[]".equals(jsonArray.toString())
                            && !"".equals(jsonArray.toString())
                            && !jsonArray.toString().equalsIgnoreCase("null")) {

                        List<ActivityBean> oper_list = new ArrayList<ActivityBean>();
                        List<ActivityBean> unoper_list = new ArrayList<ActivityBean>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObj = jsonArray.optJSONObject(i);
                            ActivityBean activityBean = new ActivityBean();
                            // The same header values are copied into every item so each bean can
                            // be used on its own.
                            activityBean.setReturnCode(returnCode);
                            activityBean.setErrorMsg(errorMsg);
                            activityBean.setServerName(serverName);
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
                            // The three counters default to 0 when absent or non-numeric; the
                            // string fields above become "" when absent.
                            activityBean.setSignupFlag(jsonObj.optInt(
                                    "signupFlag", 0));
                            activityBean.setApproverNum(jsonObj.optInt(
                                    "approverNum", 0));
                            activityBean.setAttentionNum(jsonObj.optInt(
                                    "attentionNum", 0));

                            // An item without operateType gets "" and therefore lands in the
                            // second list.
                            String operateType = jsonObj.optString("operateType", "");

                            // Only the exact string "1" matches; "01", " 1" or "" go to
                            // unoper_list. For values "1", "2", "1", items 0 and 2 go to oper_list
                            // and item 1 goes to unoper_list, each list keeping array order.
                            if (operateType.equals("1")) {
                                oper_list.add(activityBean);
                            } else {
                                unoper_list.add(activityBean);
                            }
                        }

                        // operateType 为 "1" 的活动列表
                        aaListBean.setOperateTypeList(oper_list);

                        // 其余活动列表
                        aaListBean.setUnOperateTypeList(unoper_list);

                        return aaListBean;
                    }
                }
            }
        }
        return null;
    }
}
