/*
 * Click handler for one advertisement view. It keeps the ad it was built with and hands that ad,
 * with the owning category screen, to openAdvertisement.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

import com.cmcc.wificity.bbs.bean.AdvNewBean;

/**
 * 广告点击
 */
final class AdClickListener implements View.OnClickListener {
    final BBSCategoryListActivity owner;
    private final AdvNewBean adv;

    AdClickListener(BBSCategoryListActivity owner, AdvNewBean adv) {
        this.owner = owner;
        this.adv = adv;
    }

    @Override
    public void onClick(View v) {
        BBSCategoryListActivity.openAdvertisement(owner, adv);
    }
}
