package com.cmcc.wificity.sjgo.goods.adapter;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.sjgo.activity.GoodsDetailActivity;
import com.cmcc.wificity.sjgo.bean.BillboardBean;
import com.pelvirex.plugin.ProxyActivity;

/**
 * Opens GoodsDetailActivity for the hot-sale goods with the GOODSID and GOODSEXTID extras, started
 * from the activity ProxyActivity.getRemoteActivity2 returns for the adapter's context.
 */
final class HotSaleClickListener implements View.OnClickListener {

    /**
     * The billboard.
     */
    private final BillboardBean billboard;

    final BillboardListAdapter adapter;

    HotSaleClickListener(BillboardListAdapter adapter,BillboardBean billboard) {
    	this.adapter = adapter;
        this.billboard = billboard;
    }

    @Override
    public void onClick(View v) {
    	Intent intent = new Intent(adapter.context, GoodsDetailActivity.class);
    	intent.putExtra("GOODSID", billboard.getGoods_id());
    	intent.putExtra("GOODSEXTID", billboard.getGoods_extid());
    	ProxyActivity.getRemoteActivity2(adapter.context).startActivity(intent);
    }
}
