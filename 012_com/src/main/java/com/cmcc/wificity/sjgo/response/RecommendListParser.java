/*
 * Parses the recommended-goods response into a ReMaiTuiJianListBean. The bean carries status, msg,
 * and one RemaiTuiJianBean per object in the data array, with prices, sales counts and activity
 * times. paserJSON forwards to the static parseRecommends. An empty data array makes the whole
 * result null, so an empty list, an empty response and malformed JSON all give null.
 */
package com.cmcc.wificity.sjgo.response;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.sjgo.bean.ReMaiTuiJianListBean;
import com.cmcc.wificity.sjgo.bean.RemaiTuiJianBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品推荐列表
 */
public final class RecommendListParser extends com.cylalix.afinal.a.a {

    public RecommendListParser(Context context, String url) {
        super(context, url);
    }

    @Override
    protected Object paserJSON(String result) {
        return parseRecommends(result);
    }

    /**
     * 解析获取到的数据
     */
    private static ReMaiTuiJianListBean parseRecommends(String result) {
        ReMaiTuiJianListBean bean = null;
        try {
            if (!TextUtils.isEmpty(result)) {
                JSONObject jsonObj = new JSONObject(result);
                bean = new ReMaiTuiJianListBean();
                bean.setResult_msg(jsonObj.optString("msg"));
                bean.setResult_code(jsonObj.optString("status"));
                JSONArray jsonArys = jsonObj.optJSONArray("data");
                List<RemaiTuiJianBean> list = new ArrayList<RemaiTuiJianBean>();
                // A missing or empty data array discards the bean built above, including its
                // status and msg, and null is returned.
                if (jsonArys != null && jsonArys.length() > 0) {
                    for (int i = 0; i < jsonArys.length(); i++) {
                        /* 商品列表 */
                        JSONObject objSub = jsonArys.optJSONObject(i);
                        // Non-object elements are skipped, so list positions need not match array
                        // positions.
                        if (objSub != null) {
                            RemaiTuiJianBean info = new RemaiTuiJianBean();
                            info.setId(objSub.optString("goodsId"));
                            // optDouble yields NaN for an absent price, while optLong and optInt
                            // yield 0 for absent counts and times.
                            info.setActivityPrice(objSub.optDouble("goodsActivityPrice"));
                            info.setTitle(objSub.optString("goodsName"));
                            info.setChannel(objSub.optString("storeName"));
                            info.setPrimitivePrice(objSub.optDouble("goodsPrice"));
                            info.setCargoId(objSub.optString("goodsExtid"));
                            info.setImageUrl(objSub.optString("goodsImage"));
                            info.setChannelId(objSub.optString("storeId"));
                            // joinActivity maps to true for any non-zero value, such as 1 or 2,
                            // and to false for 0 or a missing key.
                            info.setJoinActivity(objSub.optInt("joinActivity") == 0 ? false : true);
                            info.setPrice(objSub.optDouble("goodsVipPrice"));
                            info.setSalesNum(objSub.optLong("purchased"));
                            info.setSalesId(objSub.optString("salesId"));
                            info.setSaleImg(objSub.optString("salesImg"));
                            // startTime, endTime and now are taken as long values straight from
                            // the response, with no unit conversion here.
                            info.setStartTime(objSub.optLong("startTime"));
                            info.setEndTime(objSub.optLong("endTime"));
                            info.setNow(objSub.optLong("now"));
                            list.add(info);
                        }
                    }
                    bean.setList(list);
                } else {
                    bean = null;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }
}
