/*
 * Click handler that ignores its own view and clicks the home activity's view with id tab_category
 * through performClick.
 */
package com.cmcc.wificity.activity.home;

import android.view.View;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;

final class CategoryTabClickListener implements View.OnClickListener {
    final AppsFragment.ColumnAdapter owner;

    CategoryTabClickListener(AppsFragment.ColumnAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        WicityApplication.homeMainActivity.findViewById(R.id.tab_category).performClick();
    }
}
