/*
 * Applies a pick from the state popup. The clicked view id selects stateIndex 0 to 3, which is
 * stored as the string stateId, and the same index picks the label from the aa_state_arr array
 * before the activity list is reloaded.
 */
package com.cmcc.wificity.zactivityarea;

import android.view.View;

import com.cmcc.wificity.R;

final class MainStatePopListener implements
        com.cmcc.wificity.views.PopWindowShow.PopListeners {
    MainStatePopListener(AAMainActivity activity) {
        this.activity = activity;
    }

    public final void onClickItem(Integer integer, View view) {
        // An id matching none of the four leaves stateIndex unchanged, so the previous filter is
        // applied again.
        if (integer.intValue() == R.id.tv_aa_state_pop_all)
            activity.stateIndex = 0;
        else if (integer.intValue() == R.id.tv_aa_state_pop_pre)
            activity.stateIndex = 1;
        else if (integer.intValue() == R.id.tv_aa_state_pop_ing)
            activity.stateIndex = 2;
        else if (integer.intValue() == R.id.tv_aa_state_pop_over)
            activity.stateIndex = 3;
        activity.stateId = String.valueOf(activity.stateIndex);
        // The index is used directly, so the array needs at least four entries; for example,
        // tv_aa_state_pop_over gives index 3 and stateId "3".
        activity.stateView.setText(activity.getResources()
                .getStringArray(R.array.aa_state_arr)[activity.stateIndex]);
        activity.loadActivities();
    }

    final AAMainActivity activity;
}
