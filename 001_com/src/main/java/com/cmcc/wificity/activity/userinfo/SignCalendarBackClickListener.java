/*
 * On each click, moves the sign calendar by calling SignCalendarActivity.nextMonth with the owning
 * activity.
 */
package com.cmcc.wificity.activity.userinfo;

import android.view.View;

final class SignCalendarBackClickListener implements View.OnClickListener{
    final SignCalendarActivity activity;

    SignCalendarBackClickListener(SignCalendarActivity activity2) {
        this.activity = activity2;
    }

    public final void onClick(View v) {
        SignCalendarActivity.nextMonth(activity);
    }
}
