/*
 * Parses an order-payment JSON response into an OrderResult carrying code, message and page. When
 * a "result" object is present, it also gets an OrderDetail with backUrl and orderId. parse()
 * delegates to the static parsePayment.
 */
package com.cmcc.wificity.movie.parser;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.movie.bean.OrderDetail;
import com.cmcc.wificity.movie.bean.OrderResult;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public final class OrderPayParser extends BaseParser {
    public OrderPayParser(Context context, String str) {
        super(context, str);
    }

    @Override // com.cmcc.wificity.movie.parser.BaseParser
    protected final Object parse(String str) {
        return parsePayment(str);
    }

    /**
     * Returns null for empty text, for a null from DataUtils.stringToJsonObject, or when that call
     * throws.
     */
    private static OrderResult parsePayment(String str) {
        OrderResult orderResult = null;
        if (!TextUtils.isEmpty(str)) {
            JSONObject stringToJsonObject;
            try {
                stringToJsonObject = DataUtils.stringToJsonObject(str);
                if (stringToJsonObject == null) {
                    return orderResult;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return orderResult;
            }
            orderResult = new OrderResult();
            orderResult.code = stringToJsonObject.optString("code");
            orderResult.message = stringToJsonObject.optString("message");
            orderResult.page = stringToJsonObject.optString("page");
            JSONObject optJSONObject = stringToJsonObject.optJSONObject("result");
            // Without a result object, detail is not assigned here, so callers must check it
            // before reading backUrl or orderId.
            if (optJSONObject != null) {
                orderResult.detail = new OrderDetail();
                orderResult.detail.backUrl = optJSONObject.optString("backUrl");
                orderResult.detail.orderId = optJSONObject.optString("orderId");
            }
        }
        return orderResult;
    }
}
