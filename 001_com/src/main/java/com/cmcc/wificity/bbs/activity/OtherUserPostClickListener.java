/*
 * New-post button on another user's profile; it opens the posting screen only for a logged-in
 * user.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

import com.cmcc.wificity.bbs.util.LoginRedirect;
import com.cmcc.wificity.bbs.util.LoginSession;

/** BBS社区他人主页发帖按钮点击监听器 */
final class OtherUserPostClickListener implements View.OnClickListener {
	final BBSOtherUserActivity activity;

	OtherUserPostClickListener(BBSOtherUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The login check needs a context, so a listener built without an activity does nothing.
		if (activity == null) {
            return;
        }

        // A guest is sent to login. A logged-in user opens BBSPostActivity.
        if (!LoginSession.getInstance(activity).isLoggedIn()) {
        	LoginRedirect.openLoginActivity(activity);
        } else {
            BBSOtherUserActivity.openActivity(activity, BBSPostActivity.class);
        }
	}
}
