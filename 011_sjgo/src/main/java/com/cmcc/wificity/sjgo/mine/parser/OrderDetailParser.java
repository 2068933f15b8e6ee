/*
 * Parses an order-detail JSON response into an OrderDetailResult. paserJSON delegates to
 * parseOrderDetail, which copies status and msg. It then fills an OrderDetailBean from the data
 * object: order and receiver fields, pay and end times, invoice fields, payment and state, store
 * fields, and refund notes. The goods list is built through GoodsParser.parseGoodsList.
 */
package com.cmcc.wificity.sjgo.mine.parser;

import android.content.Context;

import com.cmcc.wificity.sjgo.goods.parser.GoodsParser;
import com.cmcc.wificity.sjgo.mine.bean.OrderDetailBean;
import com.cmcc.wificity.sjgo.mine.bean.OrderDetailResult;
import com.cmcc.wificity.sjgo.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：订单详情 解析类
 * 文件名：OrderDetailParser.java
 */
public final class OrderDetailParser extends com.cylalix.afinal.a.a {

    /**构造方法*/
    public OrderDetailParser(final Context context, final String url) {
        super(context, url);
    }

    /**解析订单详情**/
    @Override
    protected final Object paserJSON(final String response) {
        // Returns an OrderDetailResult in every case; only its data field can be left unset.
        return parseOrderDetail(response);
    }

    /**解析订单详情**/
    private OrderDetailResult parseOrderDetail(final String response) {
        OrderDetailResult odResult = new OrderDetailResult();
        if (!StringUtils.isEmpty(response)) {
            JSONObject object = null;
            try {
                object = new JSONObject(response);
                odResult.status = object.optInt("status");
                odResult.msg = object.optString("msg");
                JSONObject data = object.optJSONObject("data");

                // The bean is created before the null check, so a response whose data object is
                // missing still gets an empty OrderDetailBean in data rather than null.
                OrderDetailBean orderDetailBean = new OrderDetailBean();
                if (data != null) {
                    orderDetailBean.orderSum = data.optString("ORDERSUM");
                    orderDetailBean.soid = data.optString("SOID");
                    orderDetailBean.orderTime = data.optString("ordertime");
                    orderDetailBean.storeCode = data.optString("storecode");
                    orderDetailBean.receiveContact = data.optString("receivecontact");
                    orderDetailBean.receiveAddress = data.optString("receiveaddress");
                    orderDetailBean.receiveCellphone = data.optString("receivecellphone");

                    // optLong gives 0 when payTime or endTime is absent or not numeric.
                    orderDetailBean.payTime = data.optLong("payTime");
                    orderDetailBean.endTime = data.optLong("endTime");

                    //invoicetype为空时取-1
                    if (StringUtils.isEmpty(data.optString("invoicetype"))) {
                        // optInt alone gives 0 for a missing key, so testing the string first
                        // keeps "no invoice type" (-1) apart from a real type 0; for example ""
                        // gives -1 and "1" gives 1.
                        orderDetailBean.invoiceType = -1;
                    } else {
                        orderDetailBean.invoiceType = data.optInt("invoicetype");
                    }

                    orderDetailBean.invoiceName = data.optString("invoicename");
                    orderDetailBean.invoiceTitle = data.optString("invoicetitle");
                    orderDetailBean.customerId = data.optString("customerid");
                    orderDetailBean.payWay = data.optString("payway");
                    orderDetailBean.state = data.optString("state");
                    // optDouble gives NaN, not 0, when orderactual is absent or not a number.
                    orderDetailBean.orderActual = data.optDouble("orderactual");
                    orderDetailBean.payUrl = data.optString("payurl");
                    orderDetailBean.storeName = data.optString("storeName");
                    orderDetailBean.storeLogo = data.optString("storeLogo");
                    orderDetailBean.storeMobile = data.optString("storeMobile");
                    orderDetailBean.storePhone = data.optString("storePhone");
                    orderDetailBean.storeLoge = data.optString("storeLoge");
                    orderDetailBean.goodsList = GoodsParser.parseGoodsList(data.optJSONArray
                            ("goodsList"));
                    orderDetailBean.returnSalesReport = data.optString("returnSalesReport");
                    orderDetailBean.refundsNote = data.optString("refundsNote");
                }
                odResult.data = orderDetailBean;
            } catch (JSONException e) {
                // Only the JSONObject constructor can throw here; status, msg and data then stay
                // unset.
                e.printStackTrace();
            }
        }
        return odResult;
    }

}
