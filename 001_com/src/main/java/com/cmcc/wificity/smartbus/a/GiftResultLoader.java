/*
 * Parses the reply to a prize-draw attempt into one GiftResult. The reply must carry returnCode
 * "000000" and a result object; otherwise, or when the string did not convert to JSON, null is
 * returned.
 */
package com.cmcc.wificity.smartbus.a;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.smartbus.bean.GiftResult;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public final class GiftResultLoader extends AbstractWebLoadManager {
    public GiftResultLoader(Context c, String url) {
        super(c, url);
    }

    @Override
    protected Object paserJSON(String json) {
        GiftResult result = null;
        JSONObject jsonObject = DataUtils.stringToJsonObject(json);
        if (jsonObject != null) {
            if ("000000".equals(jsonObject.optString("returnCode"))) {
                JSONObject object = jsonObject.optJSONObject("result");
                if (object != null) {
                    result = new GiftResult();
                    // All fields are kept as strings, including counts such as ltyHitCnt and
                    // ltyLeftCnt. A missing key yields an empty string, so callers that convert
                    // counts to numbers must handle "".
                    result.setLtyHitCnt(object.optString("ltyHitCnt"));
                    result.setLtyHitFlag(object.optString("ltyHitFlag"));
                    result.setLtyLeftCnt(object.optString("ltyLeftCnt"));
                    result.setPrizeGetTip(object.optString("prizeGetTip"));
                    result.setPrizeHitTip(object.optString("prizeHitTip"));
                    result.setPrizeHitToken(object.optString("prizeHitToken"));
                    result.setPrizeId(object.optString("prizeId"));
                    result.setPrizeImg(object.optString("prizeImg"));
                    result.setShareMsg(object.optString("shareMsg"));
                    result.setHitLink(object.optString("hitLink"));
                }
            }
        }
        return result;
    }
}
