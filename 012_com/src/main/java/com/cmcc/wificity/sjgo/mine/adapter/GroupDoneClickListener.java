package com.cmcc.wificity.sjgo.mine.adapter;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.sjgo.mine.OrderDetailsActivity;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderFatherBean;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.prefs.FileUtil2;

/** The order's detail. */
final class GroupDoneClickListener implements View.OnClickListener {

	final OrderAdapter adapter;
	private final MyOrderFatherBean order;

	GroupDoneClickListener(OrderAdapter adapter, MyOrderFatherBean order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, OrderDetailsActivity.class);
		FileUtil2.putObject(intent, "myOrderFatherBean", order);
		ProxyActivity.getRemoteActivity2(adapter.context).startActivity(intent);
	}
}
