/*
 * Builds the per-rule growth-value breakdown from a response whose result is an array of rules.
 * paserJSON turns each entry into a UserGradeInfo and then folds groups of rules into single
 * summary rows. Daily sign-in codes become one "000018" row. mergePostRules then folds "000003"
 * and "000005" into one "000003" row, and mergeEnvelopeRules folds "000010" and "000019" into one
 * "000010" row. The rows are finally sorted by rule id through GradeComparator. A retCode other
 * than "000000" gives null, and an empty array gives an empty list.
 */
package com.cmcc.wificity.activity.userinfo.award;

import android.content.Context;

import com.cmcc.wificity.activity.userinfo.bean.UserGradeInfo;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.utils.AppUtils;
import com.cylalix.wicity.core.DataUtils;
import com.cylalix.wicity.core.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UserGradeListManager extends AbstractWebLoadManager {

    public UserGradeListManager(Context context, String logLabel) {
        super(context, logLabel);
    }

    @Override
    protected final Object paserJSON(String result) {
        // The list stays null when the array is missing or empty, and the code below treats null
        // as having no entries.
        List<UserGradeInfo> userGradeInfoList = null;
        JSONObject jsonObject = DataUtils.stringToJsonObject(result);
        String retCode = StringUtil.optString(jsonObject, "retCode");
        if (!"000000".equals(retCode)) return null;
        JSONArray gradeList = jsonObject.optJSONArray("result");
        int length = 0;
        if (gradeList != null) {
            length = gradeList.length();
        }
        // This is the running total of award values for the daily sign-in group, and it decides
        // below whether a merged row is added.
        int awardtype240 = 0;
        if (length > 0) {
            userGradeInfoList = new ArrayList<UserGradeInfo>();
            for (int i = 0; i < length; i++) {
                UserGradeInfo userGradeInfo = new UserGradeInfo();
                JSONObject inJson = gradeList.optJSONObject(i);
                int totalCount = inJson.optInt("totalCount");
                String ruleId = inJson.optString("ruleId");
                if (ruleId == null) ruleId = "";
                String ruleName = inJson.optString("ruleName");
                if (ruleName == null) ruleName = "";
                int awardValue = 0;
                JSONArray awardList = inJson.optJSONArray("awardList");
                if (awardList != null && awardList.length() > 0) {
                    // Only the first award of each rule counts, and a rule with no awards gets 0.
                    awardValue = awardList.optJSONObject(0).optInt("awardValue");
                }
                userGradeInfo.setTotalCount(totalCount);
                userGradeInfo.setRuleId(ruleId);
                userGradeInfo.setRuleName(ruleName);
                userGradeInfo.setAwardValue(awardValue);
                userGradeInfoList.add(userGradeInfo);
            }
        }
        // selectItems is a copy, so matching rows can be removed from it while the loop walks the
        // unchanged original list by index.
        List<UserGradeInfo> selectItems = new ArrayList<UserGradeInfo>();
        if (userGradeInfoList != null) {
            selectItems.addAll(userGradeInfoList);
        }
        UserGradeInfo sumGradeInfo = new UserGradeInfo();
        int length2 = userGradeInfoList == null ? 0 : userGradeInfoList.size();
        int totalCount = 0;
        if (userGradeInfoList != null && length2 > 0) {
            for (int j = 0; j < length2; j++) {
                UserGradeInfo gradeInfo = userGradeInfoList.get(j);
                String ruleid = gradeInfo.getRuleId();
                // 以下规则的成长值合并为一条"每日签到"
                boolean adjustTip = ruleid.contains("000011")
                        || ruleid.contains("000012")
                        || ruleid.contains("000013")
                        || ruleid.contains("000014")
                        || ruleid.contains("000015")
                        || ruleid.contains("000016")
                        || ruleid.contains("000017")
                        || ruleid.contains("000018")
                        || ruleid.contains("000022")
                        || ruleid.contains("000023")
                        || ruleid.contains("000024")
                        || ruleid.contains("000025")
                        || ruleid.contains("000026")
                        || ruleid.contains("000027")
                        || ruleid.contains("000028");
                // For example, rows "000011" worth 5 with count 2 and "000012" worth 3 with count
                // 1 are removed here and replaced by one "000018" row worth 8 with count 3. A
                // "000018" row from the server is folded in too, and the merged row is added after
                // the loop so it is never matched again.
                if (adjustTip) {
                    awardtype240 = awardtype240 + gradeInfo.getAwardValue();
                    totalCount = totalCount + gradeInfo.getTotalCount();// 次数
                    selectItems.remove(gradeInfo);
                }
            }
        }
        // 添加一条合并记录
        if (awardtype240 > 0) {
            // If the group's values sum to 0, the matched rows are still removed and no summary
            // row replaces them.
            sumGradeInfo.setRuleId("000018");
            sumGradeInfo.setRuleName("\u6bcf\u65e5\u7b7e\u5230");
            sumGradeInfo.setAwardValue(awardtype240);
            sumGradeInfo.setTotalCount(totalCount);// 追加次数
            selectItems.add(sumGradeInfo);
        }
        // 融合（多条成功发帖融合成一条）
        userGradeInfoList = mergePostRules(selectItems);
        // Sorting runs after both merges, so summary rows take their place by rule id among the
        // rest.
        Collections.sort(userGradeInfoList, new GradeComparator());
        return userGradeInfoList;
    }

    /**
     * Folds rows whose id contains "000003" or "000005" into one "000003" row with the summed
     * award value, then passes the result to mergeEnvelopeRules. The count is not summed: it is
     * the totalCount of the last row containing "000003", or 0 if there is none.
     */
    private List<UserGradeInfo> mergePostRules(List<UserGradeInfo> userGradeInfoList) {
        int merge1AwardValue = 0;
        int mergeCountValue = 0;
        List<UserGradeInfo> tempResultList = new ArrayList<UserGradeInfo>();
        tempResultList.addAll(userGradeInfoList);
        UserGradeInfo mergedInfo = new UserGradeInfo();
        int length = userGradeInfoList.size();
        if (userGradeInfoList != null && length > 0) {
            for (int j = 0; j < length; j++) {
                UserGradeInfo gradeInfo = userGradeInfoList.get(j);
                boolean isNeed = gradeInfo.getRuleId().contains("000003")
                        || gradeInfo.getRuleId().contains("000005");
                if (isNeed) {
                    merge1AwardValue = merge1AwardValue + gradeInfo.getAwardValue();
                    if (gradeInfo.getRuleId().contains("000003")) {
                        // For example, "000003" with count 4 worth 10 and "000005" with count 7
                        // worth 2 give one row worth 12 with count 4.
                        mergeCountValue = gradeInfo.getTotalCount();// 取成功发帖的count
                    }
                    tempResultList.remove(gradeInfo);
                }
            }
        }
        if (merge1AwardValue > 0) {
            mergedInfo.setRuleId("000003");
            mergedInfo.setRuleName("\u6210\u529f\u53d1\u5e16");
            mergedInfo.setAwardValue(merge1AwardValue);
            mergedInfo.setTotalCount(mergeCountValue);// 次数
            tempResultList.add(mergedInfo);
        }
        // 融合（再将红包或俸禄融合）
        tempResultList = mergeEnvelopeRules(tempResultList);
        return tempResultList;
    }

    /**
     * Uses the same pattern to fold "000010" and "000019" into one "000010" row, but here both the
     * award values and the counts are summed. With a total value of 0, the matched rows are
     * dropped and nothing is added.
     */
    private static List<UserGradeInfo> mergeEnvelopeRules(List<UserGradeInfo> userGradeInfoList) {
        int merge2AwardValue = 0;
        int mergeCountValue = 0;
        List<UserGradeInfo> tempResultList = new ArrayList<UserGradeInfo>();
        tempResultList.addAll(userGradeInfoList);
        UserGradeInfo mergedInfo = new UserGradeInfo();
        int length = userGradeInfoList.size();
        if (userGradeInfoList != null && length > 0) {
            for (int j = 0; j < length; j++) {
                UserGradeInfo gradeInfo = userGradeInfoList.get(j);
                boolean isNeed = gradeInfo.getRuleId().contains("000010")
                        || gradeInfo.getRuleId().contains("000019");
                if (isNeed) {
                    merge2AwardValue = merge2AwardValue + gradeInfo.getAwardValue();
                    mergeCountValue = mergeCountValue + gradeInfo.getTotalCount();// 次数
                    tempResultList.remove(gradeInfo);
                }
            }
        }
        if (merge2AwardValue > 0) {
            mergedInfo.setRuleId("000010");
            mergedInfo.setRuleName("\u7ea2\u5305\u6216\u4ff8\u7984");
            mergedInfo.setAwardValue(merge2AwardValue);
            mergedInfo.setTotalCount(mergeCountValue);// 次数
            tempResultList.add(mergedInfo);
        }
        return tempResultList;
    }

    /**
     * Orders rows by their rule ids, ascending. compareRuleIds may be called up to three times
     * with the same arguments, and the result is just its sign as -1, 0 or 1.
     */
    final class GradeComparator implements Comparator<Object> {
        @Override
        public final int compare(Object t1, Object t2) {
            UserGradeInfo c1 = (UserGradeInfo) t1;
            UserGradeInfo c2 = (UserGradeInfo) t2;
            int rs = 0;
            if (compareRuleIds(c1.getRuleId(), c2.getRuleId()) > 0) {
                rs = 1;
            } else if (compareRuleIds(c1.getRuleId(), c2.getRuleId()) < 0) {
                rs = -1;
            } else if (compareRuleIds(c1.getRuleId(), c2.getRuleId()) == 0) {
                rs = 0;
            }
            return rs;
        }

        // 按规则id的数值升序，无法解析的按0处理
        private static int compareRuleIds(String firstRuleId, String secondRuleId) {
            // Each id is parsed with AppUtils.parseIntSafe, and an id whose parse throws
            // NumberFormatException counts as 0; the difference of the two numbers decides the
            // order.
            int r1 = 0;
            int r2 = 0;
            try {
                r1 = AppUtils.parseIntSafe(firstRuleId);
            } catch (NumberFormatException e) {}
            try {
                r2 = AppUtils.parseIntSafe(secondRuleId);
            } catch (NumberFormatException e) {}
            return r1 - r2;
        }
    }
}
