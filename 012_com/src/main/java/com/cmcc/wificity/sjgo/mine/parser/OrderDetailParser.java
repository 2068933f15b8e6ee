/*
 * Parses an order-detail response into an OrderDetailResultBean. paserJSON delegates to
 * parseOrderDetail, which copies status and msg, then maps each key of the data object onto an
 * OrderDetailBean field and passes goodsList to GoodsParser.parseGoodsList. Text fields read empty
 * when absent, payTime and endTime read 0 through optLong, and orderactual reads NaN through
 * optDouble. A malformed response is printed and leaves data unset.
 */
package com.cmcc.wificity.sjgo.mine.parser;

import android.content.Context;

import com.cmcc.wificity.sjgo.goods.parser.GoodsParser;
import com.cmcc.wificity.sjgo.mine.bean.OrderDetailBean;
import com.cmcc.wificity.sjgo.mine.bean.OrderDetailResultBean;
import com.cmcc.wificity.sjgo.utils.Validator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情
 */
public final class OrderDetailParser extends com.cylalix.afinal.a.a {
	public OrderDetailParser(Context context, String savePath) {
		super(context, savePath);
	}

	@Override
	protected final Object paserJSON(String result) {
		return parseOrderDetail(result);
	}

	private OrderDetailResultBean parseOrderDetail(final String result) {
		OrderDetailResultBean resultBean = new OrderDetailResultBean();
		// Empty input returns the result with its field defaults: status 0, msg null and data
		// null.
		if (Validator.isNullLiteralOrEmpty(result)) {
			return resultBean;
		} 

		try {
			JSONObject jsonObj = new JSONObject(result);
			// 返回码
			resultBean.status = jsonObj.optInt("status");
			// 描述信息
			resultBean.msg = jsonObj.optString("msg");
			// 数据
			JSONObject dataJsonObj = jsonObj.optJSONObject("data");
			OrderDetailBean order = new OrderDetailBean();
			if (dataJsonObj != null) {
				// 订单编号
				order.soid = dataJsonObj.optString("SOID");
				// 商家编号
				order.storeCode = dataJsonObj.optString("storecode");
				// 收货人名
				order.receiveContact = dataJsonObj.optString("receivecontact");
				// 收货地址
				order.receiveAddress = dataJsonObj.optString("receiveaddress");
				// 收货人电话
				order.receiveCellphone = dataJsonObj.optString("receivecellphone");
				// 付款时间
				order.payTime = dataJsonObj.optLong("payTime");
				// 收货时间
				order.endTime = dataJsonObj.optLong("endTime");
				// 发票类型，为空时为-1
				if (Validator.isNullLiteralOrEmpty(dataJsonObj.optString("invoicetype"))) {
					// An empty invoicetype becomes -1, keeping it apart from the 0 that optInt
					// would give for an absent key. For example, "invoicetype":"2" gives 2, while
					// a missing key gives -1.
					order.invoiceType = -1;
				} else {
					order.invoiceType = dataJsonObj.optInt("invoicetype");
				}
				// 发票标题
				order.invoiceName = dataJsonObj.optString("invoicename");
				// 发票抬头
				order.invoiceTitle = dataJsonObj.optString("invoicetitle");
				// 客户ID
				order.customerId = dataJsonObj.optString("customerid");
				// 支付方式
				order.payway = dataJsonObj.optString("payway");
				// 订单状态
				order.state = dataJsonObj.optString("state");
				// 订单实收金额
				order.orderActual = dataJsonObj.optDouble("orderactual");
				// 支付链接
				order.payUrl = dataJsonObj.optString("payurl");
				// 店铺名称
				order.storeName = dataJsonObj.optString("storeName");
				// 店铺LOGO URL
				order.storeLogo = dataJsonObj.optString("storeLogo");
				// 店铺手机号
				order.storeMobile = dataJsonObj.optString("storeMobile");
				// 店铺电话
				order.storePhone = dataJsonObj.optString("storePhone");
				// 卖场logo
				order.storeLoge = dataJsonObj.optString("storeLoge");

				// 商品列表
				order.goodsList = GoodsParser.parseGoodsList(dataJsonObj.optJSONArray("goodsList"));

				// These two keys are camel case, unlike the lower-case receive and invoice keys,
				// and JSON keys must match in case exactly.
				order.returnSalesReport = dataJsonObj.optString("returnSalesReport");
				order.refundsNote = dataJsonObj.optString("refundsNote");
			}

			// Attached even when data was absent, so callers then get an order with default fields
			// rather than null.
			resultBean.data = order;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return resultBean;
	}
	
}
