/*
 * Deletes the favourite at a given list position, first from FavoriteDao by its goodsId, then from
 * the fragment's favoriteList, and redraws the favourite adapter.
 */
package com.cmcc.wificity.sjgo.mine;

import com.cmcc.wificity.sjgo.datebase.FavoriteDao;
import com.cmcc.wificity.sjgo.mine.view.ItemDeleteListener;

/***
 * 删除收藏商品监听
 */
final class OrderItemDeleteListener implements ItemDeleteListener {

    OrderItemDeleteListener(MineFragment f) {
        this.f = f;
    }

    final MineFragment f;

    @Override
    public void onItemDelete(int position) {
        FavoriteDao dao = FavoriteDao.getInstance(f.getActivity());
        dao.delete(f.favoriteList.get(position).goodsId);
        f.favoriteList.remove(f.favoriteAdapter.getItem(position));
        f.favoriteAdapter.notifyDataSetChanged();
    }
}
