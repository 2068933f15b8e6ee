/*
 * Applies a pick from the type popup. The clicked view id selects categoryIndex 0 to 3, which is
 * stored as the string categoryId, and the same index picks the label from the aa_type_arr array
 * before the activity list is reloaded.
 */
package com.cmcc.wificity.zactivityarea;

import android.view.View;

import com.cmcc.wificity.R;

final class MainTypePopListener implements
        com.cmcc.wificity.views.PopWindowShow.PopListeners {
    MainTypePopListener(AAMainActivity activity) {
        this.activity = activity;
    }

    public final void onClickItem(Integer integer, View view) {
        // An id matching none of the four leaves categoryIndex unchanged, so the previous category
        // is applied again.
        if (integer.intValue() == R.id.tv_aa_type_pop_all)
            activity.categoryIndex = 0;
        else if (integer.intValue() == R.id.tv_aa_type_pop_vote)
            activity.categoryIndex = 1;
        else if (integer.intValue() == R.id.tv_aa_type_pop_offer)
            activity.categoryIndex = 2;
        else if (integer.intValue() == R.id.tv_aa_type_pop_preview)
            activity.categoryIndex = 3;
        activity.categoryId = String
                .valueOf(activity.categoryIndex);
        // The index is used directly, so the array needs at least four entries; for example,
        // tv_aa_type_pop_vote gives index 1 and categoryId "1".
        activity.typeView.setText(activity.getResources()
                .getStringArray(R.array.aa_type_arr)[activity.categoryIndex]);
        activity.loadActivities();
    }

    final AAMainActivity activity;
}
