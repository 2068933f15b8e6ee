/*
 * Reloads the comments of AASaleActivity through loadComments when a pull-to-refresh is reported;
 * the refreshing view passed in is not used.
 */
package com.cmcc.wificity.zactivityarea;

import com.cmcc.wificity.views.RefreshableView;

final class SaleRefreshListener implements
        com.cmcc.wificity.views.RefreshableView.RefreshListener {
    SaleRefreshListener(AASaleActivity aasaleactivity) {
        activity = aasaleactivity;
    }

    public final void onRefresh(RefreshableView refreshableview) {
        activity.loadComments();
    }

    final AASaleActivity activity;
}
