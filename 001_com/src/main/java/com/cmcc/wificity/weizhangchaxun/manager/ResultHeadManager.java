/*
 * Decrypts a response, parses it as JSON and copies the suc and msg fields of result.object into a
 * ResultHeadBean. The bean is created only when the root, result and object levels are all
 * present; otherwise paserJSON returns null. The constructor also keeps its arguments in
 * requestUrl and context.
 */
package com.cmcc.wificity.weizhangchaxun.manager;

import android.content.Context;
import android.util.Log;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.weizhangchaxun.bean.ResultHeadBean;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public final class ResultHeadManager extends AbstractWebLoadManager {
    private String requestUrl;
    Context context;
    public ResultHeadManager(Context context, String url) {
        super(context, url);
        this.context = context;
        this.requestUrl = url;
    }
    
    @Override
    protected final Object paserJSON(String info) {
        ResultHeadBean result = null;
        String string = DesBase64Tool.decrypt(info, "YOUR_DES_KEY");
        // Logs the whole decrypted text at error level before parsing.
        Log.e("ResultHeadBean", string);

        // stringToJsonObject may yield null; a root that is null or prints as {} or null skips
        // extraction and leaves result null.
        JSONObject json = DataUtils.stringToJsonObject(string);
        if (json != null && !"{}".equals(json.toString())
                && !json.toString().equalsIgnoreCase("null")) {
            JSONObject jsonObjec = null;
            jsonObjec = json.optJSONObject("result");
            
            if (jsonObjec != null) {
                JSONObject obj=null;
                obj = jsonObjec.optJSONObject("object");
                if(obj!=null){   
                    result=new ResultHeadBean();
                    result.setResult(obj.optString("suc"));
                    result.setResultDesc(obj.optString("msg"));
                }
            }

        }
        return result;
    }

}
