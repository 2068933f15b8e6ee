/*
 * Reads the praise count from a JSON reply as a string.
 */
package com.cmcc.wificity.lotteryticket.account.manager;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 * 点赞数
 */
public class PraiseNumberManager extends AbstractWebLoadManager<String> {

    public PraiseNumberManager(Context context, String resName) {
        super(context, resName);
    }

    @Override
    protected String paserJSON(String json) {
        JSONObject object = DataUtils.stringToJsonObject(json);
        if(object != null){
            // optString gives "" when "praiseNumber" is absent; null comes back only when the body
            // does not parse as an object.
            return object.optString("praiseNumber");
        }
        return null;
    }

}
