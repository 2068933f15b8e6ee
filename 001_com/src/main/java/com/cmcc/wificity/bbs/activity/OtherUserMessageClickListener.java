/*
 * Private message button on another user's profile. A guest is sent to the login screen with a
 * toast asking them to log in first. A logged-in user gets a full-screen dialog addressed to this
 * profile's userId and userName.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.bbs.util.LoginRedirect;
import com.cmcc.wificity.bbs.util.LoginSession;
import com.cmcc.wificity.bbs.views.SendPrivateMsgDialog;

/** BBS社区他人主页私信按钮点击监听器 */
final class OtherUserMessageClickListener implements View.OnClickListener {
	final BBSOtherUserActivity activity;

	OtherUserMessageClickListener(BBSOtherUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!LoginSession.getInstance(activity).isLoggedIn()) {
			LoginRedirect.openLoginActivity(activity);
            Toast.makeText(activity, "请先登录后操作", Toast.LENGTH_SHORT).show();
        } else {
        	SendPrivateMsgDialog dialog = new SendPrivateMsgDialog(
                    activity, activity.userId, activity.userName);
            dialog.showFullScreen();
        }
	}
}
