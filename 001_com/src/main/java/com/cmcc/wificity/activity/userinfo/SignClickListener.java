/*
 * Sign button handler that opens SignCalendarActivity without extras when pendingEnabled is true,
 * the state set after a successful sign-in; otherwise it sends the sign-in request through
 * loadSignIn.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.Intent;
import android.view.View;

final class SignClickListener implements View.OnClickListener{
    final UserInfoActivityNew activity;

    SignClickListener(UserInfoActivityNew userInfoActivity){
        activity = userInfoActivity;
    }
    public final void onClick(View view) {
        if (activity.pendingEnabled) {
            Intent intent = new Intent(activity, SignCalendarActivity.class);
            activity.startActivity(intent);
            return;
        }
        activity.loadSignIn();
    }
}
