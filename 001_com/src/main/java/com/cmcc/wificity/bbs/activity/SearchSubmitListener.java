/*
 * Bound to the list title: the title's text and the title view are handed to categoryPopup, so the
 * popup opens against the title.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

/**
 * 分类列表未加载时先加载, 否则显示分类弹窗
 */
final class SearchSubmitListener implements View.OnClickListener {

    final BBSCategoryListActivity activity;

    SearchSubmitListener(BBSCategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A null list triggers only the static load, and nothing shows the popup on that tap.
        if (activity.categoryList == null) {
            BBSCategoryListActivity.loadForumList(activity);
        } else {
            activity.categoryPopup.setItems(activity.categoryList, activity.titleView.getText().toString());
            activity.categoryPopup.showAtAnchor(activity.titleView);
        }
    }
}
