/*
 * Passes the parsed user info unchecked to the settings screen, then asks the screen to load the
 * user detail; start, cancel and error do nothing.
 */
package com.cmcc.wificity.activity;

import com.cmcc.wificity.login.loginbean.WicityerUserInfo;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

final class UserInfoLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
	final HomeSetActivity	activity;

	UserInfoLoadListener( HomeSetActivity homeSetActivity ) {
		activity = homeSetActivity;
	}

	@Override
	public final void OnCancel() {
	}

	@Override
	public final void OnError( String msg ) {
	}

	@Override
	public final void OnPaserComplete( Object result ) {
		WicityerUserInfo response = (WicityerUserInfo) result;
		activity.showUserInfo( response );
		activity.loadUserDetail();
	}

	@Override
	public final void OnStart() {
	}
}
