/*
 * Converts the banner response into a ResultBean whose code comes from status and whose result is
 * a list of BannerBean, one per element of the data array. paserJSON hands the raw text to the
 * static parseBanners, and nothing is kept between calls.
 */
package com.cmcc.wificity.sjgo.response;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.sjgo.bean.BannerBean;
import com.cmcc.wificity.sjgo.common.ResultBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告位列表
 */
public final class BannerListParser extends com.cylalix.afinal.a.a {

    public BannerListParser(Context context, String url) {
        super(context, url);
    }

    @Override
    protected Object paserJSON(String result) {
        return parseBanners(result);
    }

    /**
     * 解析获取到的数据
     */
    private static ResultBean parseBanners(String result) {
        ResultBean bean = new ResultBean();
        // Empty input yields null rather than an empty bean, so callers must check for null before
        // reading the code.
        if (TextUtils.isEmpty(result)) {
            bean = null;
        } else {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result);
                bean.setResult_code(jsonObject.optString("status"));
                JSONArray infosArray = jsonObject.optJSONArray("data");
                // A missing or empty data array leaves the result unset, while the status code is
                // still filled in.
                if (infosArray != null && infosArray.length() > 0) {
                    List<BannerBean> bannerBeanList = new ArrayList<BannerBean>();
                    for (int i = 0; i < infosArray.length(); i++) {
                        JSONObject joBanner = infosArray.optJSONObject(i);
                        BannerBean banner = new BannerBean();
                        banner.imgUrl = joBanner.optString("imgUrl");
                        banner.linkType = joBanner.optString("linkType");
                        banner.otherId = joBanner.optString("otherId");
                        banner.position = joBanner.optString("position");
                        banner.targetId = joBanner.optString("targetId");
                        banner.targetName = joBanner.optString("targetName");
                        bannerBeanList.add(banner);
                    }
                    bean.setResult(bannerBeanList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return bean;
    }
}
