/*
 * Reads a plain, undecrypted JSON reply into a ResultHeadBean carrying only a status string, taken
 * from the STATUS field of the first element of the result array.
 */
package com.cmcc.wificity.weizhangchaxun.manager;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.weizhangchaxun.bean.ResultHeadBean;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResultStatusManager extends AbstractWebLoadManager {
    private String requestUrl;
    Context context;
    public ResultStatusManager(Context context, String url) {
        super(context, url); 
        this.context = context;
        this.requestUrl = url;
    }

    @Override
    protected final Object paserJSON(String info) {
        ResultHeadBean result = null;
        JSONObject json = DataUtils.stringToJsonObject(info);
        if (json != null && !"{}".equals(json.toString())
                && !json.toString().equalsIgnoreCase("null")) {
            result = new ResultHeadBean();
            // Status defaults to "1" so a reply with a missing or empty result array still yields
            // a bean; e.g. {"result":[{"STATUS":"0"}]} overwrites it with "0", while {"result":[]}
            // keeps "1".
            result.setStatus("1");
            JSONArray array =null;
            array = json.optJSONArray("result");
            if (array != null && array.length() > 0) {
                JSONObject jsonObjec = null;
                jsonObjec = array.optJSONObject(0);
                if (jsonObjec != null) {
                    result.setStatus(jsonObjec.optString("STATUS"));
                }
            }

        }
        return result;
    }

}
