/*
 * Moves UcActivity to another screen from its dropdown. The hot-tag item opens CampusBBSActivity
 * and the school-show item opens CampusStyleDetailActivity, both through changeActivity.
 */
package com.obvalin.universitycommunity;

import android.view.View;

import com.cmcc.wificity.R;

final class UcDropdownClickListener implements View.OnClickListener {

    final UcActivity activity;

    UcDropdownClickListener(UcActivity ucActivity) {
        activity = ucActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (view.getId()) {
        case R.id.iv_dropdown_hottag:
            activity.changeActivity(CampusBBSActivity.class);
            break;

        case R.id.iv_dropdown_schoolshowtag:
            activity.changeActivity(CampusStyleDetailActivity.class);
            break;

        // Clicks from any other view id are ignored.
        default:
            break;
        }
    }
}
