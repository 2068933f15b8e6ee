package com.cmcc.wificity.bbs.request;

import android.content.Context;

import com.cmcc.wificity.bbs.bean.AdvNewBean;
import com.cmcc.wificity.bbs.net.RequestHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版块广告请求：结果为广告列表，无广告或出错时为null
 */
public final class AdInfoRequest extends RequestHelper<List<AdvNewBean>> {

    public AdInfoRequest(Context context, String url) {
        super(context, url);
    }

    @Override
    protected final List<AdvNewBean> parse(String data) {
        List<AdvNewBean> results = null;
        try {
            JSONArray list = new JSONObject(data).optJSONArray("list");
            if (list != null && list.length() > 0) {
                results = new ArrayList<AdvNewBean>();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject json = list.optJSONObject(i);
                    AdvNewBean bean = new AdvNewBean();
                    bean.setAd_code(json.optString("ad_code"));
                    bean.setClient_rule(json.optString("client_rule"));
                    bean.setImg(json.optString("img"));
                    bean.setLocation_no(json.optString("location_no"));
                    bean.setName(json.optString("name"));
                    bean.setUrl(json.optString("url"));
                    bean.setUrl_log(json.optString("url_log"));
                    results.add(bean);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return results;
    }
}
