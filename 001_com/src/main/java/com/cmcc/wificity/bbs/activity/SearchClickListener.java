/*
 * Opens SearchActivity from the category list with no extras, unlike ForumSearchClickListener,
 * which passes formid and type.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

final class SearchClickListener implements View.OnClickListener{

    final BBSCategoryListActivity activity;

    SearchClickListener(BBSCategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity,SearchActivity.class);
        activity.startActivity(intent);
    }
}
