package com.cmcc.wificity.activity.userinfo;

import android.view.View;

/**
 * Day click handler that forwards to the activity owning the holder.
 */
final class SignDayClickListener implements View.OnClickListener{
	final SignCalendarActivity.SignDayHolder holder;

	SignDayClickListener(SignCalendarActivity.SignDayHolder holder) {
        this.holder=holder;
    }

    public final void onClick(View v) {
        SignCalendarActivity.access$3700(holder.this$0);
    }

}
