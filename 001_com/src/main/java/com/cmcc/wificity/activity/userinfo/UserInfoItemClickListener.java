/*
 * Row click handler for the user info table: row 0 opens UserLevelActivity, row 2 opens
 * JilitixiActivity, and every other index does nothing.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.Intent;

import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.views.uitable.UITableView;

final class UserInfoItemClickListener implements UITableView.ClickListener {
    final UserInfoActivityNew activity;

    UserInfoItemClickListener(UserInfoActivityNew userInfoActivity){
        activity = userInfoActivity;
    }
    public final void onClick(int index) {
        if (index == 0) {
            // The level screen opens only when the application holds cached user info, which
            // UserInfoLoadListener stores; until then a no-data toast is shown instead.
            if (WicityApplication.getInstance_2().getUserInfo() == null) {
                NewToast.makeToast(activity.getApplicationContext(), "暂无数据，无法查看", NewToast.SHOWTIME).show();
                return;
            }
            activity.startActivity(new Intent(activity, UserLevelActivity.class));
            return;
        }
        if (index == 2) {
            activity.startActivity(new Intent(activity, JilitixiActivity.class));
        }
    }
}
