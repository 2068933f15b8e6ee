/*
 * Interprets the reply to a transfer out of the lottery balance. The constructor's type argument
 * selects which of two reply formats praseResult expects.
 */
package com.cmcc.wificity.lotteryticket.account.manager;

import android.content.Context;
import android.util.Log;

import com.cmcc.wificity.lotteryticket.account.AccountActivity;
import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 *转出到飞卡  
 */
public class AccountToCardManager extends AbstractWebLoadManager<String> {

    private static final String TAG = AccountToCardManager.class.getSimpleName();
    /**
     * Compared with AccountActivity.moneyfetchType[0] to decide whether the reply uses
     * "result"/"msg" or the boolean "Result".
     */
    private String mType;
    
    public AccountToCardManager(Context context, String resName, String type) {
        super(context, resName);
        mType = type;
    }

    @Override
    protected String paserJSON(String json) {
        Log.d(TAG, "json:"+json);
        return praseResult(json);
    }

    /**
     * Returns "" on success. For the first type it returns the server's "msg" on failure. For
     * other types, and for an unparseable body, it returns null on failure, so callers must treat
     * "" as success and both null and non-empty text as failure.
     */
    public String praseResult(String json) {
        
        JSONObject jsonObject = DataUtils.stringToJsonObject(json);
        if(jsonObject != null){
            if(AccountActivity.moneyfetchType[0].equals(mType)){
                if(jsonObject.optString("result").equals("0")){
                    return "";
                }else{
                    return jsonObject.optString("msg");
                }
            }else{
                boolean result = jsonObject.optBoolean("Result");
                if(result){
                    return "";
                }
            }
        }
        
        return null;
    }

}
