/*
 * Turns the activity-zone response into a HuoDongZQListBean with up to two ActivityZoneBean
 * entries, one for each non-empty act1 and act2 object under data. paserJSON forwards straight to
 * the static parseActivities, so the parser keeps no state between calls. Empty text or malformed
 * JSON yields null. Any parsable JSON yields a bean, even when its list is empty.
 */
package com.cmcc.wificity.sjgo.response;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.sjgo.bean.ActivityZoneBean;
import com.cmcc.wificity.sjgo.bean.HuoDongZQListBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动专区解析
 */
public final class ActivityListParser extends com.cylalix.afinal.a.a {

    public ActivityListParser(Context context, String url) {
        super(context, url);
    }

    @Override
    protected Object paserJSON(String result) {
        return parseActivities(result);
    }

    /**
     * 解析获取到的数据
     */
    private static HuoDongZQListBean parseActivities(String result) {
        HuoDongZQListBean bean = null;
        try {
            if (!TextUtils.isEmpty(result)) {
                JSONObject obj = new JSONObject(result);
                bean = new HuoDongZQListBean();
                List<ActivityZoneBean> list = new ArrayList<ActivityZoneBean>();

                JSONObject objLv = obj.optJSONObject("data");
                // A missing or non-object data falls back to an empty object, so the lookups below
                // return null and the list stays empty instead of the parse failing.
                if (objLv == null) {
                    objLv = new JSONObject();
                }
                // act1、act2 分别对应图标 "1"、"2"
                JSONObject objSub = objLv.optJSONObject("act1");
                // An object whose text is exactly "{}" has no keys, so an empty act slot adds no
                // entry. When both slots are filled, act1 is always added before act2.
                if (objSub != null && !"{}".equals(objSub.toString())) {
                    ActivityZoneBean info = new ActivityZoneBean();
                    info.btnId = objSub.optString("actId");
                    info.startTime = objSub.optString("startTime");
                    info.tubiao = "1";
                    list.add(info);
                }
                objSub = objLv.optJSONObject("act2");
                if (objSub != null && !"{}".equals(objSub.toString())) {
                    ActivityZoneBean info = new ActivityZoneBean();
                    info.btnId = objSub.optString("actId");
                    info.startTime = objSub.optString("startTime");
                    info.tubiao = "2";
                    list.add(info);
                }
                bean.setList(list);

                return bean;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }
}
