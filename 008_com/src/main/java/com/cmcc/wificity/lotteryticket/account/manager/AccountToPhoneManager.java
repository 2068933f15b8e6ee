/*
 * Interprets the reply to a transfer of the balance to phone credit by checking only the boolean
 * "Result" field.
 */
package com.cmcc.wificity.lotteryticket.account.manager;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 *转出到话费
 */
public class AccountToPhoneManager extends AbstractWebLoadManager<String> {

    public AccountToPhoneManager(Context context, String resName) {
        super(context, resName);
    }

    @Override
    protected String paserJSON(String json) {
        return praseResult(json);
    }

    /**
     * Returns "" when Result is true, and null when it is false, missing or the body cannot be
     * parsed.
     */
    public static String praseResult(String json) {
        
        JSONObject jsonObject = DataUtils.stringToJsonObject(json);
        if(jsonObject != null){
            boolean result = jsonObject.optBoolean("Result");
            if(result){
                return "";
            }
        }
        return null;
    }

}
