/*
 * Parses a hot-sale activity response into a List of SaleInfoBean. The static parseSaleInfoList
 * returns early at each failed check: a non-empty top object, returnCode "000000", a usable
 * "result" object, a nonzero totalResults and a non-empty "list" array. Every failure therefore
 * yields null. The only non-null result is a list with one bean per array element, in array order,
 * each also carrying the header fields and totalResults.
 */
package com.cmcc.wificity.zactivityarea.parser;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.zactivityarea.bean.SaleInfoBean;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @ 功能描述: 获取热销展示活动列表解析
 */
public final class SaleInfoLoadManager extends AbstractWebLoadManager {
    public SaleInfoLoadManager(Context mContext, String mRequestUrl) {
        super(mContext, mRequestUrl);
    }

    /**
     * Forwards to the static parser, which other code can also call directly.
     */
    @Override
    protected Object paserJSON(String jsonValue) {
        return parseSaleInfoList(jsonValue);
    }

    public static List<SaleInfoBean> parseSaleInfoList(String jsonValue) {
        JSONObject jsonObject = DataUtils.stringToJsonObject(jsonValue);
        if (jsonObject != null && !"".equals(jsonObject.toString()) && !"{}".equals(jsonObject.toString())
                && !jsonObject.toString().equalsIgnoreCase("null")) {
            String returnCode = jsonObject.optString("returnCode");
            String serverName = jsonObject.optString("serverName");
            String errorMsg = jsonObject.optString("errorMsg");
            // Any code other than "000000" returns null, so the caller cannot see errorMsg.
            if (returnCode == null || !returnCode.equals("000000")) {
                return null;
            }

            JSONObject resultObject = jsonObject.optJSONObject("result");
            // A missing, empty, "{}" or "null" result object ends parsing here.
            if (resultObject == null || "".equals(resultObject.toString()) || "{}".equals(resultObject.toString())
                    || resultObject.toString().equalsIgnoreCase("null")) {
                return null;
            }

            int totalResults = resultObject.optInt("totalResults", 0);
            // A missing, non-numeric or zero totalResults returns null before the array is read.
            // For example, totalResults 0 with 4 items still gives null.
            if (totalResults == 0) {
                return null;
            }
            JSONArray jsonArray = resultObject.optJSONArray("list");
            // A missing or non-array "list" makes optJSONArray return null, which is rejected here
            // like "[]".
            if (jsonArray == null || "[]".equals(jsonArray.toString()) || "".equals(jsonArray.toString())
                    || jsonArray.toString().equalsIgnoreCase("null")) {
                return null;
            }

            List<SaleInfoBean> list = new ArrayList<SaleInfoBean>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObj = jsonArray.optJSONObject(i);

                SaleInfoBean saleInfoBean = new SaleInfoBean();
                saleInfoBean.setReturnCode(returnCode);
                saleInfoBean.setErrorMsg(errorMsg);
                saleInfoBean.setServerName(serverName);
                // This stores the server's total, not the size of the returned list.
                saleInfoBean.setTotalResults(totalResults);

                // 热销活动列表
                saleInfoBean.setProductId(jsonObj.optString("productId"));
                saleInfoBean.setProductName(jsonObj.optString("productName"));
                saleInfoBean.setActSts(jsonObj.optString("actSts"));
                saleInfoBean.setStartTime(jsonObj.optString("startTime"));
                saleInfoBean.setEndTime(jsonObj.optString("endTime"));
                saleInfoBean.setProductPic(jsonObj.optString("productPic"));
                // price defaults to 0.0 when absent or non-numeric, so a zero price cannot be told
                // apart from a missing one.
                saleInfoBean.setPrice(jsonObj.optDouble("price", 0.0));
                saleInfoBean.setIsTop(jsonObj.optString("isTop"));
                saleInfoBean.setAndroidBuyLink(jsonObj.optString("androidBuyLink"));
                saleInfoBean.setWebBuyLink(jsonObj.optString("webBuyLink"));
                saleInfoBean.setWapBuyLink(jsonObj.optString("wapBuyLink"));
                saleInfoBean.setIosBuyLink(jsonObj.optString("iosBuyLink"));
                saleInfoBean.setCurTime(jsonObj.optString("curTime"));
                saleInfoBean.setProdEndTime(jsonObj.optString("prodEndTime"));

                list.add(saleInfoBean);
            }

            return list;// 热销活动列表
        }
        return null;
    }
}
