/*
 * Reacts to a login-state broadcast by redrawing the base activity's grid in mode 0. Only when the
 * stored is_login flag is true does it also load the user's collects from the server. The intent's
 * contents are not read.
 */
package com.cmcc.wificity.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

final class LoginStateReceiver extends BroadcastReceiver {

	final HomeCategoryActivityBase activity;
	
	LoginStateReceiver(HomeCategoryActivityBase activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		activity.refreshGrid(0);
		if(PreferenceUtils.getInstance().getSettingBool("is_login", false)){
			activity.loadCollectFromServer();
		}
	}
}
