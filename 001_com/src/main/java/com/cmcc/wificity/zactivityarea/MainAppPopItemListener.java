/*
 * Applies a pick from the app popup. The chosen index is stored, the matching appList entry
 * supplies both the app id and the selector label, and the activity list is then reloaded with
 * that filter.
 */
package com.cmcc.wificity.zactivityarea;

import com.cmcc.wificity.zactivityarea.bean.AppsBean;

final class MainAppPopItemListener implements
        com.cmcc.wificity.views.AAListPopWindow.PopListeners {
    MainAppPopItemListener(AAMainActivity activity) {
        this.activity = activity;
    }

    public final void onClickItem(Integer integer) {
        activity.appIndex = integer;
        // The index must lie within appList, or the lookup throws.
        activity.appId = activity.appList
                .get(integer).getAppId();
        activity.appsView.setText(activity.appList
                .get(integer.intValue()).getAppName());
        activity.loadActivities();
    }

    final AAMainActivity activity;
}
