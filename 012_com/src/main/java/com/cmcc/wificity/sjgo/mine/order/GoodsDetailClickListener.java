/*
 * Click handler set on a whole order child row that opens GoodsDetailActivity for that item. It
 * passes the goods id and goods extra id as GOODSID and GOODSEXTID extras and launches through the
 * remote activity for the adapter's context.
 */
package com.cmcc.wificity.sjgo.mine.order;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.sjgo.activity.GoodsDetailActivity;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderChildBean;
import com.pelvirex.plugin.ProxyActivity;

/**
 * 点击商品详情触发
 */
final class GoodsDetailClickListener implements View.OnClickListener {
	private final MyOrderChildBean childBean;
	final MyOrderExpandableAdapter adapter;
	GoodsDetailClickListener(MyOrderExpandableAdapter adapter, MyOrderChildBean childBean) {
		this.adapter = adapter;
		this.childBean = childBean;
	}
	
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.context, GoodsDetailActivity.class);//启动商品详情界面
		intent.putExtra("GOODSID", childBean.getGoodsId());
		intent.putExtra("GOODSEXTID", childBean.getGoodsExtrId());
		ProxyActivity.getRemoteActivity2(adapter.context).startActivity(intent);
	}
}
