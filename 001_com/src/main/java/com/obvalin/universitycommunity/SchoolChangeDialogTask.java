/*
 * Runnable that shows a custom toast on the splash screen telling the user they can switch to
 * another school.
 */
package com.obvalin.universitycommunity;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.CustomToast;

final class SchoolChangeDialogTask implements Runnable {

	final SplashActivity splashActivity;
	
	SchoolChangeDialogTask(SplashActivity activity) {
		splashActivity = activity;
	}
	
	@Override
	public final void run() {
		CustomToast.createToast(splashActivity, splashActivity.getString(R.string.uc_you_can_change_to_other_shcool))
				.show();
	}
}
