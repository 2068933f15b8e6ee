/*
 * Parses a draw-campaign reply into a single GiftState. It requires returnCode "000000", a result
 * object and a non-empty result.list. Only the first list element is read and later elements are
 * ignored; if any check fails, null is returned.
 */
package com.cmcc.wificity.smartbus.a;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.smartbus.bean.GiftState;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GiftStateLoader extends AbstractWebLoadManager {
    public GiftStateLoader(Context c, String url) {
        super(c, url);
    }

    @Override
    protected Object paserJSON(String json) {
        GiftState state = null;
        JSONObject jsonObject = DataUtils.stringToJsonObject(json);
        if (jsonObject != null) {
            if ("000000".equals(jsonObject.optString("returnCode"))) {
                JSONObject result = jsonObject.optJSONObject("result");
                if (result != null) {
                    JSONArray list = result.optJSONArray("list");
                    if (list != null && list.length() > 0) {
                        // If the first element is not an object, null is returned even when later
                        // elements are objects.
                        JSONObject object = list.optJSONObject(0);

                        if (object != null) {
                            state = new GiftState();

                            state.setLtyId(object.optString("ltyId"));
                            state.setLtyImgUrl(object.optString("ltyImgUrl"));
                            state.setLtyName(object.optString("ltyName"));
                            state.setLtyTip(object.optString("ltyTip"));
                            state.setLtyType(object.optString("ltyType"));
                            state.setLtyUrl(object.optString("ltyUrl"));
                            state.setNoLoginTip(object.optString("noLoginTip"));
                            state.setShowType(object.optString("showType"));
                            // position defaults to an empty string and speed to "1" when those
                            // keys are absent. All other fields default to empty strings through
                            // plain optString.
                            state.setPosition(object.optString("position", ""));
                            state.setSpeed(object.optString("speed", "1"));
                        }
                    }
                }
            }
        }
        return state;
    }
}
