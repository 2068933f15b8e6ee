/*
 * Builds an AccountBalance from a response holding two optional sub-objects. "tc" supplies the
 * money value, and "fc" supplies the bonus account, mobile number and pay account.
 */
package com.cmcc.wificity.lotteryticket.account.manager;

import android.content.Context;
import android.util.Log;

import com.cmcc.wificity.lotteryticket.account.bean.AccountBalance;
import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public class AccountBalanceManager extends AbstractWebLoadManager<AccountBalance> {

    private static final String TAG = AccountBalanceManager.class.getSimpleName();
    
    public AccountBalanceManager(Context context, String resName) {
        super(context, resName);
    }

    @Override
    protected AccountBalance paserJSON(String json) {
        return praseResult(json);
    }

    /**
     * Always returns a new AccountBalance, never null. If json cannot be parsed, or a sub-object
     * is absent, the matching fields are simply left unset. Example: {"tc":{"money":"12"}} sets
     * only money to "12".
     */
    public AccountBalance praseResult(String json) {
        Log.d(TAG, "json:"+json);
        AccountBalance info = new AccountBalance();
        JSONObject jsonObject = DataUtils.stringToJsonObject(json);
        if(jsonObject != null){
            JSONObject tcObject = jsonObject.optJSONObject("tc");
            if(tcObject != null){
                // optString gives "" when "money" is absent inside "tc", which is different from
                // the unset value left when "tc" itself is missing.
                info.setMoney(tcObject.optString("money"));
            }
            
            JSONObject fcObject = jsonObject.optJSONObject("fc");
            if(fcObject != null){
                info.setBonusAccount(fcObject.optString("BonusAccount"));
                info.setMobileNumber(fcObject.optString("MobileNumber"));
                info.setPayAccount(fcObject.optString("PayAccount"));
            }
        }
        return info;
    }

}
