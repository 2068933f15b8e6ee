/*
 * Handles taps on a list of goods by launching GoodsDetailActivity, exactly as
 * GoodsIndexGridItemClickListener does. The tapped position is looked up through the adapter and
 * cast to GoodsBean, so the adapter must hold GoodsBean items; the goods id and cargo id travel as
 * the "GOODSID" and "GOODSEXTID" extras, and the start goes through
 * ProxyActivity.getRemoteActivity2 rather than the activity itself.
 */
package com.cmcc.wificity.sjgo.goods;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.cmcc.wificity.sjgo.activity.GoodsDetailActivity;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.pelvirex.plugin.ProxyActivity;

final class GoodsIndexItemClickListener implements OnItemClickListener {
    
    final GoodsIndexActivity activity;

    GoodsIndexItemClickListener(GoodsIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
        GoodsBean goods = (GoodsBean) parent.getAdapter().getItem(position);
        Intent intent = new Intent(activity.getActivity(), GoodsDetailActivity.class);
        intent.putExtra("GOODSID", goods.getId());
        intent.putExtra("GOODSEXTID", goods.getCargoId());
        ProxyActivity.getRemoteActivity2(activity.getActivity()).startActivity(intent);
        
    }
    
}
