/*
 * Handles the right-hand action button of an order child, branching on the flag captured when the
 * row was bound. Flag 1 opens the pay URL in a browser intent titled for payment. Flags 3 and 93
 * request the store's refund notes through ReturnReportParser, whose result
 * CustomerServiceCallback turns into a call dialog. Any other flag opens LogisticsDetailsActivity
 * with the order id, store id and group bean. Every target starts through the remote activity
 * resolved for the adapter's context.
 */
package com.cmcc.wificity.sjgo.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cmcc.wificity.sjgo.mine.LogisticsDetailsActivity;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderChildBean;
import com.cmcc.wificity.sjgo.mine.parser.ReturnReportParser;
import com.cmcc.wificity.sjgo.utils.WicityIntents;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.prefs.FileUtil2;
import com.cylalix.afinal.manager.ManagerListener;

/**
 * 点击订单子项列表触发事件
 */
final class OrderChildClickListener implements View.OnClickListener {
	private final MyOrderChildBean childBean;
	private final int flag;
	/**
	 * Used at click time to fetch the group bean from the adapter, so it must still be a valid
	 * index when the button is tapped.
	 */
	private final int groupPosition;
	/** 店铺id */
	private final String storeId;
	/** 支付地址 */
	private final String payUrl;
	/** 订单号 */
	private final String orderId;
	
	/**
	 * Package-visible so CustomerServiceCallback and DialPhoneListener can reach the context
	 * through it.
	 */
	final MyOrderExpandableAdapter adapter;
	OrderChildClickListener(MyOrderExpandableAdapter adapter, int flag, String payUrl, String storeId, String orderId,MyOrderChildBean childBean,int groupPosition) {
		this.adapter = adapter;
		this.flag = flag;
		this.payUrl = payUrl;
		this.storeId = storeId;
		this.orderId = orderId;
		this.childBean = childBean;
		this.groupPosition = groupPosition;
	}
	
	@Override
	public final void onClick(View v) {
		
		//待付款
		if (flag == 1) {
			// 去支付
			// 打开支付的url
			WicityIntents.getInstance(adapter.context);
			Intent payIntent = WicityIntents.newBrowserIntent(payUrl, "付款");
			ProxyActivity.getRemoteActivity2(adapter.context).startActivity(payIntent);
		} else if(flag == 93 || flag == 3) {
			// 查询退款说明与客服电话
			String refundUrl = "http://203.0.113.10:8082/ModernTaoPlugIn/store/refund?storeId=" + storeId;
			ReturnReportParser returnReportParser = new ReturnReportParser(adapter.context, refundUrl);
			// The callback keeps this listener so its dialog and dial action can use the adapter's
			// context.
			ManagerListener serviceCallback = new CustomerServiceCallback(OrderChildClickListener.this);
			returnReportParser.setManagerListener(serviceCallback);
			returnReportParser.startManager();
		} else {
			// 去查看物流
			Intent logisticsIntent = new Intent(adapter.context, LogisticsDetailsActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("SOID", orderId);
			bundle.putString("storeId", childBean.getStoreId());
			// The group bean goes through FileUtil2.putObject under "myOrderFatherBean", while the
			// two ids go in a separate Bundle merged by putExtras.
			FileUtil2.putObject(logisticsIntent, "myOrderFatherBean", adapter.getOrderGroup(groupPosition));
			logisticsIntent.putExtras(bundle);
			ProxyActivity.getRemoteActivity2(adapter.context).startActivity(logisticsIntent);
		}
	}
}
