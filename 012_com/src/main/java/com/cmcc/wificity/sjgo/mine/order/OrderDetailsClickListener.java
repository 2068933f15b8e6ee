/*
 * Opens OrderDetailsActivity for the order group bound when the row was drawn. The group bean is
 * passed under the "myOrderFatherBean" key via FileUtil2.putObject, and the activity starts
 * through the remote activity for the adapter's context.
 */
package com.cmcc.wificity.sjgo.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cmcc.wificity.sjgo.mine.OrderDetailsActivity;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderFatherBean;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.prefs.FileUtil2;

/**
 * 点击订单详情按钮监听器
 */
final class OrderDetailsClickListener implements View.OnClickListener {
	final MyOrderExpandableAdapter adapter;
	/**
	 * Captured at bind time, so replacing the adapter's list later does not change which order
	 * this button opens.
	 */
	private final MyOrderFatherBean groupBean;
	
	OrderDetailsClickListener(MyOrderExpandableAdapter adapter, MyOrderFatherBean groupBean) {
		this.adapter = adapter;
		this.groupBean = groupBean;
	}
	@Override
	public void onClick(View v) {
		goToMyOrderDetails(groupBean);
	}
	
	
	
	/**跳转到订单详情界面
	 * @param groupBean 订单组数据，为空时不跳转
	 * */
	private  void goToMyOrderDetails(MyOrderFatherBean groupBean) {
		if(groupBean!=null){
			Intent intent = new Intent(adapter.context, OrderDetailsActivity.class);
			Bundle bundle = new Bundle();
			FileUtil2.putObject(intent, "myOrderFatherBean", groupBean);
			intent.putExtras(bundle);
			ProxyActivity.getRemoteActivity2(adapter.context).startActivity(intent);
		}
	}
}
