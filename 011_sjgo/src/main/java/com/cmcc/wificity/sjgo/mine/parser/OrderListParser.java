/*
 * Parses the paged "my orders" JSON response into an OrderListResult. paserJSON delegates to
 * parseOrderList, which copies status and msg. When a data object exists, it builds an
 * OrderListData from pageInfo paging numbers, orderNum counts per order state, the ErrMsg text and
 * the orderList array. parseOrderItems turns that array into OrderBean entries, with each order's
 * goods parsed by GoodsParser.parseGoods. Any part missing from the response stays null in
 * OrderListData.
 */
package com.cmcc.wificity.sjgo.mine.parser;

import android.content.Context;

import com.cmcc.wificity.sjgo.goods.parser.GoodsParser;
import com.cmcc.wificity.sjgo.mine.bean.OrderBean;
import com.cmcc.wificity.sjgo.mine.bean.OrderCountBean;
import com.cmcc.wificity.sjgo.mine.bean.OrderListData;
import com.cmcc.wificity.sjgo.mine.bean.OrderListResult;
import com.cmcc.wificity.sjgo.mine.bean.OrderSummary;
import com.cmcc.wificity.sjgo.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：我的订单列表 解析类
 * 文件名：OrderListParser.java
 */
public final class OrderListParser extends com.cylalix.afinal.a.a {
    /**构造方法*/
    public OrderListParser(final Context context, final String url) {
        super(context, url);
    }

    /**解析我的订单列表**/
    @Override
    protected final Object paserJSON(final String response) {
        // Returns an OrderListResult whenever called; its data is null when the response has no
        // data object.
        return parseOrderList(response);
    }

    /**解析订单列表Json数据**/
    private OrderListResult parseOrderList(final String response) {
        OrderListResult odResult = new OrderListResult();
        if (!StringUtils.isEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                odResult.status = jsonObject.optInt("status");
                odResult.msg = jsonObject.optString("msg");
                JSONObject orderListObject = jsonObject.optJSONObject("data");
                // Unlike the detail parser, a missing data object leaves data null instead of
                // holding an empty bean.
                OrderListData orderListData = null;
                if (orderListObject != null) {
                    orderListData = new OrderListData();

                    JSONObject summary = orderListObject.optJSONObject("pageInfo");
                    OrderSummary orderSummary = null;
                    if (summary != null) {
                        orderSummary = new OrderSummary();
                        orderSummary.currentPage = summary.optInt("currentPage");
                        orderSummary.pageNum = summary.optInt("pageNum");
                        orderSummary.pageSize = summary.optInt("pageSize");
                        // The paging total is read from the key totleNum and stored as totalNum; a
                        // response that spells the key differently reads as 0.
                        orderSummary.totalNum = summary.optInt("totleNum");
                    }
                    orderListData.pageInfo = orderSummary;

                    JSONObject orderCountObject = orderListObject.optJSONObject("orderNum");
                    OrderCountBean orderCountBean = null;
                    if (orderCountObject != null) {
                        orderCountBean = new OrderCountBean();
                        orderCountBean.obligation = orderCountObject.optInt("obligation");
                        orderCountBean.sendOut = orderCountObject.optInt("sendOut");
                        orderCountBean.success = orderCountObject.optInt("success");
                        orderCountBean.failed = orderCountObject.optInt("failed");
                        // The count is read from the key waitForRecivie exactly as written; any
                        // other spelling in the response reads as 0.
                        orderCountBean.waitForRecivie = orderCountObject
                                .optInt("waitForRecivie");
                    }
                    orderListData.orderNum = orderCountBean;

                    orderListData.orderList = parseOrderItems(orderListObject.optJSONArray
                            ("orderList"));
                    // ErrMsg is read from inside data, not from the top level, and is an empty
                    // string when absent.
                    orderListData.errMsg = orderListObject.optString("ErrMsg");
                }
                odResult.data = orderListData;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return odResult;
    }

    /**解析订单详情json数据*/
    private static OrderBean[] parseOrderItems(final JSONArray array) {
        // Returns null for a missing array but a zero-length array for an empty one, unlike the
        // logistics parser, which gives null for both.
        OrderBean[] orders = null;
        try {
            if (array != null) {
                orders = new OrderBean[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException when an element is not an object; the
                    // catch then returns the array with that slot and every later slot null.
                    JSONObject orderObject = array.getJSONObject(i);
                    if (orderObject != null) {
                        OrderBean order = new OrderBean();
                        order.soid = orderObject.optString("SOID");
                        order.alipayId = orderObject.optString("alipay_id");
                        order.couponCode = orderObject.optString("couponcode");
                        order.goods = GoodsParser.parseGoods(orderObject.optJSONArray("goods"));
                        order.payUrl = orderObject.optString("payUrl");
                        order.payway = orderObject.optString("payway");
                        order.orderActual = orderObject.optDouble("orderactual");
                        order.state = orderObject.optString("state");
                        // An absent or empty transportation value becomes 0.00 instead of the NaN
                        // that optDouble would give; for example "" gives 0.0 and "12.5" gives
                        // 12.5.
                        if (StringUtils.isEmpty(orderObject.optString("transportation"))) {
                            order.transportation = 0.00d;
                        } else {
                            order.transportation = orderObject.optDouble("transportation");
                        }
                        // taxprice, orderactual and ordersum have no such guard and read as NaN
                        // when absent or not numeric.
                        order.taxPrice = orderObject.optDouble("taxprice");
                        order.storeMobile = orderObject.optString("storemobile");
                        order.orderSum = orderObject.optDouble("ordersum");
                        order.logisticsCompanyCode = orderObject.optString("logistics_company_code");
                        order.logisticsNumber = orderObject.optString("logistics_number");
                        order.type = orderObject.optString("type");
                        order.url = orderObject.optString("url");
                        orders[i] = order;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return orders;
    }

}
