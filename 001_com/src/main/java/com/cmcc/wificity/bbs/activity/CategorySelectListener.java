package com.cmcc.wificity.bbs.activity;

import android.text.TextUtils;

import com.cmcc.wificity.bbs.bean.CategoryBean;
import com.cmcc.wificity.bbs.views.CategoryPopup;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;

final class CategorySelectListener implements CategoryPopup.CategorySelectListener {
    final BBSCategoryListActivity owner;

    CategorySelectListener(BBSCategoryListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCategorySelected(CategoryBean category) {
        owner.titleView.setText(category.getName());
        owner.forumId = category.getId();
        // adList is cleared along with forumId so the previous forum's banner list is not kept;
        // its scroll ends with it (the new forum's banners start their own).
        if (owner.adTimer != null) {
            owner.adTimer.cancel();
            owner.adTimer = null;
        }
        owner.adList = null;

        owner.loadAdvertisements();
        // Returning to the first tab reloads its posts for the new forum.
        owner.tabBar.setCurrentItem(0);

        // Page statistics are sent only for a category with a name.
        if (!TextUtils.isEmpty(category.getName())) {
            LocalPageCountUtil.sendLocalPage(owner.getApplicationContext(),
                    "AP500000000000011018",
                    LocalPageCountUtil.getUrlData(this.getClass().getName(),
                            "", category.getName()));
        }
    }
}
