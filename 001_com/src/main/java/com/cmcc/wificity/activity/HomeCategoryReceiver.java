/*
 * Refreshes HomeCategoryActivity's collects with argument 0 whenever its broadcast arrives,
 * ignoring the intent contents.
 */
package com.cmcc.wificity.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class HomeCategoryReceiver extends BroadcastReceiver {
 
    final HomeCategoryActivity activity;

    HomeCategoryReceiver(HomeCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        activity.refreshCollects(0);
    }
}
