/*
 * Parses a customer-service reply into a CustomerServiceResult, the result type that
 * ServicePhoneCallback reads. Status and msg come from the top level. Phone and returnReport come
 * from the data object and are stored in a CustomerServiceBean.
 */
package com.cmcc.wificity.sjgo.mine.parser;

import android.content.Context;

import com.cmcc.wificity.sjgo.mine.bean.CustomerServiceBean;
import com.cmcc.wificity.sjgo.mine.bean.CustomerServiceResult;
import com.cmcc.wificity.sjgo.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：请求客服 解析类
 * 文件名：ServicePhoneParser.java
 */
public final class ServicePhoneParser extends com.cylalix.afinal.a.a {

    /**
     * 构造方法
     */
    public ServicePhoneParser(final Context context, final String url) {
        super(context, url);
    }

    /**解析客服信息***/
    @Override
    protected final Object paserJSON(final String response) {
        // Always returns a CustomerServiceResult, never null.
        return parseServicePhone(response);
    }

    /**解析客服信息***/
    private CustomerServiceResult parseServicePhone(final String response) {
        CustomerServiceResult csResult = new CustomerServiceResult();
        if (!StringUtils.isEmpty(response)) {
            JSONObject object = null;
            try {
                object = new JSONObject(response);
                csResult.status = object.optInt("status");
                csResult.msg = object.optString("msg");
                JSONObject data = object.optJSONObject("data");
                // When the response has no data object, data is never assigned; a status-200
                // result of that kind leads ServicePhoneCallback to show nothing.
                if (data != null) {
                    CustomerServiceBean serviceBean = new CustomerServiceBean();
                    serviceBean.phone = data.optString("phone");
                    serviceBean.returnReport = data.optString("returnReport");
                    csResult.data = serviceBean;
                }
            } catch (JSONException e) {
                // Only the JSONObject constructor can throw here; the result then comes back with
                // none of its fields set.
                e.printStackTrace();
            }
        }
        return csResult;
    }


}
