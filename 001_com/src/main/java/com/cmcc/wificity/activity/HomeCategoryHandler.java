/*
 * Main-thread handler for HomeCategoryActivity: message 1 restores the collects listed in
 * resourceIds through restoreCollects, but only when that array is non-null and non-empty; other
 * codes do nothing.
 */
package com.cmcc.wificity.activity;

import android.os.Handler;
import android.os.Message;

final class HomeCategoryHandler extends Handler {

    final HomeCategoryActivity activity;

    HomeCategoryHandler(HomeCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            if (activity.resourceIds != null && activity.resourceIds.length > 0) {
                HomeCategoryActivity.restoreCollects(activity, activity.resourceIds);
                return;
            }
            break;
        }
    }
}
