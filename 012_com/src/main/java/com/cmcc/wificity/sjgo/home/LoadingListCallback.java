/*
 * Turns a store list into carousel items for HomeFragment's bannerFragment. Every parsed result,
 * error or cancel clears the loading flag through setLoading(false). A "200" result with a
 * non-empty StoreBean list is mapped to ContactBean items and handed to setBanners. Any other
 * outcome leaves the current banners in place.
 */
package com.cmcc.wificity.sjgo.home;

import com.cmcc.wificity.sjgo.bean.ContactBean;
import com.cmcc.wificity.sjgo.bean.StoreBean;
import com.cmcc.wificity.sjgo.common.ResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取轮播图回调
 */
final class LoadingListCallback implements com.cylalix.afinal.a.d {
    final HomeFragment fragment;

    LoadingListCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnStart() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void OnPaserComplete(Object obj) {
        ResultBean bannerResult = (ResultBean) obj;
        fragment.setLoading(false);
        if (bannerResult != null && "200".equals(bannerResult.getResult_code())) {
            if (bannerResult.getResult() == null) {
                return;
            }
            List<StoreBean> storeList = (List<StoreBean>) bannerResult.getResult();
            if (storeList == null || storeList.size() <= 0) {
                return;
            }
            List<ContactBean> bannerItems = new ArrayList<ContactBean>();
            // Null entries are skipped, and each kept store supplies imagePath, key and storeInfo
            // as iconUrl, key and summary. If every entry is null, an empty list still reaches
            // setBanners.
            for (StoreBean bean : storeList) {
                if (bean != null) {
                    ContactBean banner = new ContactBean();
                    banner.iconUrl = bean.imagePath;
                    banner.key = bean.key;
                    banner.summary = bean.storeInfo;
                    bannerItems.add(banner);
                }
            }
            fragment.bannerFragment.setBanners(bannerItems);
        }
    }

    @Override
    public void OnError(String error) {
        fragment.setLoading(false);
    }

    @Override
    public void OnCancel() {
        fragment.setLoading(false);
    }
}
