package com.cmcc.wificity.sjgo.mine.request;

import android.content.Context;

import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderChildBean;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderFatherBean;
import com.cmcc.wificity.sjgo.mine.bean.OrderListResult;
import com.cmcc.wificity.sjgo.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** A page of the user's orders: one group a store's order, one child a goods of it. */
public final class OrderListRequest extends com.cylalix.afinal.a.a {

	public OrderListRequest(Context context, String url) {
		super(context, url);
	}

	@Override
	protected Object paserJSON(String json) {
		if (StringUtils.isEmpty(json)) {
			return null;
		}
		try {
			JSONObject object = new JSONObject(json);
			OrderListResult result = new OrderListResult();
			result.code = object.optInt("code", -1);
			result.msg = object.optString("msg");
			JSONObject data = object.optJSONObject("data");
			JSONArray orders = data == null ? null : data.optJSONArray("orders");
			List<MyOrderFatherBean> groups = new ArrayList<MyOrderFatherBean>();
			for (int i = 0; orders != null && i < orders.length(); i++) {
				groups.add(order(orders.optJSONObject(i)));
			}
			result.setListBean(groups);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static MyOrderFatherBean order(JSONObject json) {
		MyOrderFatherBean order = new MyOrderFatherBean();
		order.setStoreName(json.optString("storeName"));
		order.setTotalCount(json.optDouble("orderactual"));
		List<MyOrderChildBean> children = new ArrayList<MyOrderChildBean>();
		JSONArray goods = json.optJSONArray("goods");
		for (int i = 0; goods != null && i < goods.length(); i++) {
			JSONObject item = goods.optJSONObject(i);
			MyOrderChildBean child = new MyOrderChildBean();
			child.setSOID(json.optString("SOID"));
			child.setStoreId(json.optString("storeId"));
			child.setStoreName(json.optString("storeName"));
			child.setFlag(json.optInt("state"));
			child.setState(json.optString("stateText"));
			child.setBtn(json.optString("btnText"));
			child.setPayway(json.optString("payway"));
			child.setPayUrl(json.optString("payUrl"));
			child.setHascomment(json.optString("hascomment"));
			child.setGoodsId(item.optString("goods_id"));
			child.setGoodsExtrId(item.optString("goods_extid"));
			child.setGoodsName(item.optString("goods_name"));
			child.setGoodsImage(item.optString("goods_img"));
			child.setGoodsPrice(item.optDouble("price"));
			child.setCount(item.optLong("num"));
			GoodsBean bean = new GoodsBean();
			// The list gives no specs of the goods.
			bean.setGoodsAttrBean(new ArrayList<com.cmcc.wificity.sjgo.goods.bean.GoodsAttrsBean>());
			child.setGoodsBean(bean);
			children.add(child);
		}
		order.setChildList(children);
		order.setGoodsCount(String.valueOf(children.size()));
		return order;
	}
}
