/*
 * Opens the goods detail screen for a tapped grid item: the adapter's item at the tapped position
 * is read as a GoodsBean, and its id and cargo id are passed as the "GOODSID" and "GOODSEXTID"
 * extras of an intent started through the object ProxyActivity.getRemoteActivity2 returns for the
 * activity.
 */
package com.cmcc.wificity.sjgo.goods;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.cmcc.wificity.sjgo.activity.GoodsDetailActivity;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.pelvirex.plugin.ProxyActivity;

final class GoodsIndexGridItemClickListener implements OnItemClickListener {
    
    final GoodsIndexActivity activity;

    GoodsIndexGridItemClickListener(GoodsIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
        GoodsBean goods = (GoodsBean) parent.getAdapter().getItem(position);
        Intent intent = new Intent(activity.getActivity(), GoodsDetailActivity.class);
        intent.putExtra("GOODSID", goods.getId());
        intent.putExtra("GOODSEXTID", goods.getCargoId());
        ProxyActivity.getRemoteActivity2(activity.getActivity()).startActivity(intent);
    }

}
