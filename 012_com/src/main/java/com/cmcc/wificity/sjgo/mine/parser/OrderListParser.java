/*
 * Parses an order-list response into an OrderListResultBean. paserJSON delegates to
 * parseOrderList, which copies status and msg and, when a data object exists, gathers paging info,
 * per-state order counts, the order array and ErrMsg into one OrderListDataBean. parseOrders
 * builds each order and hands its goods array to GoodsParser.parseGoodsList. An absent sub-object
 * leaves its field null rather than a zero-filled bean, and JSONExceptions are printed instead of
 * thrown.
 */
package com.cmcc.wificity.sjgo.mine.parser;

import android.content.Context;

import com.cmcc.wificity.sjgo.goods.parser.GoodsParser;
import com.cmcc.wificity.sjgo.mine.bean.OrderCountBean;
import com.cmcc.wificity.sjgo.mine.bean.OrderItemBean;
import com.cmcc.wificity.sjgo.mine.bean.OrderListDataBean;
import com.cmcc.wificity.sjgo.mine.bean.OrderListResultBean;
import com.cmcc.wificity.sjgo.mine.bean.PageInfoBean;
import com.cmcc.wificity.sjgo.utils.Validator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单列表
 */
public final class OrderListParser extends com.cylalix.afinal.a.a {
	public OrderListParser(Context context, String url) {
		super(context, url);
	}

	@Override
	protected final Object paserJSON(String result) {
		return parseOrderList(result);
	}

	private OrderListResultBean parseOrderList(final String result) {
		OrderListResultBean resultBean = new OrderListResultBean();
		if (Validator.isNullLiteralOrEmpty(result)) {
			// Empty input returns status 0 with msg and data null.
			return resultBean;
		} else {
			/*
			 * {"status":0,"msg":"成功","data":{
			 * "pageInfo":{"currentPage":"1","pageNum":"4",
			 * "pageSize":"4","totleNum":"14"},
			 * "orderNum":{"obligation":"1","sendOut"
			 * :"1","success":"3","failed":"0","waitForRecivie":"1"},
			 * "orderList"
			 * :[{"SOID":"101117","couponcode":"","goods":[{"id":"1993"
			 * ,"goodsname":"测试商品001","goodscnt":"1"
			 * ,"goodsprice":"0","goodsmoney":"0"}],
			 * "payUrl":"","payway":"微信"
			 * ,"orderactual":"1","state":"未支付","transportation":"0"}],
			 * "ErrMsg":""}}
			 */

			try {
				// Malformed text throws here, so status and msg keep their defaults and data stays
				// null.
				JSONObject jsonObj = new JSONObject(result);
				// 返回码
				resultBean.status = jsonObj.optInt("status");
				// 描述信息
				resultBean.msg = jsonObj.optString("msg");
				// 数据
				JSONObject dataJsonObj = jsonObj.optJSONObject("data");
				if (dataJsonObj != null) {
					OrderListDataBean dataBean = new OrderListDataBean();
					// 分页
					PageInfoBean pageInfoBean = null;
					JSONObject pageInfoJsonObj = dataJsonObj
							.optJSONObject("pageInfo");
					// optInt converts quoted numbers, so the sample's "currentPage":"1" and
					// "totleNum":"14" read as 1 and 14, while a non-numeric value reads as 0.
					if (pageInfoJsonObj != null) {
						pageInfoBean = new PageInfoBean();
						pageInfoBean.currentPage = pageInfoJsonObj
								.optInt("currentPage");
						pageInfoBean.pageNum = pageInfoJsonObj
								.optInt("pageNum");
						pageInfoBean.pageSize = pageInfoJsonObj
								.optInt("pageSize");
						pageInfoBean.totleNum = pageInfoJsonObj
								.optInt("totleNum");
					}
					dataBean.pageInfo = pageInfoBean;

					// 订单个数信息
					OrderCountBean orderCountBean = null;
					JSONObject orderCountJsonObj = dataJsonObj
							.optJSONObject("orderNum");
					// Counts are read from the orderNum key, as in the sample, where "success":"3"
					// and "failed":"0" give 3 and 0.
					if (orderCountJsonObj != null) {
						orderCountBean = new OrderCountBean();
						orderCountBean.obligation = orderCountJsonObj
								.optInt("obligation");
						orderCountBean.sendOut = orderCountJsonObj
								.optInt("sendOut");
						orderCountBean.success = orderCountJsonObj
								.optInt("success");
						orderCountBean.failed = orderCountJsonObj
								.optInt("failed");
						orderCountBean.waitForRecivie = orderCountJsonObj
								.optInt("waitForRecivie");
					}
					dataBean.orderCount = orderCountBean;

					// 订单列表
					OrderItemBean[] orders = parseOrders(dataJsonObj
							.optJSONArray("orderList"));
					dataBean.orderList = orders;

					// ErrMsg is read from inside data, not from the top level.
					dataBean.errMsg = dataJsonObj.optString("ErrMsg");

					// Set only when data exists, so callers must check it for null.
					resultBean.data = dataBean;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return resultBean;
		}
	}

	/**
	 * 订单列表解析
	 * 
	 * [{"SOID":"101117","couponcode":"","goods":[{"id":"1993","goodsname":
	 * "测试商品001","goodscnt":"1","goodsprice":"0","goodsmoney":"0"}],"payUrl":
	 * "","payway":"微信","orderactual":"1","state":"未支付","transportation":"0"}]
	 * 
	 * @param ordersJsonArr
	 * @return
	 */
	private static OrderItemBean[] parseOrders(final JSONArray ordersJsonArr) {
		OrderItemBean[] orders = null;
		try {
			if (ordersJsonArr != null) {
				// A null array yields null, but an empty JSON array yields a zero-length array.
				// orders[i] lines up with JSON element i.
				orders = new OrderItemBean[ordersJsonArr.length()];
				for (int i = 0; i < ordersJsonArr.length(); i++) {
					// getJSONObject throws for a non-object element. The catch then ends the loop,
					// and the array returns with that slot and later ones null.
					JSONObject ordersJsonObj = ordersJsonArr.getJSONObject(i);
					if (ordersJsonObj != null) {
						// transportation is forced to 0.0 when its text is empty, so an absent key
						// does not become optDouble's NaN. For example, "transportation":"0" and a
						// missing key both give 0.0. orderactual has no such guard and reads NaN
						// when absent.
						OrderItemBean orderBean = new OrderItemBean();
						// 订单编号
						orderBean.soid = ordersJsonObj.optString("SOID");
						// 优惠码
						orderBean.couponCode = ordersJsonObj
								.optString("couponcode");
						// 商品列表
						orderBean.goods = GoodsParser
								.parseGoodsList(ordersJsonObj
										.optJSONArray("goods"));
						// 支付链接
						orderBean.payUrl = ordersJsonObj.optString("payUrl");
						// 支付方式
						orderBean.payway = ordersJsonObj.optString("payway");
						// 订单实收金额
						orderBean.orderActual = ordersJsonObj
								.optDouble("orderactual");
						// 订单状态
						orderBean.state = ordersJsonObj.optString("state");
						// 订单配送费用
						if (Validator.isNullLiteralOrEmpty(ordersJsonObj.optString("transportation")))
							orderBean.transportation = 0.0;
						else
							orderBean.transportation = ordersJsonObj.optDouble("transportation");

						orders[i] = orderBean;
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return orders;
	}
}
