/*
 * Opens GoodsDetailActivity for the tapped row of a goods list. It takes the GoodsBean at that
 * position from the list's adapter and passes its id and cargo id as the GOODSID and GOODSEXTID
 * extras, starting the intent through the host activity.
 */
package com.cmcc.wificity.sjgo.goods;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.sjgo.activity.GoodsDetailActivity;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.pelvirex.plugin.ProxyActivity;

final class GoodsItemClickListener implements AdapterView.OnItemClickListener {
	final GoodsIndexActivity goodsIndexActivity;

	GoodsItemClickListener(GoodsIndexActivity goodsIndexActivity) {
		this.goodsIndexActivity = goodsIndexActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is used directly with the adapter, so every item it returns must be a
		// GoodsBean for this cast to succeed.
		GoodsBean goodsBean = (GoodsBean) parent.getAdapter().getItem(position);
		Intent intent = new Intent(goodsIndexActivity.getActivity(), GoodsDetailActivity.class);
		intent.putExtra("GOODSID", goodsBean.getId());
		intent.putExtra("GOODSEXTID", goodsBean.getCargoId());
		ProxyActivity.getHostActivity(goodsIndexActivity.getActivity()).startActivity(intent);
	}

}
