package com.cmcc.wificity.sjgo.home;

import com.cmcc.wificity.sjgo.bean.SideItemBean;
import com.cmcc.wificity.sjgo.bean.SideItemData;
import com.cmcc.wificity.sjgo.common.ResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页顶部商家广告
 */
final class StoreIdCallback implements com.cylalix.afinal.a.d {
    final HomeFragment fragment;

    StoreIdCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnStart() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void OnPaserComplete(Object obj) {
        ResultBean result = (ResultBean) obj;
        if (result == null || !"200".equals(result.getResult_code()) || result.getResult() == null) {
            return;
        }
        List<SideItemBean> items = new ArrayList<SideItemBean>();
        for (SideItemData store : (List<SideItemData>) result.getResult()) {
            SideItemBean item = new SideItemBean();
            item.adImage = store.adImage;
            item.label = store.storeName;
            item.linkId = store.storeId;
            items.add(item);
        }
        if (fragment.isResumed()) {
            fragment.topFragment.setItems(items);
        }
    }

    @Override
    public void OnError(String error) {
    }

    @Override
    public void OnCancel() {
    }
}
