/*
 * Opens the host app's login screen by starting the intent from LoginSession, making sure the
 * session singleton exists first.
 */
package com.cmcc.wificity.bbs.util;

import android.content.Context;
import android.content.Intent;

public final class LoginRedirect {

	public static void openLoginActivity(Context context) {
		LoginSession.getInstance(context);
		Intent intent = LoginSession.createLoginIntent();
		context.startActivity(intent);
	}

}
