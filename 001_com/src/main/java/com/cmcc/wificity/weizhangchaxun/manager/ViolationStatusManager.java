/*
 * Decrypts an encoded status reply and flattens it into a string map. paserJSON delegates to
 * parseStatusMap, which records returnCode for any reply that parses and adds errorMsg and message
 * for code 100001. It copies value, suc, succMsg and result when a result object exists. A null
 * input, or decrypted text that does not parse as JSON, gives null.
 */
package com.cmcc.wificity.weizhangchaxun.manager;

import android.content.Context;
import android.util.Log;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViolationStatusManager extends AbstractWebLoadManager {

    public ViolationStatusManager(Context context, String url) {
        super(context, url);
    }

    private static Map<String, String> parseStatusMap(String mStatus) {
        Map<String, String> mStatusMap = null;
        if (mStatus != null) {
            String status = DesBase64Tool.decrypt(mStatus, "YOUR_DES_KEY");

            // Logs the decrypted text at error level before parsing.
            Log.e("vioStatusManager", status);

            JSONObject jsonObjec = null;

            JSONObject obj = null;
            try {
                jsonObjec = new JSONObject(status);
                
                obj = jsonObjec.optJSONObject("result");

                // The map is created only after parsing succeeds, so any map returned has at least
                // the returnCode key, which is empty when the reply lacks it.
                mStatusMap = new HashMap<String, String>();

                String returnCode = null;
                returnCode = jsonObjec.optString("returnCode");
                mStatusMap.put("returnCode", returnCode);

                if (returnCode.equals("100001")) {
                    String errorMsg = jsonObjec.optString("errorMsg");
                    mStatusMap.put("errorMsg", errorMsg);
                    
                    String message = jsonObjec.optString("message");
                    mStatusMap.put("message", message);
                }
                if (obj !=null){
                String value = null;
                value = obj.optString("value");
                mStatusMap.put("value", value);
                
                String suc = null;
                suc = obj.optString("suc");
                mStatusMap.put("suc", suc);

                String succMsg = null;
                succMsg = obj.optString("succMsg");
                mStatusMap.put("succMsg", succMsg);

                String result = null;
                result = obj.optString("result");
                // result is stored under the upper-case key RESULT while the other three keep
                // their JSON names, so callers must look up "RESULT".
                mStatusMap.put("RESULT", result);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                mStatusMap = null;
            }
        }
        return mStatusMap;
    }

    @Override
    protected final Object paserJSON(String info) {
        return parseStatusMap(info);
    }

}
