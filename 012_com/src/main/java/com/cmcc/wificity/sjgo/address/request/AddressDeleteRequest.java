/*
 * Turns the delete endpoint's JSON reply into a ResultBean holding only the status and msg fields.
 * paserJSON, the BaseManager override, delegates to parseResponse.
 */
package com.cmcc.wificity.sjgo.address.request;

import android.content.Context;

import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.Validator;
import com.cylalix.afinal.manager.BaseManager;

import org.json.JSONObject;

/**
 * 删除地址接口
 */
public final class AddressDeleteRequest extends BaseManager {

    public AddressDeleteRequest(Context context, String url) {
        super(context, url);
    }

    private static ResultBean parseResponse(String response) {
        ResultBean resultBean = new ResultBean();
        // An empty body yields a ResultBean with no code, which the callbacks treat as failure.
        if (Validator.isNullLiteralOrEmpty(response)) {
            return resultBean;
        }
        JSONObject object;
        try {
            object = new JSONObject(response);
            resultBean.setResult_code(object.optString("status"));
            resultBean.setResult_msg(object.optString("msg"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultBean;
    }

    @Override
    protected Object paserJSON(String response) {
        return parseResponse(response);
    }
}
