/*
 * Click handler that opens SignCalendarActivity with the activity's defaultOrderState as the
 * "attDays" extra and pendingEnabled as "ISATTTODAY"; SignInInfoLoadListener sets both of these
 * values.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.Intent;
import android.view.View;

final class SignCalendarClickListener implements View.OnClickListener{
    final UserInfoActivityNew activity;

    SignCalendarClickListener(UserInfoActivityNew userInfoActivity){
        activity = userInfoActivity;
    }
    public final void onClick(View view) {
        Intent intent = new Intent(activity, SignCalendarActivity.class);
        intent.putExtra("attDays", activity.defaultOrderState);
        intent.putExtra("ISATTTODAY", activity.pendingEnabled);
        activity.startActivity(intent);
    }
}
