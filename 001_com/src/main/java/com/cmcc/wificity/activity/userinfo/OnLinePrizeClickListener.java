/*
 * Click handler that opens OnLinePrizeActivity from UserInfoActivityNew without extras, whatever
 * view was clicked.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.Intent;
import android.view.View;

final class OnLinePrizeClickListener implements View.OnClickListener {
    final UserInfoActivityNew activity;

    OnLinePrizeClickListener(UserInfoActivityNew userInfoActivity){
        activity = userInfoActivity;
    }
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, OnLinePrizeActivity.class));
    }
}
