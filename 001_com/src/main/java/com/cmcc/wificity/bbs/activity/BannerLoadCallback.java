/*
 * Receives the result of the banner advert request and shows or hides the banner area. A non-empty
 * list becomes the activity's bannerList, makes bannerLayout visible and is passed to
 * updateMenuContainer; a null or empty result hides the layout. Start, failure and finish do
 * nothing, so a failed request leaves the banner as it was.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

import com.cmcc.wificity.bbs.bean.AdvNewBean;
import com.cmcc.wificity.bbs.net.RequestHelper;

import java.util.List;

final class BannerLoadCallback implements RequestHelper.RequestCallback {

    final BBSCategoryListActivityForLottery activity;

    BannerLoadCallback(BBSCategoryListActivityForLottery activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(Object t) {
        // Unchecked cast: only the List type is checked at runtime, and a result that is not a
        // List throws ClassCastException here.
        List<AdvNewBean> status = (List<AdvNewBean>) t;
        if (status != null && status.size() > 0) {
            activity.bannerList = status;
            activity.bannerLayout.setVisibility(View.VISIBLE);
            activity.updateMenuContainer(status);
        } else {
            activity.bannerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFailure(String errorMsg) {
    }

    @Override
    public final void onFinish() {
    }
}
