/*
 * Turns an ad-list JSON reply into a list of AdBean objects by overriding the paserJSON hook of
 * AbstractWebLoadManager. The reply is accepted only when its code field equals "0000" and its obj
 * field is a non-empty array. In every other case the method returns null rather than an empty
 * list, including a string that DataUtils.stringToJsonObject does not turn into an object.
 */
package com.cmcc.wificity.smartbus.a;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.smartbus.b.BusDefaults;
import com.cmcc.wificity.smartbus.bean.AdBean;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdListLoader extends AbstractWebLoadManager {
    public AdListLoader(Context c, String url) {
        super(c, url);
    }

    @Override
    protected Object paserJSON(String json) {
        ArrayList<AdBean> beans = null;

        JSONObject jsonObject = DataUtils.stringToJsonObject(json);
        if (jsonObject != null) {
            String ret = jsonObject.optString("code");

            if (ret != null && "0000".equals(ret)) {
                JSONArray array = jsonObject.optJSONArray("obj");

                // An empty obj array counts as no data: the result stays null, so callers see the
                // same value as for a failed reply.
                if (array != null && array.length() > 0) {
                    beans = new ArrayList<AdBean>();

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.optJSONObject(i);
                        // Array elements that are not objects are skipped, so [{..}, "x", {..}]
                        // yields two beans; string keys missing from an element come back as empty
                        // strings from optString.
                        if (object != null) {
                            AdBean bean = new AdBean();
                            bean.setName(object.optString("name"));
                            bean.setType(object.optString("type"));
                            bean.setUrl(object.optString("url"));
                            bean.setUrl_log(object.optString("url_log"));
                            bean.setClient_rule(object.optString("client_rule"));
                            bean.setImg(object.optString("img"));
                            bean.setImg_2(object.optString("img_2"));
                            bean.setContent(object.optString("content"));
                            // An absent or non-numeric interval falls back to
                            // BusDefaults.DEFAULT_INTERVAL, which is 5.
                            bean.setInterval(object.optInt("interval",
                                    BusDefaults.DEFAULT_INTERVAL));
                            bean.setOffline_time(object.optString("offline_time"));
                            bean.setOnline_time(object.optString("online_time"));
                            bean.setTime(object.optString("time"));

                            beans.add(bean);
                        }
                    }
                }
            }
        }

        return beans;
    }
}
