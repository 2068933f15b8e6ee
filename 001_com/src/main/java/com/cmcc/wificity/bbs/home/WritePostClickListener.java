/*
 * Handles the write button on the focus page. A logged-in user goes straight to the new-post
 * screen; for anyone else LoginRedirect opens the login screen, and this click does not open the
 * post screen.
 */
package com.cmcc.wificity.bbs.home;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.activity.BBSPostActivity;
import com.cmcc.wificity.bbs.util.LoginRedirect;
import com.cmcc.wificity.bbs.util.LoginSession;

final class WritePostClickListener implements View.OnClickListener {
	final HotFocusFragment fragment;
	WritePostClickListener(HotFocusFragment fragment) {
		this.fragment = fragment;
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// 跳转
		if(!LoginSession.getInstance(fragment.context).isLoggedIn()) {
			LoginRedirect.openLoginActivity(fragment.context);
		}else{
			fragment.startActivity(new Intent(fragment.context, BBSPostActivity.class));
		}
	}
}
