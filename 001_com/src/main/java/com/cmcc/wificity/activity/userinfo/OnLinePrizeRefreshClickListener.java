/*
 * Reloads the join data on each click by calling OnLinePrizeActivity.loadMyJoin with the owning
 * activity.
 */
package com.cmcc.wificity.activity.userinfo;

import android.view.View;

final class OnLinePrizeRefreshClickListener implements View.OnClickListener{
    final OnLinePrizeActivity activity;

    OnLinePrizeRefreshClickListener(OnLinePrizeActivity activity2) {
        this.activity = activity2;
    }

    public final void onClick(View v) {
            OnLinePrizeActivity.loadMyJoin(this.activity);
    }
}
