/*
 * Builds the displayable list of reward rules from a response's result.list, copying each rule's
 * fields and its first award into a RuleBean. Entries whose ruleId contains any of a fixed set of
 * codes are dropped. It returns null when the text is blank, "null", unparsable or has no result
 * object. It returns an empty list when the list itself is missing or empty, so callers can tell a
 * failed load from a load with no rules.
 */
package com.cmcc.wificity.activity.userinfo.award;

import android.content.Context;

import com.cmcc.wificity.activity.userinfo.bean.RuleBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RuleListManager extends AbstractWebLoadManager {

    public RuleListManager(Context context, String logLabel) {
        super(context, logLabel);
    }

    @Override
    protected final Object paserJSON(String result) {
        // The list is created up front so the missing-list case below can return it empty rather
        // than null.
        ArrayList<RuleBean> ruleList = new ArrayList<RuleBean>();
        if (result == null || result.equals("") || result.equalsIgnoreCase("null")) {
            return null;
        }
        JSONObject jsonObject = DataUtils.stringToJsonObject(result);
        if (jsonObject == null) return null;
        JSONObject resultJson = jsonObject.optJSONObject("result");
        if(resultJson == null) return null;
        JSONArray list = resultJson.optJSONArray("list");
        // A missing or empty list is an ordinary empty result, unlike the failure cases above,
        // which return null.
        if (list == null || list.length() == 0) return  ruleList;
        for (int i = 0; i < list.length(); i++) {
            RuleBean bean = new RuleBean();
            JSONObject jsonObject1 = list.optJSONObject(i);
            bean.setStatus(jsonObject1.optString("status"));
            bean.setRewardCount(jsonObject1.optString("rewardCount"));
            bean.setRuleType(jsonObject1.optString("ruleType"));
            bean.setStartEffectiveTime(jsonObject1.optString("startEffectiveTime"));
            bean.setRuleName(jsonObject1.optString("ruleName"));
            bean.setRuleRemark(jsonObject1.optString("ruleRemark"));
            // ruleid is kept in a local because the exclusion check below reads it after the bean
            // is filled.
            String ruleid = jsonObject1.optString("ruleId");
            if (ruleid == null) {
                ruleid = "";
            }
            bean.setRuleId(ruleid);
            bean.setRuleCode(jsonObject1.optString("ruleCode"));
            bean.setMessage(jsonObject1.optString("message"));
            JSONArray awardList = jsonObject1.optJSONArray("awardList");
            // Only the first entry of awardList is read and later awards are ignored; a rule with
            // no awards keeps its award fields unset.
            if (awardList != null && awardList.length() > 0) {
                JSONObject inawardList = awardList.optJSONObject(0);
                // 奖励bean
                bean.setAwardId(inawardList.optString("awardId"));
                bean.setAwardName(inawardList.optString("awardName"));
                bean.setAwardValue(inawardList.optString("awardValue"));
                bean.setAwardLimtValue(inawardList.optString("awardLimtValue"));
            }
            // 以下规则不加入列表
            boolean isreq = ruleid.contains("000011")
                    || ruleid.contains("000012")
                    || ruleid.contains("000013")
                    || ruleid.contains("000014")
                    || ruleid.contains("000015")
                    || ruleid.contains("000016")
                    || ruleid.contains("000017")
                    || ruleid.contains("000019")
                    || ruleid.contains("000022")
                    || ruleid.contains("000023")
                    || ruleid.contains("000024")
                    || ruleid.contains("000025")
                    || ruleid.contains("000026")
                    || ruleid.contains("000027")
                    || ruleid.contains("000028");
            // Matching uses contains, so any ruleId holding one of these codes as a substring is
            // excluded, e.g. "1000011" as well as "000011"; "000018" is not in this set and stays
            // in the list.
            if (!isreq) {
                ruleList.add(bean);
            }
        }
        return ruleList;
    }

}
