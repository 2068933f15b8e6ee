/*
 * Parses a prize-draw history reply into a list of GiftHistory records. Only a returnCode of
 * "000000" is accepted. Records are read from result.list, one GiftHistory per object element,
 * with every field copied as a string.
 */
package com.cmcc.wificity.smartbus.a;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.smartbus.bean.GiftHistory;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GiftHistoryLoader extends AbstractWebLoadManager {
    public GiftHistoryLoader(Context c, String url) {
        super(c, url);
    }

    @Override
    protected Object paserJSON(String json) {
        ArrayList<GiftHistory> list = null;
        JSONObject jsonObject = DataUtils.stringToJsonObject(json);
        if (jsonObject != null) {
            // Any other returnCode, or a reply that did not convert to a JSON object, leaves the
            // result null.
            if ("000000".equals(jsonObject.optString("returnCode"))) {
                JSONObject result = jsonObject.optJSONObject("result");
                if (result != null) {
                    JSONArray array = result.optJSONArray("list");
                    // Unlike the non-empty check in AdListLoader, an empty list array here
                    // produces an empty ArrayList. Null therefore means a failed or malformed
                    // reply, and an empty list means no history.
                    if (array != null) {
                        list = new ArrayList<GiftHistory>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.optJSONObject(i);
                            // Non-object entries are dropped, and keys missing from an entry
                            // become empty strings.
                            if (object != null) {
                                GiftHistory history = new GiftHistory();
                                history.setIsHit(object.optString("isHit"));
                                history.setLtyDt(object.optString("ltyDt"));
                                history.setPrizeDesc(object.optString("prizeDesc"));
                                history.setPrizeId(object.optString("prizeId"));
                                history.setPrizeName(object.optString("prizeName"));
                                history.setPrizeUrl(object.optString("prizeUrl"));
                                history.setUserId(object.optString("userId"));
                                history.setUserName(object.optString("userName"));
                                history.setUserTel(object.optString("userTel"));

                                list.add(history);
                            }
                        }
                    }
                }
            }
        }
        return list;
    }
}
