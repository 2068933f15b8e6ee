/*
 * On each broadcast, reloads HomeCategoryActivity1's resources in mode 0 and, when the is_login
 * setting is true, requests the collect list; a missing setting counts as logged out.
 */
package com.cmcc.wificity.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

final class HomeCategoryLoginReceiver extends BroadcastReceiver {

    final HomeCategoryActivity1 activity;

    HomeCategoryLoginReceiver(HomeCategoryActivity1 homecategoryactivity1) {
        activity = homecategoryactivity1;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        activity.loadResources(0);
        if (PreferenceUtils.getInstance().getSettingBool(
                "is_login", false))
            activity.requestCollectList();
    }
}
