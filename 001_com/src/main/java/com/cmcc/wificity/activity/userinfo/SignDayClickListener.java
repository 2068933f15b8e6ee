/*
 * On each click, starts a sign-in by calling SignCalendarActivity.signIn on the activity held by
 * the calendar adapter.
 */
package com.cmcc.wificity.activity.userinfo;

import android.view.View;

final class SignDayClickListener implements View.OnClickListener{
	final SignCalendarActivity.CalendarAdapter holder;

	SignDayClickListener(SignCalendarActivity.CalendarAdapter holder) {
        this.holder=holder;
    }

    public final void onClick(View v) {
        SignCalendarActivity.signIn(holder.activity);
    }

}
