/*
 * Opens the goods detail screen for one billboard row. BillboardListAdapter creates one listener
 * per row for the detail button. On click it builds an intent carrying that row's goods id and
 * external id and starts it through ProxyActivity.
 */
package com.cmcc.wificity.sjgo.goods.adapter;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.sjgo.activity.GoodsDetailActivity;
import com.cmcc.wificity.sjgo.bean.BillboardBean;
import com.pelvirex.plugin.ProxyActivity;

final class BillboardClickListener implements View.OnClickListener {

    /**
     * The billboard.
     */
    private final BillboardBean billboard;
    
    /**
     * The intent's context is read from this adapter when the click happens, not when the listener
     * is built.
     */
    final BillboardListAdapter adapter;

    BillboardClickListener(BillboardListAdapter adapter,BillboardBean billboard) {
    	this.adapter = adapter;
        this.billboard = billboard;
    }

    @Override
    public void onClick(View v) {
    	Intent intent = new Intent(adapter.context, GoodsDetailActivity.class);
    	intent.putExtra("GOODSID", billboard.getGoods_id());
    	intent.putExtra("GOODSEXTID", billboard.getGoods_extid());
    	// The activity is started through the object ProxyActivity.getRemoteActivity2 returns for
    	// the adapter's context, not by calling startActivity on that context.
    	ProxyActivity.getRemoteActivity2(adapter.context).startActivity(intent);
    }
}
