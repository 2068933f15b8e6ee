/*
 * Builds the user's task list from result.list, with one UserTaskBean for each entry whose
 * ruleType is not "0". Each bean holds the rule name, first award value, ids, creation date, type
 * and remark. A retCode other than "000000", a missing result, or a missing or empty list gives
 * null. A list whose entries are all skipped gives an empty list instead.
 */
package com.cmcc.wificity.activity.userinfo.award;

import android.content.Context;

import com.cmcc.wificity.activity.userinfo.bean.UserTaskBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;
import com.cylalix.wicity.core.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户任务列表
 */
public final class UserTaskListManager extends AbstractWebLoadManager {

    public UserTaskListManager(Context context, String logLabel) {
        super(context, logLabel);
    }

    private static List<UserTaskBean> parseTasks(JSONObject jsonResult) {
        List<UserTaskBean> userTaskList = null;
        if (jsonResult == null) {
            return userTaskList;
        }
        JSONArray listJsonArray = jsonResult.optJSONArray("list");
        int length = 0;
        if (listJsonArray != null) {
            length = listJsonArray.length();
        }
        if (length <= 0) {
            return userTaskList;
        }
        // The list is created only once there is at least one entry, which is why the empty cases
        // above return null.
        userTaskList = new ArrayList<UserTaskBean>();
        for (int i = 0; i < length; i++) {
            UserTaskBean userTaskBean = new UserTaskBean();
            JSONObject inObject = listJsonArray.optJSONObject(i);
            // ruleType is compared as text, so only exactly "0" is skipped; the bean already made
            // for that entry is simply discarded.
            boolean isCode = StringUtil.optString(inObject, "ruleType").equals("0");
            if (isCode) {
                // 跳过ruleType为0的规则
                continue;
            }
            userTaskBean.setTask(StringUtil.optString(inObject, "ruleName"));
            userTaskBean.setDescribe(StringUtil.optString(inObject, "ruleName"));
            // 只取第一个奖励
            String reward = "";
            JSONArray jsonArray = inObject.optJSONArray("awardList");
            // Only the first award counts; with no awardList, or no object at index 0, the reward
            // stays "".
            if (jsonArray != null) {
                JSONObject inwardList = jsonArray.optJSONObject(0);
                if (inwardList != null) {
                    reward = StringUtil.optString(inwardList, "awardValue");
                }
            }
            userTaskBean.setReward(reward);
            userTaskBean.setRuleid(StringUtil.optString(inObject, "ruleId"));
            userTaskBean.setRuleCode(StringUtil.optString(inObject, "ruleCode"));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String time = StringUtil.optString(inObject, "creatTime");
            Date date = null;
            try {
                date = simpleDateFormat.parse(time);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Unlike the level and token lists, an unparsable creation time becomes "" rather than
            // the raw text. A parsable one is cut to its leading date by the date-only pattern.
            String data = date == null ? "" : simpleDateFormat.format(date);
            userTaskBean.setCreateTime(data);
            // ruleType is stored as text, and no value stored here is ever "0" because those
            // entries were skipped above.
            userTaskBean.setRuleType(StringUtil.optString(inObject, "ruleType"));
            userTaskBean.setRuleRemark(StringUtil.optString(inObject, "ruleRemark"));
            userTaskList.add(userTaskBean);
        }
        return userTaskList;
    }

    @Override
    protected final Object paserJSON(String result) {
        JSONObject jsonObject = DataUtils.stringToJsonObject(result);
        String retCode = StringUtil.optString(jsonObject, "retCode");
        if (!"000000".equals(retCode)) return null;
        JSONObject jsonResult = jsonObject.optJSONObject("result");
        return parseTasks(jsonResult);
    }

}
