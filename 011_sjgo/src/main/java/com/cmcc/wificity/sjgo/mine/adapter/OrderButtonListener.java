/*
 * Handles the primary order button for one child row, using values captured when the row was
 * bound. For flag 1 the payway picks the path: 9 requests an Alipay signature through the adapter,
 * 8 opens logistics details with the courier fields, and any other value opens payUrl through
 * LoginManager.createWebIntent titled 付款. Flags 3 and 93 request the store refund endpoint through
 * ServicePhoneParser. Any other flag opens logistics details without the courier fields.
 */
package com.cmcc.wificity.sjgo.mine.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cmcc.wificity.sjgo.mine.LogisticsDetailsActivity;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderChildBean;
import com.cmcc.wificity.sjgo.mine.parser.ServicePhoneParser;
import com.cmcc.wificity.sjgo.utils.LoginManager;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.util.IntentHelper;

final class OrderButtonListener implements View.OnClickListener {
	OrderButtonListener(MyOrderListAdapter orderListAdapter, int flag,
			String payway, String goodsName, String storeName,
			double goodsPrice, String soid, String orderId, String goodsId,
			MyOrderChildBean childBean, int groupPosition, String payUrl) {
		this.adapter = orderListAdapter;
		this.flag = flag;
		this.payway = payway;
		this.goodsName = goodsName;
		this.storeName = storeName;
		this.goodsPrice = goodsPrice;
		this.soid = soid;
		// The arguments arrive crossed from MyOrderListAdapter, so this swap leaves orderId with
		// the SOID and goodsId with the store id.
		this.orderId =goodsId;
		this.goodsId = orderId;
		this.childBean = childBean;
		this.groupPosition = groupPosition;
		this.payUrl = payUrl;
	}

	private final int flag;

	private final String payway;

	private final String goodsName;

	private final String storeName;

	private final double goodsPrice;

	private final String soid;

	private final String orderId;

	private final String goodsId;

	private final MyOrderChildBean childBean;

	private final int groupPosition;

	private final String payUrl;

	final MyOrderListAdapter adapter;

	@Override
	public final void onClick(View view) {
		if (flag == 1) {
			if ("9".equals(payway)) {
				// goodsId holds the store id here and becomes the storeId field of the signature
				// form.
				MyOrderListAdapter.requestPaySign(adapter, goodsName, storeName,
						goodsPrice, soid, goodsId);
			} else if("8".equalsIgnoreCase(payway)){
				Intent it = new Intent(adapter.context, LogisticsDetailsActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("SOID", soid);
				bundle.putString("storeId", childBean.getStoreId());
				bundle.putString("logisticscompanycode", childBean.getLogisticscompanycode());
				bundle.putString("logisticsnumber", childBean.getLogisticsnumber());
				// The group bean is looked up again by position when the click happens, so it
				// reflects the adapter's list at that moment.
				IntentHelper.putObject(it, "myOrderFatherBean", adapter.getGroupBean(groupPosition));
				it.putExtras(bundle);
				ProxyActivity.getActivity(adapter.context).startActivity(it);
			} else {
				LoginManager.init(adapter.context);
				Intent intent = LoginManager.createWebIntent(payUrl, "付款");
				ProxyActivity.getActivity(adapter.context).startActivity(intent);
			} 
		}else if (flag == 93|| flag ==3) {
			// The store id is appended without encoding as the storeId query parameter.
			String url = "http://203.0.113.10:8082/ModernTaoPlugIn/store/refund?storeId="+goodsId;
			ServicePhoneParser rawStringParser = new ServicePhoneParser(
					adapter.context, url);
			// The callback is given this listener, through which it can reach the adapter.
			rawStringParser.setManagerListener(new ServicePhoneCallback(this));
			rawStringParser.startManager();
		}else{
			Intent it = new Intent(adapter.context, LogisticsDetailsActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("SOID", soid);
			bundle.putString("storeId", childBean.getStoreId());
			IntentHelper.putObject(it, "myOrderFatherBean", adapter.getGroupBean(groupPosition));
			it.putExtras(bundle);
			ProxyActivity.getActivity(adapter.context).startActivity(it);
		}
	}
}
