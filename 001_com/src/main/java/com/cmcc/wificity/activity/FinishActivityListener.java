package com.cmcc.wificity.activity;

import android.app.Activity;
import android.view.View;

import com.cmcc.wificity.WicityApplication;

import java.util.Iterator;

/**
 * Finishes each activity held in the application's login activity list. The bind-login activity's
 * own finish call sits inside the loop, so it runs only when that list holds at least one
 * activity.
 */
final class FinishActivityListener implements View.OnClickListener {
    final CqcValitionBindLoginActivity activity;

    FinishActivityListener(CqcValitionBindLoginActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        Iterator<Activity> activityIterator = WicityApplication.login_activityList.iterator();
        while (activityIterator.hasNext()) {
            activityIterator.next().finish();
            activity.finish();
        }
    }
}
