package com.cmcc.wificity.bbs.activity;

import android.view.View;

/**
 * Finishes the owning activity on any click.
 */
final class CategoryListCloseClickListener implements View.OnClickListener {

    final BBSCategoryListActivity activity;

    CategoryListCloseClickListener(BBSCategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
