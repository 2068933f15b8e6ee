/*
 * Opens GoodsDetailActivity for one goods item when its view is clicked, passing the item's id as
 * GOODSID and its cargo id as GOODSEXTID.
 */
package com.cmcc.wificity.sjgo.goods.adapter;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.sjgo.activity.GoodsDetailActivity;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.pelvirex.plugin.ProxyActivity;

final class GoodsClickListener implements View.OnClickListener {
	
	final GoodsGridAdapter adapter;

	/**
	 * Fixed at construction; GoodsGridAdapter makes a new listener on each bind, so the button
	 * follows its current item.
	 */
	private final GoodsBean goods;
	
	GoodsClickListener(GoodsGridAdapter adapter, GoodsBean goods) {
		this.adapter = adapter;
		this.goods = goods;
	}


	@Override
	public final void onClick(View v) {
		//活动商品抢单处理
		Intent intent = new Intent(adapter.context, GoodsDetailActivity.class);
		intent.putExtra("GOODSID", goods.getId());
		intent.putExtra("GOODSEXTID", goods.getCargoId());
		ProxyActivity.getRemoteActivity2(adapter.context).startActivity(intent);
	}

	
	
}
