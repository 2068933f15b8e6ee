/*
 * Fetches activity options. RequestHelper hands the response string to parse on a background task,
 * which reads the "activityOptionList" array into ActivityOption beans holding an id, a name and
 * an applyReg value.
 */
package com.cmcc.wificity.bbs.net;

import android.content.Context;

import com.cmcc.wificity.bbs.bean.ActivityOption;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取活动选项列表
 *
 */
public final class ActivityOptionRequest extends RequestHelper{

    public ActivityOptionRequest(Context context, String url) {
        super(context, url);
    }

    /**
     * Returns null both for unparsable JSON and for a missing or empty list, so callers get no way
     * to tell these apart and must handle null.
     */
    private static List<ActivityOption> parseActivityOptions(String data) {
        List<ActivityOption> results = null;
        JSONObject json = null;
        try {
            json = new JSONObject(data);
        } catch(JSONException e){
            e.printStackTrace();
            return null;
        }

        JSONArray list = json.optJSONArray("activityOptionList");
        if (list != null && list.length() > 0) {
            results = new ArrayList<ActivityOption>();
            for (int i = 0; i < list.length(); i++) {
                JSONObject json2 = list.optJSONObject(i);
                ActivityOption activityOption = new ActivityOption();
                activityOption.setApplyId(json2.optString("applyId"));
                activityOption.setApplyName(json2.optString("applyName"));
                String applyReg = json2.optString("applyReg");
                // optString turns a JSON null into the text "null", so that case is stored as an
                // empty string instead.
                if (!"null".equals(applyReg)) {
                    activityOption.setApplyReg(json2.optString("applyReg"));
                } else {
                    activityOption.setApplyReg("");
                }
                results.add(activityOption);
            }
        }
        return results;
    }

    @Override
    protected final List<ActivityOption> parse(String arg0) {
        return parseActivityOptions(arg0);
    }

}
