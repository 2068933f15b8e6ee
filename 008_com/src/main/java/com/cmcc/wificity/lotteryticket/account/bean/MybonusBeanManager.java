/*
 * Parses the bonus response into MybetBean objects and provides a helper that reads a raw resource
 * as text. The response must carry "Result" true and a "Data" string that itself contains a JSON
 * array. Each array element yields a bean with only BonusMoney, LotteryType and MobileNumber set.
 */
package com.cmcc.wificity.lotteryticket.account.bean;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MybonusBeanManager extends AbstractWebLoadManager<List<MybetBean>> {
    
    public MybonusBeanManager(Context context, String resName) {
        super(context, resName);
    }

    @Override
    protected List<MybetBean> paserJSON(String json) {
        return paserList(json);
        
    }
    
 
    
    /**
     * Returns null when json is null, unparseable, or has a false or missing "Result". Once Result
     * is true, the list is created before "Data" is parsed, so bad or empty Data gives an empty
     * list instead of null. Example: {"Result":true,"Data":"[{\"BonusMoney\":5}]"} gives one bean
     * with BonusMoney 5 and empty strings for LotteryType and MobileNumber.
     */
    public static List<MybetBean> paserList(String json) {
        
        List<MybetBean> list = null;
        if(json != null){
            JSONObject jsonObject = DataUtils.stringToJsonObject(json);
            if(jsonObject != null){
                boolean result = jsonObject.optBoolean("Result");
                if(result){
                    // "Data" is read as a string and parsed separately, because the array arrives
                    // encoded inside that string.
                    String data = jsonObject.optString("Data");
                    list = new ArrayList<MybetBean>();
                    JSONArray jsonArray = DataUtils.stringToJsonArray(data);
                    if(jsonArray != null && !"[]".equals(jsonArray.toString())){
                        for(int i=0;i<jsonArray.length();i++){
                            JSONObject object = jsonArray.optJSONObject(i);
                            MybetBean bean = new MybetBean();
                            bean.setBonusMoney(object.optInt("BonusMoney"));
                            bean.setLotteryType(object.optString("LotteryType"));
                            bean.setMobileNumber(object.optString("MobileNumber"));
                            list.add(bean);
                            
                        }
                    }
                }
            }
        }
        
        return list;
    }
    /**
     * Reads the raw resource one character at a time using the GBK charset and returns the text.
     * On an encoding or IO error, it prints the stack trace and returns whatever was read before
     * the failure, possibly "".
     */
    public static String getStrData(Context context, int source) {
        InputStream is = context.getResources().openRawResource(
                source);
        StringBuffer buf = new StringBuffer();
        
        try {
            InputStreamReader isr = new InputStreamReader(is, "GBK");
            Reader in = new BufferedReader(isr);
            int ch;
            // read() returns -1 at end of stream, which ends the loop.
            while ((ch = in.read()) > -1) {
                buf.append((char) ch);
            }
            in.close();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buf.toString();
    }
}
