/*
 * Puts login in front of joining. A logged-out user is sent to the login screen with a toast
 * asking them to log in first. A logged-in user opens the join screen with the action's id as the
 * "activityid" extra.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.bbs.util.LoginRedirect;
import com.cmcc.wificity.bbs.util.LoginSession;

final class JoinActivityClickListener implements View.OnClickListener {
	
	final BBSActionDetailActivity activity;

	JoinActivityClickListener(BBSActionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!LoginSession.getInstance(activity).isLoggedIn()) {
			LoginRedirect.openLoginActivity(activity);
			Toast.makeText(activity, "请先登录后操作", Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(activity, BBSActionJoinActivity.class);
			intent.putExtra("activityid", activity.activityBean.getActivityId());
			activity.startActivity(intent);
		}						
	}
}
