/*
 * Handles the advertisement list response for the category screen. A non-empty list is stored as
 * adList, the ad container is shown and the ads are rendered. A null or empty list hides the
 * container.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

import com.cmcc.wificity.bbs.net.RequestHelper;

import java.util.List;

final class AdListCallback implements RequestHelper.RequestCallback {
    final BBSCategoryListActivity owner;

    AdListCallback(BBSCategoryListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object data) {
        List result = (List) data;
        if (result != null && result.size() > 0) {
            owner.adList = result;
            // 设置广告
            owner.adContainer.setVisibility(View.VISIBLE);
            BBSCategoryListActivity.showAdvertisements(owner, result);
        } else {
            owner.adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * A failed request leaves the container's visibility and adList as they were.
     */
    @Override
    public void onFailure(String errorMsg) {
    }

    @Override
    public void onFinish() {
    }
}
