/*
 * Opens the goods detail screen for a tapped list entry: the item at the clicked position is taken
 * from the list's own adapter, and its goodsId and goodsExtId travel as the GOODSID and GOODSEXTID
 * extras, with the activity started through ProxyActivity.
 */
package com.cmcc.wificity.sjgo.mine;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cmcc.wificity.sjgo.activity.GoodsDetailActivity;
import com.cmcc.wificity.sjgo.goods.bean.FavoriteGoodsBean;
import com.pelvirex.plugin.ProxyActivity;

final class GoodsItemClickListener implements AdapterView.OnItemClickListener {

    GoodsItemClickListener(MineFragment f) {
        this.f = f;
    }

    final MineFragment f;

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        f.needRefresh = true;
        Adapter adapter = arg0.getAdapter();
        // Items must be FavoriteGoodsBean or this cast throws.
        FavoriteGoodsBean goodsBean = (FavoriteGoodsBean) adapter.getItem(position);
        Intent intent = new Intent(f.getActivity(), GoodsDetailActivity.class);
        intent.putExtra("GOODSID", goodsBean.goodsId);
        intent.putExtra("GOODSEXTID", goodsBean.goodsExtId);
        ProxyActivity.getProxy(f.getActivity()).startActivity(intent);
    }
}
