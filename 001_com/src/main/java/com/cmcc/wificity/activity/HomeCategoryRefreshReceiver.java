/*
 * Reloads HomeCategoryActivity1's resources in mode 0 on every broadcast it receives; neither the
 * context nor the intent is read.
 */
package com.cmcc.wificity.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class HomeCategoryRefreshReceiver extends BroadcastReceiver
{

    final HomeCategoryActivity1 activity;

    HomeCategoryRefreshReceiver(HomeCategoryActivity1 homecategoryactivity1)
    {
        activity = homecategoryactivity1;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        activity.loadResources(0);
    }
}
