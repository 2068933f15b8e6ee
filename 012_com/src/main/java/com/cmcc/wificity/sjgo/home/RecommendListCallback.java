/*
 * Fills HomeFragment's bottomFragment carousel from a store list. A "200" result is mapped to
 * ContactBean items (image path, store name and info). If any items are kept, bottomFragment is
 * shown and they go to setBanners; if none are, it is hidden. Errors, cancels and empty or null
 * lists change nothing.
 */
package com.cmcc.wificity.sjgo.home;

import android.view.View;

import com.cmcc.wificity.sjgo.bean.ContactBean;
import com.cmcc.wificity.sjgo.bean.StoreBean;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.Validator;

import java.util.ArrayList;
import java.util.List;

final class RecommendListCallback implements com.cylalix.afinal.a.d {
    final HomeFragment fragment;

    RecommendListCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnStart() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void OnPaserComplete(Object obj) {
        ResultBean recommendResult = (ResultBean) obj;
        if (recommendResult != null && "200".equals(recommendResult.getResult_code())) {
            if (recommendResult.getResult() == null) {
                return;
            }
            List<StoreBean> storeList = (List<StoreBean>) recommendResult.getResult();
            if (storeList == null || storeList.size() <= 0) {
                return;
            }
            List<ContactBean> bannerItems = new ArrayList<ContactBean>();
            for (StoreBean bean : storeList) {
                if (bean != null) {
                    ContactBean banner = new ContactBean();
                    banner.iconUrl = bean.imagePath;
                    banner.title = bean.storeName;
                    banner.summary = bean.storeInfo;
                    // Only stores with a non-empty image path are kept; for example, 3 stores with
                    // one blank path give 2 items.
                    if (!Validator.isNullLiteralOrEmpty(bean.imagePath)) {
                        bannerItems.add(banner);
                    }
                }
            }
            if (bannerItems.size() > 0) {
                // UI changes happen only while the fragment is resumed. A reply arriving while it
                // is paused or stopped is dropped, not replayed later.
                if (fragment.isResumed()) {
                    fragment.bottomFragment.getView().setVisibility(View.VISIBLE);
                    fragment.bottomFragment.setBanners(bannerItems);
                }
            } else {
                if (fragment.isResumed()) {
                    fragment.bottomFragment.getView().setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void OnError(String error) {
    }

    @Override
    public void OnCancel() {

    }
}
