/*
 * Parses the balance-transfer history response into AccountHistory records. The body is first
 * passed through ToolHelper.unescape and then parsed as JSON. When "Result" is true, the "Data"
 * string is split into records and fields, and each complete record is mapped by position onto one
 * AccountHistory.
 */
package com.cmcc.wificity.lotteryticket.account.manager;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.account.bean.AccountHistory;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AccountHistoryManager extends AbstractWebLoadManager<List<AccountHistory>>{

    public AccountHistoryManager(Context context, String resName) {
        super(context, resName);
    }

    @Override
    protected List<AccountHistory> paserJSON(String json) {
        return praseResult(json);
    }
    
    /**
     * Never returns null. A null body, failed parse, false Result or empty Data all give an empty
     * list, so callers can test isEmpty alone.
     */
    public static List<AccountHistory> praseResult(String json) {
        List<AccountHistory> infos = new ArrayList<AccountHistory>();
        if(json != null){
            String response = ToolHelper.unescape(json);
            JSONObject jsonObject = DataUtils.stringToJsonObject(response);
            if(jsonObject != null){
                boolean result = jsonObject.optBoolean("Result");
                if(result){
                    String datas = jsonObject.optString("Data");
                    if(datas != null && datas.length() > 0){
                        // records are separated by ';', fields by '|'
                        String[] data = datas.split(";");
                        if(data.length > 0){
                            for(int i=0;i<data.length;i++){
                                // The bar is escaped because split takes a regular expression, and
                                // a bare | would match the empty string.
                                String[] subData = data[i].split("\\|");
                                // Records with fewer than six fields are skipped without notice,
                                // and fields after the sixth are ignored. Note that split drops
                                // trailing empty strings, so "A|100|20|t|80|" has only five parts
                                // and is skipped. By contrast, "A|100|20|t|80|7" becomes type A,
                                // before 100, moved 20, time t, after 80 and id 7.
                                if(subData != null && subData.length > 5){
                                    AccountHistory info = new AccountHistory();
                                    info.setType(subData[0]);
                                    info.setMoney_pre(subData[1]);
                                    info.setMoney_trade(subData[2]);
                                    info.setDate(subData[3]);
                                    info.setMoney_cur(subData[4]);
                                    info.setTrade_id(subData[5]);
                                    infos.add(info);
                                }
                            }
                        }

                    }
                }
            }
        }
        return infos;
    }

}
