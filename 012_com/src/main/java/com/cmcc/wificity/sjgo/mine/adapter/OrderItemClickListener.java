package com.cmcc.wificity.sjgo.mine.adapter;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.sjgo.activity.GoodsDetailActivity;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderChildBean;
import com.pelvirex.plugin.ProxyActivity;

/** A goods of the order: its detail. */
final class OrderItemClickListener implements View.OnClickListener {

	final OrderAdapter adapter;
	private final MyOrderChildBean child;

	OrderItemClickListener(OrderAdapter adapter, MyOrderChildBean child) {
		this.adapter = adapter;
		this.child = child;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, GoodsDetailActivity.class);
		intent.putExtra("GOODSID", child.getGoodsId());
		intent.putExtra("GOODSEXTID", child.getGoodsExtrId());
		ProxyActivity.getRemoteActivity2(adapter.context).startActivity(intent);
	}
}
